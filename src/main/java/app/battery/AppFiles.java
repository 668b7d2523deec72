/*
 * Resolves the app's files directory and keeps it in the shared FilesDirCache.filesDir field. When
 * the given context fails, it recovers an Application context through ActivityThread by
 * reflection. The class also runs a child process, feeding it one line on stdin and returning its
 * stdout as text read through readStream. The static block sets VALUE once, when the class is
 * first initialized.
 */
package app.battery;

import app.ui.DebugContextInit;
import app.ui.FilesDirCache;

import android.app.Application;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

public class AppFiles {
    public static final String VALUE;

    static {
        PageManager.a(16777217, 0, 0L, "", new byte[0]);
        VALUE = (String) PageManager.a(16777217, 0, 0L, "", new byte[0]);
    }

    /**
     * The cached value is used only while FilesDirCache.enabled is set; otherwise each call asks
     * the context again and overwrites the cache.
     */
    public static File getFilesDirectory(Context context) throws Throwable {
        if (FilesDirCache.filesDir != null && FilesDirCache.enabled) {
            return FilesDirCache.filesDir;
        }
        try {
            FilesDirCache.filesDir = context.getFilesDir();
        } catch (Throwable th) {
            Context context2 = null;
            // Fall back to the application held by the current ActivityThread
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Object invoke = cls.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
                Field declaredField = cls.getDeclaredField("mInitialApplication");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(invoke);
                // A reflection failure or a non-Application value leaves context2 null, which
                // leads to the Throwable below.
                if (obj instanceof Application) {
                    context2 = ((Application) obj).getApplicationContext();
                    System.out.println("Application context obtained through ActivityThread: " + context2);
                } else {
                    System.out.println("Error: mInitialApplication is not an instance of Application");
                }
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
            }
            // A recovered context both fills the cache and is passed to DebugContextInit.init.
            // Without one, the original message is combined with DebugContextInit.describe().
            if (context2 != null) {
                FilesDirCache.filesDir = context2.getFilesDir();
                DebugContextInit.init(context2);
            } else {
                throw new Throwable(th.getMessage() + "" + DebugContextInit.describe() + " applicationContext is null");
            }
        }
        return FilesDirCache.filesDir;
    }

    /**
     * Reads in 4096-byte chunks until read returns -1, decoding each chunk with the platform
     * default charset. An exception stops reading and returns the text gathered so far, never
     * null.
     */
    public static String readStream(BufferedInputStream bufferedInputStream) {
        byte[] bArr = new byte[4096];
        StringBuilder sb = new StringBuilder();
        try {
            int read;
            do {
                read = bufferedInputStream.read(bArr);
                if (read > 0) {
                    sb.append(new String(bArr, 0, read));
                }
            } while (read != -1);
        } catch (Exception e) {
            PageManager.a(16777217, 0, 0L, "", new byte[0]);
        }
        return sb.toString();
    }

    /**
     * Returns null when starting the process or writing to it throws, since str2 is set only after
     * the output has been read.
     */
    public static String execute(String str) {
        String str2 = null;
        Process process = null;
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            process = Runtime.getRuntime().exec((String) PageManager.a(16777217, 0, 0L, "", new byte[0]));
            bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
            bufferedInputStream = new BufferedInputStream(process.getInputStream());
            bufferedOutputStream.write(str.getBytes());
            bufferedOutputStream.write(10);
            bufferedOutputStream.flush();
            // Closing stdin before reading lets the process see end of input. Reading all of
            // stdout before waitFor keeps the process from blocking on a full output pipe.
            bufferedOutputStream.close();
            str2 = readStream(bufferedInputStream);
            process.waitFor();
        } catch (Exception unused) {
            PageManager.a(16777217, 0, 0L, "", new byte[0]);
        } finally {
            // The output stream is closed again here to cover exceptions thrown before the earlier
            // close. destroy runs in every case, even after the process has exited.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException unused2) {
                    PageManager.a(16777217, 0, 0L, "", new byte[0]);
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException unused3) {
                    PageManager.a(16777217, 0, 0L, "", new byte[0]);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return str2;
    }
}
