/*
 * Decodes a bitmap from a file named by the request inside a fixed directory, with density set
 * from the screen, and returns null on failure.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class FileBitmapDecoder implements BitmapProvider2 {
    public final String dir;

    public FileBitmapDecoder(String dir) {
        this.dir = dir;
    }

    @Override
    public final Bitmap createBitmap(BitmapRequest2 request) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        AppContextHolder7.INSTANCE.getClass();
        // Density comes from the app context held by AppContextHolder7; the getClass call above
        // throws NullPointerException if its INSTANCE is null.
        options.inDensity = ScreenUtils10.getDensity(AppContextHolder7.getContext());
        try {
            // Example: dir "/data/icons" and fileName "a.png" give "/data/icons/a.png" on Android.
            StringBuilder sb = StringBuilderUtils.newStringBuilder()
                    .append(dir)
                    .append(File.separator)
                    .append(request.fileName);
            return BitmapFactory.decodeFile(StringBuilderUtils.build(sb), options);
        } catch (Exception e) {
            ViewUtils2.logError(e);
            return null;
        }
    }
}
