/*
 * Decides whether the left-slide guide should show for an Aweme. It returns true only when the
 * Aweme's raw ad data enables the guide, its type is neither 150 nor 104, and the IMainPageSlide
 * service reports the guide as not yet shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.slide.IMainPageSlide;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class PostModeSlideGuideHelper {

    public static boolean slideGuideChecked;
    public static boolean slideGuideShown;
    public static final PostModeSlideGuideHelper INSTANCE;

    /**
     * The service is queried before the null check, so a null aweme still reaches
     * getSlideGuideState; if that call returns, the method returns false. For example, type 150
     * with the ad flag set and the guide not yet shown still returns false.
     */
    public static final boolean shouldShowSlideGuide(Aweme aweme) {
        boolean isSlideGuideShown = ServiceManager.get().getService(IMainPageSlide.class)
                .getSlideGuideState(aweme).isShown;
        boolean isPhotoModeAweme = false;
        if (aweme != null) {
            if (aweme.getAwemeType() == 150 || aweme.getAwemeType() == 104) {
                isPhotoModeAweme = true;
            } else {
                isPhotoModeAweme = false;
            }
        }
        if (aweme != null) {
            AwemeRawAd adRawData = aweme.getAwemeRawAd();
            if (adRawData != null && adRawData.isEnableLeftSlideGuide() && !isPhotoModeAweme && !isSlideGuideShown) {
                return true;
            }
        }
        return false;
    }

    static {
        PostModeSlideGuideHelper obj = new PostModeSlideGuideHelper();
        INSTANCE = obj;
        PostModeSlideGuideHelper.slideGuideChecked = false;
        PostModeSlideGuideHelper.slideGuideShown = false;
    }
}
