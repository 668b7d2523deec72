/*
 * Manages heap dump files on disk. It finds the writable mem_dump folder, checks, shrinks and zips
 * each .hprof in a folder, and deletes files or folders recursively. getMemDumpDir caches the app
 * files directory in FilesDirCache; if the app context fails, it recovers a context through
 * ActivityThread reflection. shrinkAndCompress either zips a whole valid dump or first tailors it
 * to a fixed .mini.hprof and zips that. In both cases it writes a .temp file and renames it to
 * .zip, so the .zip name appears only after compression returns.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.bytedance.tailor.Tailor;

import java.io.File;
import java.lang.reflect.Field;

public final class HprofFiles {

    /**
     * 递归删除文件或目录
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        // Children are deleted first, because File.delete fails on a directory that is not empty.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error; the directory delete is then still tried and
            // may fail.
            if (files != null) {
                for (File f : files) {
                    deleteRecursively(f);
                }
            }
        }
        // The result is ignored, so a file that cannot be deleted is left in place without notice.
        file.delete();
    }

    public static File getMemDumpDir() {
        ContextWrapper applicationContext = DumpRunner.appContext;
        File dir = FilesDirCache.cachedDir;
        // The cache is refreshed when it is empty or FilesDirCache.ready is false; otherwise the
        // cached folder is used directly.
        if (dir == null || !FilesDirCache.ready) {
            try {
                // If appContext is null or getFilesDir throws, control goes to the reflective
                // fallback below.
                FilesDirCache.cachedDir = applicationContext.getFilesDir();
            } catch (Throwable th) {
                Context applicationContext2 = null;
                try {
                    // Reads the hidden ActivityThread.currentActivityThread().mInitialApplication
                    // to get the Application when the stored context is unusable.
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null, new Object[0]);
                    Field mInitialApplication = activityThreadClass.getDeclaredField("mInitialApplication");
                    mInitialApplication.setAccessible(true);
                    Object initialApp = mInitialApplication.get(currentActivityThread);
                    if (initialApp instanceof Application) {
                        Application mInitialApplication2 = (Application) initialApp;
                        applicationContext2 = mInitialApplication2.getApplicationContext();
                        System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Application context obtained through ActivityThread: ").append(applicationContext2)));
                    } else {
                        System.out.println("Error: mInitialApplication is not an instance of Application");
                    }
                } catch (Exception e) {
                    System.out.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Error: ").append(e.getMessage())));
                }
                // A recovered context both refills the cache and is handed to
                // DebugContextInit.init; if recovery fails, the original failure is rethrown with
                // the DebugContextInit info added.
                if (applicationContext2 != null) {
                    FilesDirCache.cachedDir = applicationContext2.getFilesDir();
                    DebugContextInit.init(applicationContext2);
                } else {
                    // sneakyThrow throws by itself; the throw keyword only tells the compiler that
                    // this branch ends here.
                    throw sneakyThrow(new Throwable(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(th.getMessage()).append(":").append(DebugContextInit.getInitInfo()).append(" applicationContext is null"))));
                }
            }
            dir = FilesDirCache.cachedDir;
        }
        File dir2 = new LocalFile(dir, "mem_dump");
        // mkdirs returns false when the folder already exists, so exists is also checked; null
        // means no usable folder, and callers must handle it.
        if ((!dir2.mkdirs() && !dir2.exists()) || !dir2.canWrite()) {
            return null;
        }
        return dir2;
    }

    public static void shrinkAndCompress(File dir, boolean debug, boolean useGZip) {
        File[] hprofs = dir.listFiles(new HprofFilter());
        if (hprofs == null) {
            return;
        }
        for (File hprof : hprofs) {
            if (debug) {
                ApmLog.log("MemDump", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("shrinkAndCompressHprofFile hprofFile:").append(hprof.getAbsolutePath())));
            }
            String path = hprof.getPath();
            if (!Tailor.isHprofValid(path)) {
                hprof.delete();
                if (debug) {
                    ApmLog.log("MemDump", "hprof is not valid");
                }
            } else if (useGZip) {
                // Example: dump.hprof is compressed into dump.temp, which is then renamed to
                // dump.zip.
                String tempFileName = hprof.getName().replace(".hprof", ".temp");
                LocalFile tempHprofFile = new LocalFile(dir, tempFileName);
                HprofCompressor.compress(hprof, tempHprofFile);
                File hprofFile = new LocalFile(dir, tempFileName.replace(".temp", ".zip"));
                // The original is deleted only after the rename succeeds; if dump.zip already
                // exists, both the .hprof and the .temp stay.
                if (!hprofFile.exists() && tempHprofFile.exists() && tempHprofFile.renameTo(hprofFile)) {
                    hprof.delete();
                }
                // Logged even when debug is off; File.length gives 0 if the .zip was not created.
                ApmLog.log("MemDump", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("compression hprof success length(M):").append(hprofFile.length() / 1024 / 1024).append(" path:").append(hprofFile.getAbsolutePath())));
            } else {
                // The shrunk file has one fixed name per folder, and a .mini.hprof left from an
                // earlier run is removed before this dump is shrunk.
                String shrinkHpropPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(hprof.getParent()).append("/.mini.hprof"));
                File hprofMiniFile = new LocalFile(shrinkHpropPath);
                // The listing also matches a leftover .mini.hprof; such a file is neither deleted
                // nor tailored onto itself, so it falls to the failure branch below.
                if (!path.equalsIgnoreCase(shrinkHpropPath)) {
                    hprofMiniFile.delete();
                    Tailor.tailorHprof(path, shrinkHpropPath);
                }
                if (hprofMiniFile.exists() && !path.equalsIgnoreCase(shrinkHpropPath)) {
                    // The full dump is deleted as soon as the mini file exists, so from here on
                    // the mini file holds the only copy.
                    hprof.delete();
                    String tempFileName2 = hprof.getName().replace(".hprof", ".temp");
                    LocalFile tempHprofFile2 = new LocalFile(dir, tempFileName2);
                    HprofCompressor.compress(hprofMiniFile, tempHprofFile2);
                    File hprofFile2 = new LocalFile(dir, tempFileName2.replace(".temp", ".zip"));
                    // The mini file is removed only once its .zip is in place; the .zip takes the
                    // original dump's base name.
                    if (!hprofFile2.exists() && tempHprofFile2.exists() && tempHprofFile2.renameTo(hprofFile2)) {
                        hprofMiniFile.delete();
                    }
                    if (debug) {
                        ApmLog.log("MemDump", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("shrink and compression hprof success length(M):").append(hprofFile2.length() / 1024 / 1024).append(" path:").append(hprofFile2.getAbsolutePath())));
                    }
                } else {
                    if (debug) {
                        ApmLog.log("MemDump", "shrink hprof failed");
                    }
                    // Event 4 is sent whether debug is on or off.
                    ReporterHolder.getReporter().report(4, 0, false);
                }
            }
        }
    }

    // 以非受检方式抛出 Throwable
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type inference makes T unchecked at the call site, so a checked Throwable escapes
        // without a throws clause; this method never returns normally.
        throw (T) thrown;
    }
}
