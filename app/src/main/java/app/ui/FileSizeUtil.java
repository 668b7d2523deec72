package app.ui;

import java.io.File;

public final class FileSizeUtil {
    /**
     * Sums file lengths recursively. With deleteFiles set, each child is deleted after it is
     * measured, and the directory is deleted last once it is empty. Sizes count even if a delete
     * fails, and a directory that cannot be listed counts 0.
     */
    public static final long computeDirSize(File file, boolean deleteFiles) {
        long length;
        File[] listFiles = file.listFiles();
        long totalSize = 0;
        if (listFiles != null) {
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    length = computeDirSize(child, deleteFiles);
                } else {
                    length = child.length();
                }
                totalSize += length;
                if (deleteFiles) {
                    child.delete();
                }
            }
        }
        if (deleteFiles) {
            file.delete();
        }
        return totalSize;
    }

    /**
     * A missing path, or an entry that is neither a file nor a directory, yields 0.
     */
    public static final long computeSize(File file, boolean deleteFiles) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            return computeDirSize(file, deleteFiles);
        }
        if (!file.isFile()) {
            return 0;
        }
        long length = file.length();
        if (!deleteFiles) {
            return length;
        }
        file.delete();
        return length;
    }
}
