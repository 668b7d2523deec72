package app.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

/**
 * FileSaver that writes its bitmap to the given file through ImageFileSaver.saveBitmap and returns
 * that call's boolean.
 */
public final class BitmapFileSaver implements FileSaver {
    public final Bitmap bitmap;

    public BitmapFileSaver(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean save(File outputFile) {
        List<String> supportedFormats = ImageFileSaver.supportedFormats;
        Bitmap bitmap = this.bitmap;
        // The format is fixed to JPEG whatever the output file's name or extension.
        android.graphics.Bitmap.CompressFormat format =  android.graphics.Bitmap.CompressFormat.JPEG;
        return ImageFileSaver.saveBitmap(bitmap, outputFile, format);
    }
}
