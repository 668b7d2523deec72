/*
 * Decides photo-mode guidance on the publish page from one integer setting, the banner entrance
 * guide type, together with whether the edit model is in its educate phase. Two checks test the
 * type against fixed sets. refreshHasShownBanner recomputes a static flag that also needs topic
 * inspirations, and it logs its inputs first.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PhotoTextBannerGuide {
    /**
     * Static, so one value is shared by all models and kept between calls; calling
     * refreshHasShownBanner with null returns the last value unchanged.
     */
    public static boolean hasShownBanner;

    public static final int getBannerEntranceGuideType() {
        return SettingsManager.getPrimaryProvider().getInt(31744, 0, "studio_photo_text_banner_entrance_guide_type", true);
    }

    public static boolean isPhotoModeBannerEligible(VideoPublishEditModel videoPublishEditModel) {
        // Eligible only in the educate phase with guide type 4 or 8. For example, type 6 fails
        // here but passes isPhotoModeGuideTypeEligible.
        if (!PublishModelHelper.isEducatePhase(videoPublishEditModel) || !ListUtils.listOf(new Integer[]{4, 8}).contains(getBannerEntranceGuideType())) {
            return false;
        }
        return true;
    }

    public static boolean refreshHasShownBanner(VideoPublishEditModel videoPublishEditModel) {
        if (videoPublishEditModel != null) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("ai_tip isPhotoModeStrengthenIntention = ");
            StringBuilder append = sb.append(PublishModelHelper.isEducatePhase(videoPublishEditModel));
            append.append(" topics isNotNull = ");
            append.append(!videoPublishEditModel.creativeModel.imagePublishBackSaveModel.topicInspirations.isEmpty());
            CreativeServiceLocator.instance().getPublishService().getLogger().log("ai_tip label", StringBuilderUtils.build(sb));
            // True needs the educate phase, a non-empty topic list and guide type 5 or more. For
            // example, type 4 with topics still gives false, while type 6 with topics gives true.
            hasShownBanner = PublishModelHelper.isEducatePhase(videoPublishEditModel)
                    && !videoPublishEditModel.creativeModel.imagePublishBackSaveModel.topicInspirations.isEmpty()
                    && getBannerEntranceGuideType() >= 5;
        }
        return hasShownBanner;
    }

    public static boolean isPhotoModeGuideTypeEligible(VideoPublishEditModel videoPublishEditModel) {
        if (!PublishModelHelper.isEducatePhase(videoPublishEditModel) || !ListUtils.listOf(new Integer[]{1, 2, 5, 6}).contains(getBannerEntranceGuideType())) {
            return false;
        }
        return true;
    }
}
