/*
 * Decodes a bitmap from a local file whose path joins the parent of cacheDir, the request url and
 * its fileName.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class LocalImageDecoder implements BitmapProvider2 {
    public final File cacheDir;

    public LocalImageDecoder(File file) {
        this.cacheDir = file;
    }

    @Override
    public final Bitmap createBitmap(BitmapRequest2 bitmapRequest2) {
        StringBuilder sb = new StringBuilder();
        // Example: cacheDir /a/b/cache, url x and fileName y.png give /a/b/x/y.png;
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        sb.append(this.cacheDir.getParent());
        sb.append('/');
        sb.append(bitmapRequest2.url);
        sb.append('/');
        sb.append(bitmapRequest2.fileName);
        return BitmapFactory.decodeFile(sb.toString());
    }
}
