/*
 * Turns a base64 image data URI into a Bitmap and returns null on any failure. The three guard
 * checks must all pass before anything is decoded. The text at index 1 of the list a0.LJJLI gives
 * for a comma delimiter is then base64-decoded. Those bytes go to BitmapFactory.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.text.a0;
import kotlin.text.u;

public final class DataUriBitmapDecoder {
    public static final int defaultValue = 0;

    public static final Bitmap decodeDataUri(String dataUri) {
        // A null input short-circuits to null before any string helper runs on it.
        if (dataUri == null) return null;
        if (!u.LJJIII(dataUri, "data:", false)) return null;
        if (!u.LJJIII(dataUri, "data:image/", false)) return null;
        if (!a0.LJJIIJZLJL(dataUri, ";base64,", false)) return null;

        try {
            String base64Part = (String) a0.LJJLI(dataUri, new String[]{","}, 0, 6).get(1);
            // Flag 0 is Base64.DEFAULT, and malformed input throws IllegalArgumentException, which
            // the catch below turns into null.
            byte[] decodedBytes = Base64.decode(base64Part, 0);
            // decodeByteArray itself returns null when the bytes are not a decodable image, so
            // null can come from here without an exception.
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
