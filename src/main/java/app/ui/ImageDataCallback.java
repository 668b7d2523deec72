/*
 * Callback that receives an ImageData instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;

public interface ImageDataCallback {

    void onImageData(ImageData imageData);
}
