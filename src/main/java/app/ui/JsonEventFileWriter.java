/*
 * Decorates an EventLogger so that each event goes first to the wrapped logger and is then written
 * as a JSON file under the app's files directory. That directory is cached in FilesDirCache and
 * resolved only when absent or marked invalid. If the application context cannot supply it, the
 * Application is fetched from ActivityThread by reflection. Each event becomes one file, named by
 * System.nanoTime(), in a per-process subfolder, holding an object with "event" and "param" keys.
 * Failures to open or write the file are dropped, while other errors are rethrown unchecked.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

import org.json.JSONObject;

public final class JsonEventFileWriter implements EventLogger {
    public final EventLogger delegate;

    public JsonEventFileWriter(EventLogger eventLogger) {
        delegate = eventLogger;
    }

    @Override
    public final void logEvent(String event, JSONObject param) {
        try {
            // The wrapped logger runs first, so it still receives the event when the file write is
            // skipped or fails. An exception from the wrapped logger prevents the file write.
            delegate.logEvent(event, param);
            Context appContext = ApplicationContextProvider.get();
            File filesDir = FilesDirCache.filesDir;
            // The cached directory is reused only while it is non-null and FilesDirCache.valid is
            // true.
            if (filesDir == null || !FilesDirCache.valid) {
                try {
                    FilesDirCache.filesDir = appContext.getFilesDir();
                } catch (Throwable error) {
                    // Fall back to the application held by ActivityThread
                    Context fallbackContext = null;
                    try {
                        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                        Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
                        Field declaredField = activityThreadClass.getDeclaredField("mInitialApplication");
                        declaredField.setAccessible(true);
                        Object application = declaredField.get(activityThread);
                        if (application instanceof Application) {
                            fallbackContext = ((Application) application).getApplicationContext();
                            System.out.println(StringBuilderCache.release(StringBuilderCache.acquire()
                                    .append("Application context obtained through ActivityThread: ")
                                    .append(fallbackContext)));
                        } else {
                            System.out.println("Error: mInitialApplication is not an instance of Application");
                        }
                    } catch (Exception reflectionError) {
                        System.out.println(StringBuilderCache.release(StringBuilderCache.acquire().append("Error: ").append(reflectionError.getMessage())));
                    }
                    // Without a fallback context, the original message plus
                    // DebugContextInit.getInitInfo() is raised as a plain Throwable, and the outer
                    // catch passes it on to the caller.
                    if (fallbackContext == null) {
                        String message = StringBuilderCache.release(StringBuilderCache.acquire().append(error.getMessage()).append(":").append(DebugContextInit.getInitInfo())
                                .append(" applicationContext is null"));
                        throw new Throwable(message);
                    }
                    FilesDirCache.filesDir = fallbackContext.getFilesDir();
                    DebugContextInit.init(fallbackContext);
                }
                filesDir = FilesDirCache.filesDir;
            }
            LocalFile localFile = new LocalFile(filesDir, "cprf");
            // A folder per process id keeps files written by different processes apart.
            String pid = String.valueOf(android.os.Process.myPid());
            File processDir = new LocalFile(localFile, pid);
            processDir.mkdirs();
            // For example, a nanoTime of 123456789 gives 123456789.json.
            String fileName = StringBuilderCache.release(StringBuilderCache.acquire().append(System.nanoTime()).append(".json"));
            LocalFile eventFile = new LocalFile(processDir, fileName);

            ConfigFileWriter configFileWriter;
            try {
                configFileWriter = new ConfigFileWriter(eventFile);
            } catch (Throwable openError) {
                // If the file cannot be opened, the event is dropped without error; the wrapped
                // logger has already received it.
                return;
            }

            // Write failures are swallowed once the writer is closed
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("event", event);
                jsonObject.put("param", param);
                configFileWriter.write(ViewUtils.serialize(4, jsonObject));
                configFileWriter.flush();
            } catch (Throwable writeError) {
                // On a write failure the writer is closed, any close error is attached to the
                // write error as suppressed, and the method returns without rethrowing.
                try {
                    configFileWriter.close();
                } catch (Throwable closeError) {
                    try {
                        writeError.addSuppressed(closeError);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }

            try {
                configFileWriter.close();
            } catch (Throwable ignored) {
            }
        } catch (Throwable error) {
            // Rethrows any Throwable, checked ones included, unwrapped, so the caller sees the
            // original exception.
            throw sneakyThrow(error);
        }
    }

    /**
     * Because generics are erased, the cast to T is unchecked at runtime; the compiler treats the
     * throw as unchecked, while the original object is what is actually thrown.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
