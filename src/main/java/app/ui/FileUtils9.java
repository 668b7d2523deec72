/*
 * File helpers that copy files, create directories, delete trees, write bitmaps and build zip
 * archives. Each returns a boolean, and the catch blocks turn any failure into false instead of
 * throwing. zipDirectory walks the input through addToZip, which recurses into subdirectories and
 * builds entry names from a growing path prefix.
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtils9 {
    public static final String separator = File.separator;

    /**
     * Copies in 1024-byte chunks. Returns false for a missing or non-regular source or any error,
     * and true without copying when the destination already exists.
     */
    public static boolean copyFile(String source, String destination) {
        if (destination == null) return false;
        try {
            File fromFile = new LocalFile(source);
            if (!fromFile.exists() || !fromFile.isFile()) return false;
            File toFile = new LocalFile(destination);
            if (toFile.exists()) return true;
            try (FileInput i = new FileInput(fromFile); BytesFileWriter o = new BytesFileWriter(toFile)) {
                byte[] buffer = new byte[1024];
                int c;
                while ((c = i.read(buffer, 0, 1024)) > 0) {
                    o.write(buffer, 0, c);
                }
                o.flush();
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Succeeds if the path is already a directory or mkdirs creates it with any missing parents;
     * fails if a non-directory already occupies the path.
     */
    public static boolean createDirectory(String dirPath) {
        if (dirPath == null) return false;
        try {
            File file = new LocalFile(dirPath);
            if (file.exists() && !file.isDirectory()) {
                return false;
            }
            if (!file.exists()) {
                return file.mkdirs();
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Depth-first delete that stops at the first child it cannot remove, leaving the rest in
     * place; a missing file counts as deleted. A null listing falls back to a plain delete.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) return true;
        if (file.isFile()) return file.delete();
        File[] children = file.listFiles();
        if (children == null) return file.delete();
        for (File child : children) {
            if (!deleteRecursively(child)) {
                return false;
            }
        }
        return file.delete();
    }

    /**
     * Writes at quality 100. A recycled bitmap returns false without writing, and an existing file
     * returns true without writing.
     */
    public static boolean saveBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat, String path) {
        if (bitmap == null || bitmap.isRecycled() || path == null) return false;
        try {
            File file = new LocalFile(path);
            if (file.exists()) return true;
            try (BytesFileWriter fOut = new BytesFileWriter(file)) {
                bitmap.compress(compressFormat, 100, fOut);
                fOut.flush();
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Top-level children are added with an empty prefix, so the input directory's own name is left
     * out: dir/a/b.txt becomes entry a/b.txt.
     */
    public static boolean zipDirectory(String zipFilePath, String directoryPath) {
        if (directoryPath == null) return false;

        try {
            File inputFileOrDir = new LocalFile(directoryPath);
            if (!inputFileOrDir.exists()) return false;

            // Stays false for an empty directory, so that case also deletes the archive and
            // returns false.
            boolean anyFileAdded = false;
            try (ZipOutputStream zos = new ZipOutputStream(new BytesFileWriter(zipFilePath))) {
                if (inputFileOrDir.isFile()) {
                    anyFileAdded = addToZip(inputFileOrDir, "", zos);
                } else {
                    File[] children = inputFileOrDir.listFiles();
                    if (children == null) {
                        return false;
                    }
                    for (File child : children) {
                        // The flag holds only the latest result, but the loop breaks on the first
                        // failure, so true after the loop means every child was added.
                        anyFileAdded = addToZip(child, "", zos);
                        if (!anyFileAdded) {
                            break;
                        }
                    }
                }
                zos.flush();
            }
            // The partial archive is removed once the stream is closed
            if (!anyFileAdded) {
                File zipFile = new LocalFile(zipFilePath);
                if (zipFile.exists()) {
                    deleteRecursively(zipFile);
                }
                return false;
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Directories get no entry of their own; only regular files are written, named parent plus
     * their name. An unlistable directory or any I/O error returns false.
     */
    public static boolean addToZip(File file, String parent, ZipOutputStream zos) {
        try {
            if (!file.isFile()) {
                File[] children = file.listFiles();
                if (children == null) {
                    return false;
                }
                for (File child : children) {
                    if (!addToZip(child, StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(parent).append(file.getName()).append(separator)), zos)) {
                        return false;
                    }
                }
                return true;
            }
            // putNextEntry closes the previous entry, so no closeEntry call is needed between
            // files.
            zos.putNextEntry(new ZipEntry(StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(parent).append(file.getName()))));
            try (FileInput fis = new FileInput(file)) {
                byte[] buffer = new byte[1024];
                int c;
                while ((c = fis.read(buffer, 0, 1024)) > 0) {
                    zos.write(buffer, 0, c);
                }
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
