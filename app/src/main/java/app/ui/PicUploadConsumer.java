/*
 * Receives the URL that a picture was uploaded to and logs it together with its source image data.
 * It then stores the URL in the shared cache under the picture key fixed at construction. Trace
 * markers wrap the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

public final class PicUploadConsumer<T> implements Consumer2 {
    public final SingleImageData imageData;
    public final PicUrlCache urlCache;
    public final String picKey;

    public PicUploadConsumer(SingleImageData imageData, PicUrlCache urlCache, String picKey) {
        this.imageData = imageData;
        this.urlCache = urlCache;
        this.picKey = picKey;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PhotoTemplatePicUploader@cbe9.uploadPic$1");
        // The value must be a String; any other type throws ClassCastException before anything is
        // stored.
        String url = (String) obj;
        LogHelper2.logVerbose("PhotoTemplatePicUploader", "upload pic to " + url + ", from " + this.imageData);
        // A later upload with the same key replaces the URL stored earlier.
        this.urlCache.urls.put(this.picKey, url);
        TraceLogger.end("PhotoTemplatePicUploader@cbe9.uploadPic$1");
    }
}
