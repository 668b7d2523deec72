/*
 * Decides whether a reward ad model is an image post. It returns true only when the aweme type is
 * 150 and the image post info has a non-null, non-empty image list; a null at any step gives
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.rich.reward.GmtRewardAdModel;
import com.ss.android.ugc.aweme.rich.reward.ImageItem;
import com.ss.android.ugc.aweme.rich.reward.ImagePostInfo;

import java.util.List;

public final class ImagePostChecker {
    public static final boolean isImagePost(GmtRewardAdModel model) {
        Integer awemeType = model.getAwemeType();
        boolean z = false;
        if (awemeType != null && awemeType.intValue() == 150) {
            ImagePostInfo imagePostInfo = model.getImagePostInfo();
            if (imagePostInfo != null) {
                List<ImageItem> images = imagePostInfo.getImages();
                if (images != null && !images.isEmpty()) {
                    z = true;
                }
            }
        }
        return z;
    }
}
