/*
 * Scene API with operations to show, update, replace and clear single image data.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

public interface ComponentApi extends SceneApi {
    void clearImage();

    void replaceImage(SingleImageData singleImageData);

    void showImage(SingleImageData singleImageData);

    void updateImage(SingleImageData singleImageData);
}
