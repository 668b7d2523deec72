/*
 * A singleton bitmap provider that builds a Bitmap from a request's dataUri string. Matching,
 * splitting and decoding all happen inside one guarded block.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.text.a0;
import kotlin.text.u;

public final class DataUriBitmapDecoder2 implements BitmapProvider2 {
    public static final DataUriBitmapDecoder2 INSTANCE = new DataUriBitmapDecoder2();

    // Decodes the Base64 payload of a "data:image" URI; anything else yields null.
    @Override
    public Bitmap createBitmap(BitmapRequest2 request) {
        String url = request.dataUri;
        Bitmap result = null;
        try {
            if (u.LJJIII(url, "data:image", false)) {
                String base64 = a0.LJJLIIIJLJLI(url, ",", url);
                // Flag 0 is Base64.DEFAULT.
                byte[] data = Base64.decode(base64, 0);
                // decodeByteArray returns null for bytes that aren't a decodable image, which also
                // leaves the result null.
                result = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (Throwable ignored) {}
        return result;
    }
}
