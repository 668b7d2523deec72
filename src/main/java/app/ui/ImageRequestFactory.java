/*
 * Builds an image request for a URL string. It parses the string with UriProtector and prepares
 * decode options with LJFF set and ARGB_8888 bitmaps. It then lets RequestDebugger configure the
 * builder, attaches the decode options and builds the request.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

public final class ImageRequestFactory {
    public static final int DEFAULT_FLAG = 0;

    public static ImageRequest3 createRequest(String str) {
        Uri parse = UriProtector.parse(str);
        ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
        imageDecodeOptionsBuilder.LJFF = true;
        imageDecodeOptionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        ImageRequestBuilder5 requestBuilder = ImageRequestBuilder5.fromUri(parse);
        RequestDebugger.configure(requestBuilder);
        imageDecodeOptionsBuilder.getClass();
        // Decode options are assigned after RequestDebugger.configure has run, so they are the
        // last decode setting written to the builder.
        requestBuilder.decodeOptions = new DecodeOptions(imageDecodeOptionsBuilder);
        return requestBuilder.build();
    }
}
