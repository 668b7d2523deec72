/*
 * True only when z is set and height/width is under 4/3, so a 1080x1920 item (0.5625) gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class AspectRatioUtils {
    public static boolean isTallImage(TikTokMediaModel tikTokMediaModel, boolean z) {
        return z && ((float) tikTokMediaModel.height) / tikTokMediaModel.width < 1.3333334f;
    }
}
