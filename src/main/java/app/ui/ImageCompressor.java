package app.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Utility for compressing images.
 * Always outputs JPEG format with a configurable quality factor.
 */
public final class ImageCompressor {

    /**
     * 0 is the lowest JPEG quality when passed to saveCompressed.
     */
    public static final int DEFAULT_QUALITY = 0;

    /**
     * Compress an existing [bitmap] to [outputFilePath].
     *
     * @param bitmap the source bitmap (will NOT be recycled by this method)
     * @param quality compression quality (0-100)
     * @param outputPath the destination file path to write to
     * @return true if the compressed file was written successfully, false on an I/O error
     */
    public static boolean saveCompressed(Bitmap bitmap, int quality, String outputPath) {
        File outputFile = new LocalFile(outputPath);
        try {

            File parent = outputFile.getParentFile();
            // A bare file name has no parent, so no directory is created.
            if (parent != null) {
                parent.mkdirs();
            }

            LocalFileOutputStream stream = new LocalFileOutputStream(outputFile);
            Throwable error = null;
            boolean written;
            try {
                // False is returned when compress reports false or on an IOException; other
                // throwables propagate.
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } catch (Throwable t) {
                error = t;
                throw t;
            } finally {
                // error is set before the rethrow so a failure while closing is attached to the
                // original error instead of replacing it.
                CloseableUtils.closeFinally(stream, error);
            }
            return written;
        } catch (IOException e) {
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("Error saving compressed image: ").append(e.getMessage()));
            return false;
        }
    }

    /**
     * Resolve the compressed output path derived from the original path.
     * The compressed file name is the original base name followed by "_compressed_",
     * the current time in milliseconds and a ".jpg" extension.
     *
     * @param originalPath path to the source image
     * @return the path for the compressed output file, in the source image's directory
     */
    public static String compressedPath(String originalPath) {
        File file = new LocalFile(originalPath);
        String baseName = FileUtils10.nameWithoutExtension(file);
        String parentDir = file.getParent();
        // A path without a parent yields "", so "photo.png" at time 123 gives
        // "/photo_compressed_123.jpg".
        if (parentDir == null) {
            parentDir = "";
        }
        // Two calls within the same millisecond return the same path.
        String newName = baseName + "_compressed_" + System.currentTimeMillis() + ".jpg";
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append(parentDir).append('/').append(newName));
    }
}
