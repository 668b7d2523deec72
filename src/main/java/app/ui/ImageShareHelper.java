/*
 * Contract for image sharing work. Fetching and uploading are suspending calls that deliver an
 * ImageUploadResult through a continuation. Alongside them are key resolution, bitmap processing
 * and saving a URI to the gallery.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public interface ImageShareHelper {
    Object fetchImage(UrlModel urlModel, String str, CoroutineContinuation<? super ImageUploadResult> continuation);

    String resolveImageKey(String str, String str2);

    Bitmap processBitmap(Context context, Bitmap bitmap);

    Object uploadImage(ImageUploadRequest modelImageUploadRequest, String str, CoroutineContinuation<? super ImageUploadResult> continuation);

    void saveToGallery(Context context, Uri uri);
}
