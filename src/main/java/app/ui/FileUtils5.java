/*
 * Static file helpers that accept plain paths or, where the path is a URI, hand the work to
 * UriFileUtils. Writing helpers first check that storage reports "mounted", and destination files
 * are created with their parents through ensureFile before copyFile writes them. Recursive walks
 * (clearDirectory, deleteRecursive, deleteMatching, clearMatching, copyDirectory) treat a null
 * listFiles result as nothing to do. getFilesRoot resolves the app files directory through a
 * shared FilesDirCache and falls back to the process Application when the given context fails.
 * Failures are mostly logged through ViewUtils5.logError and reported as false, null or silence
 * rather than thrown.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;

public final class FileUtils5 {
    public static void clearDirectory(String path) {
        // Empties the directory but keeps it: plain files are deleted one by one, subdirectories
        // are removed whole by deleteRecursive, and a missing path or a non-directory is ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        } else {
            File file = new LocalFile(path);
            if (!file.exists() || !file.isDirectory()) {
                return;
            } else {
                File[] files = file.listFiles();
                if (files == null) return;
                for (File child : files) {
                    if (child.isDirectory()) {
                        deleteRecursive(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }
    }

    public static boolean copyFile(String targetPath, String destPath) {
        // 检查存储是否已挂载
        try {
            // Any value other than "mounted", or any exception while reading the state, makes the
            // copy fail before a stream is opened.
            if (!"mounted".equals(ViewUtils5.getStorageState())) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        FileInputStream in = null;
        FileOutputStream out = null;
        // Channel变量（需在finally关闭）
        FileChannel inChannel = null;
        FileChannel destChannel = null;

        boolean flag = false;

        try {
            in = new CacheFileInputStream(targetPath);
            out = new FileOutput(destPath);
            inChannel = in.getChannel();
            destChannel = out.getChannel();
            // Copies the whole source, from position 0 up to its size at this moment, repeating
            // the transfer until every byte has been moved.
            long size = inChannel.size();
            long position = 0;
            while (position < size) {
                // transferTo may move fewer bytes than asked; for a 10 MB source, a first call
                // moving 8 MB leaves the loop to request the remaining 2 MB from position 8 MB. A
                // return of zero throws, so the loop cannot spin without progress.
                long moved = inChannel.transferTo(position, size - position, destChannel);
                if (moved <= 0) {
                    throw new IOException("Copy stopped at " + position + " of " + size + " bytes");
                }
                position += moved;
            }
            flag = true;
        } catch (FileNotFoundException e) {
            ViewUtils5.logError(e);
            flag = false;
        } catch (IOException e) {
            ViewUtils5.logError(e);
            flag = false;
        } finally {
            // On success every resource was opened, so no null checks are needed before closing
            // the streams and the input channel.
            if (flag) {
                try {
                    in.close();
                    inChannel.close();
                    out.close();
                    if (destChannel != null) {
                        destChannel.close();
                    }
                } catch (IOException e) {
                    ViewUtils5.logError(e);
                }
            } else {
                // 输入流关闭失败时不再关闭其余资源
                boolean inClosed = true;
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        ViewUtils5.logError(e);
                        inClosed = false;
                    }
                }
                if (inClosed) {
                    try {
                        if (inChannel != null) {
                            inChannel.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                        if (destChannel != null) {
                            destChannel.close();
                        }
                    } catch (IOException e) {
                        ViewUtils5.logError(e);
                    }
                }
            }
        }
        return flag;
    }

    public static boolean copyPath(String sourcePath, String sourceTargetPath) {
        // Both paths must be non-empty. A source that is a URI and currently exists is copied by
        // UriFileUtils; otherwise it must be an existing local file.
        if (!TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(sourceTargetPath)) {
            if (UriFileUtils.isUri(sourcePath) && UriFileUtils.existsUri((ResultCallback16) null, sourcePath, false)) {
                // The destination file and its parent directories are created before the copy, so
                // the copy never fails on a missing folder.
                ensureFile(sourceTargetPath, true);
                return UriFileUtils.copyUri(sourcePath, sourceTargetPath);
            }

            if (!(new LocalFile(sourcePath)).exists()) {
                return false;
            }

            ensureFile(sourceTargetPath, true);
            return copyFile(sourcePath, sourceTargetPath);
        }

        return false;
    }

    public static void copyStream(InputStream inputStream, FileOutput outputStream) {
        // Bytes are copied in 8 KB chunks. Errors are logged and not rethrown, so a caller cannot
        // tell a partial copy from a full one; both streams are closed in every case.
        byte[] bytes = new byte[8192];
        int length;
        try {
            while ((length = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, length);
            }
            outputStream.flush();
        } catch (Exception e) {
            ViewUtils5.logError(e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    public static boolean deleteDirectory(String path) {
        // A missing path, local or URI, returns false; otherwise the result of
        // UriFileUtils.deleteUri is returned as is.
        if (!exists(path)) {
            return false;
        }
        return UriFileUtils.deleteUri(path, true, (ResultCallback16) null);
    }

    public static boolean deleteFile(String filePath) {
        boolean path = false;
        // Returns true only when storage is "mounted", the file exists and File.delete succeeds.
        // An empty path, another storage state, an error reading the state or a missing file all
        // give false.
        if (TextUtils.isEmpty(filePath)) {
            return path;
        }

        try {
            if (!"mounted".equals(ViewUtils5.getStorageState())) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        File file = new LocalFile(filePath);

        if (file.exists() && file.delete()) {
            path = true;
        }
        return path;
    }

    /**
     * Walks the tree depth-first and deletes only plain files for which the predicate returns
     * true; directories are never deleted, even when they end up empty.
     */
    public static void deleteMatching(File directory, Mapper<File, Boolean> predicate) {
        try {
            if (!directory.exists() || !directory.isDirectory()) {
                return;
            }
            File[] files = directory.listFiles();
            if (files == null) return;
            for (File child : files) {
                if (child.isDirectory()) {
                    // Each recursive call has its own catch, so an exception inside one subtree is
                    // logged there and the walk carries on with the next sibling.
                    deleteMatching(child, predicate);
                } else if (predicate.apply(child)) {
                    child.delete();
                }
            }
        } catch (Exception e) {
            ViewUtils5.logError(e);
        }
    }

    public static void clearMatching(String path, Mapper<File, Boolean> predicate) {
        // Applies the same rule as deleteMatching to the contents of path, but at this top level
        // there is no catch: an exception from the predicate on a top-level file reaches the
        // caller.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new LocalFile(path);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null) return;
        for (File child : files) {
            if (child.isDirectory()) {
                deleteMatching(child, predicate);
            } else if (predicate.apply(child)) {
                child.delete();
            }
        }
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }

        dir.exists();
    }

    /**
     * Does nothing when the path already exists, whether it is a file or a directory. If it is
     * missing, isFile true creates the parent chain and an empty file, and false creates the whole
     * path as directories.
     */
    public static void ensureFile(String filePath, boolean isFile) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        } else {
            File path = new LocalFile(filePath);
            if (!path.exists()) {
                if (isFile) {
                    try {
                        File parent = path.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }

                        path.createNewFile();
                    } catch (IOException e) {
                        ViewUtils5.logError(e);
                    }
                } else {
                    path.mkdirs();
                }
            }

        }
    }

    public static void existsAsync(ResultCallback16 callback, String filePath, boolean deleteAfterCheck) {
        // The callback must be non-null. Empty and local paths are answered at once on the calling
        // thread, and URI paths pass the callback on to UriFileUtils.existsUri.
        if (TextUtils.isEmpty(filePath)) {
            callback.onResult(false);
        } else if (UriFileUtils.isUri(filePath)) {
            UriFileUtils.existsUri(callback, filePath, deleteAfterCheck);
        } else {
            callback.onResult((new LocalFile(filePath)).exists());
        }

    }

    public static boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            // URI paths are checked with a null callback and no deletion, the same call copyPath
            // uses.
            return UriFileUtils.isUri(filePath) ? UriFileUtils.existsUri((ResultCallback16) null, filePath, false) : (new LocalFile(filePath)).exists();
        }
    }

    public static File getStorageDir(Context context) {
        // Only when external storage is not emulated is the app directory from
        // ViewUtils5.getAppDir tried, and it is created if missing. In every other case, or when
        // that lookup returns null, the files root is used.
        if (!Environment.isExternalStorageEmulated()) {
            File dir = ViewUtils5.getAppDir(context, (String) null);
            if (dir != null) {
                ensureDir(dir);
                return dir;
            }
        }

        return FileUtils5.getFilesRoot(context);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        } else {
            try {
                closeable.close();
            } catch (Exception e) {
                ViewUtils5.logError(e);
            }
        }
    }

    /**
     * A cached directory is returned only when it is non-null and FilesDirCache.valid is set.
     * Otherwise the given context's getFilesDir result is stored in the cache and returned.
     */
    public static File getFilesRoot(Context context) {
        try {
            File filesDir = FilesDirCache.filesDir;
            boolean isValid = filesDir != null && FilesDirCache.valid;
            if (isValid) {
                return filesDir;
            }
            Context applicationContext = null;

            try {
                File filesDir2 = context.getFilesDir();
                FilesDirCache.filesDir = filesDir2;
            } catch (Throwable cause) {
                try {
                    // 退回到 ActivityThread 持有的 Application
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke((Object) null);
                    Field mInitialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                    mInitialApplicationField.setAccessible(true);
                    Object mInitialApplication = mInitialApplicationField.get(activityThread);

                    if (mInitialApplication instanceof Application) {
                        applicationContext = ((Application) mInitialApplication).getApplicationContext();
                        System.out.println("Application context obtained through ActivityThread: " + applicationContext);
                    } else {
                        System.out.println("Error: mInitialApplication is not an instance of Application");
                    }
                } catch (Exception e) {
                    System.out.println("Error: " + e.getMessage());
                }

                if (applicationContext == null)
                    throw new Throwable(cause.getMessage() + ":" + AppContextHolder2.getInfo() + " applicationContext is null");
                File appFilesDir = applicationContext.getFilesDir();
                FilesDirCache.filesDir = appFilesDir;
                AppContextHolder2.init(applicationContext);
            }

            return FilesDirCache.filesDir;
        } catch (Throwable t) {
            // Every Throwable, checked or not, leaves this method unchanged, because rethrow hides
            // the checked type from the compiler.
            throw rethrow(t);
        }
    }

    public static long getSize(String dirPath) {
        // An empty path gives 0. Every other path, local or URI, is measured by
        // UriFileUtils.getUriSize.
        return TextUtils.isEmpty(dirPath) ? 0L : UriFileUtils.getUriSize(dirPath);
    }

    public static boolean moveFile(String targetFilePath, String desFilePath) {
        // Needs both paths non-empty and the source to exist as a local file. The destination is
        // then created with its parents, and the result of copyFile is returned.
        if (TextUtils.isEmpty(targetFilePath) || TextUtils.isEmpty(desFilePath) || !(new LocalFile(targetFilePath)).exists()) {
            return false;
        }
        ensureFile(desFilePath, true);
        return copyFile(targetFilePath, desFilePath);
    }


    public static String readText(CacheFileInputStream inputStream) {
        StringWriter writer = new StringWriter();

        InputStreamReader reader = null;
        try {
            // Decodes with the platform default charset. Closing the reader also closes the given
            // stream, and any read failure returns null instead of partial text.
            reader = new InputStreamReader(inputStream);
            char[] buffer = new char[8192];
            for (int len; -1 != (len = reader.read(buffer)); ) {
                writer.write(buffer, 0, len);
            }
        } catch (Exception e) {
            ViewUtils5.logError(e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    ViewUtils5.logError(e);
                }
            }
        }
        return writer.toString();
    }

    public static void deleteRecursive(File fileOrDirectory) {
        try {
            // A missing path or a plain file is left untouched; only directories are removed.
            if (!fileOrDirectory.exists() || !fileOrDirectory.isDirectory()) {
                return;
            }

            File[] files = fileOrDirectory.listFiles();
            if (files == null) return;
            // Children go first because File.delete fails on a non-empty directory; deleting the
            // contents depth-first leaves the directory empty for the final delete.
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursive(child);
                } else {
                    child.delete();
                }
            }
            fileOrDirectory.delete();
        } catch (Exception e) {
            ViewUtils5.logError(e);
        }
    }

    public static void copyDirectory(String fromPath, String dstDir) {
        // Returns without creating anything when the source is missing, is not a directory or has
        // no entries, so empty source subdirectories are never recreated.
        if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(dstDir)) return;
        File fromDir = new LocalFile(fromPath);
        if (!fromDir.exists()) return;

        if (!fromDir.isDirectory()) return;
        File[] files = fromDir.listFiles();
        if (files == null || files.length == 0) return;

        File file = new LocalFile(dstDir);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        for (File value : files) {
            if (value.isDirectory()) {
                // Destination paths are built by string concatenation, so dstDir must end with a
                // separator. For example, "/a/b/" plus subdirectory "x" gives "/a/b/x/", while
                // "/a/b" plus file "y" would give "/a/by". Each subdirectory is passed on with a
                // trailing separator for this reason.
                copyDirectory(value.getPath(), dstDir + value.getName() + File.separator);
            } else {
                copyFile(value.getPath(), dstDir + value.getName());
            }
        }
    }

    // rethrows without declaring the checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the cast is erased at runtime,
        // so the original throwable is thrown unchanged. The RuntimeException return type only
        // lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
