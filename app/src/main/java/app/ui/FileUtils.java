package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files by path: whether one is there, its size, and copying, moving and deleting (a folder with
 * what it holds). Each act answers whether it was done; a null or empty path is no file.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    /** Whether the path names a file that is there (not a folder). */
    public static boolean isValidPath(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /** The file's size in bytes; 0 where there is none. */
    public static long getSize(String path) {
        return exists(path) ? new File(path).length() : 0L;
    }

    public static boolean deleteFile(String path) {
        return path != null && !path.isEmpty() && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    public static boolean copyFile(String from, String to) {
        if (!isValidPath(from) || to == null || to.isEmpty()) {
            return false;
        }
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Moves the file: renamed where it can be, else copied and the original deleted. */
    public static boolean moveFile(String from, String to) {
        if (!exists(from) || to == null || to.isEmpty()) {
            return false;
        }
        if (new File(from).renameTo(new File(to))) {
            return true;
        }
        return copyFile(from, to) && deleteFile(from);
    }
}
