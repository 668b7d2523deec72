/*
 * Starts loading the image at the given data's url into a SmartImageView. The image is
 * center-cropped, and the request is tagged with the view's simple class name.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;

public final class ImageLoadHelper {
    public static void loadAmberAlertImage(SmartImageView smartImageView, AmberAlertImageData amberAlertImageData) {
        ImageRequest5 create = ImageRequestFactory.createFromUrl(amberAlertImageData.url);
        create.scaleType = ScaleType2.CENTER_CROP;
        create.setTag(smartImageView.getClass().getSimpleName());
        create.target = smartImageView;
        ViewUtils2.submit(create);
    }
}
