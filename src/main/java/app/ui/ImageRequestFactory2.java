/*
 * Builds a high-priority image request for a URI, with fixed decode options and the caller context
 * placed in the request's postprocessor slot.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

public final class ImageRequestFactory2 {
    public final static ImageRequest3 buildRequest(Uri uri, CallerContext callerContext) {
        ImageDecodeOptionsBuilder optionsBuilder = new ImageDecodeOptionsBuilder();
        optionsBuilder.setUseLastFrameForPreview(true);
        // RGB_565 stores two bytes per pixel with no alpha channel, half the memory of ARGB_8888.
        optionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
        optionsBuilder.setMinDecodeIntervalMs(1);
        optionsBuilder.setDecodePreviewFrame(false);
        DecodeOptions options = new DecodeOptions(optionsBuilder);

        ImageRequestBuilder5 builder = ImageRequestBuilder5.fromUri(uri);
        builder.decodeOptions = options;
        builder.postprocessor = callerContext;
        builder.priority = Priority7.HIGH;
        return builder.build();
    }
}
