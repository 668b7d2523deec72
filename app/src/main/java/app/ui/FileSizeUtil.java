package app.ui;

import java.io.File;

public final class FileSizeUtil {
    /**
     * Sums file lengths recursively. With z set, each child is deleted after it is measured, and
     * the directory is deleted last once it is empty. Sizes count even if a delete fails, and a
     * directory that cannot be listed counts 0.
     */
    public static final long computeDirSize(File file, boolean z) {
        long length;
        File[] listFiles = file.listFiles();
        long j = 0;
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    length = computeDirSize(file2, z);
                } else {
                    length = file2.length();
                }
                j += length;
                if (z) {
                    file2.delete();
                }
            }
        }
        if (z) {
            file.delete();
        }
        return j;
    }

    /**
     * A missing path, or an entry that is neither a file nor a directory, yields 0.
     */
    public static final long computeSize(File file, boolean z) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            return computeDirSize(file, z);
        }
        if (!file.isFile()) {
            return 0;
        }
        long length = file.length();
        if (!z) {
            return length;
        }
        file.delete();
        return length;
    }
}
