/*
 * Read-only contract for an image card: its URLs and image data, image count, scale and fit flags,
 * message id and creation time.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;

public interface ImageCardData {
    java.util.List<String> getUrls();
    int getImageCount();
    java.util.List<BaseImage> getImageData();
    boolean isSingleImage();
    float getImageScale();
    boolean isCoverFit();
    String getMessageId();
    long getCreateTime();
}
