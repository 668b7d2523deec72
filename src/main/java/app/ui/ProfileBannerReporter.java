/*
 * Turns a banner provider's dismiss and click reports into calls on the container manager it was
 * built with. A dismiss goes straight to dismissBanner with this provider. A click is logged,
 * hides the container and dismisses only when the banner is set to close on click, then always
 * uploads a click event on EventTracker43's upload executor.
 */
package app.ui;

import app.lambda.ProfileBannerReportRunnable;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel;

public final class ProfileBannerReporter implements ProfileBannerListener {
    public final ProfileBannerContainerManager controller;
    public final ProfileBannerTemplate provider;

    @Override
    public final void reportDismiss(ProfileBannerInfoModel bannerInfo, String clickMethod){
        ProfileBannerLog.logDebug("provider reportDismiss: key=" + bannerInfo.bannerKey);
        this.controller.dismissBanner(provider, bannerInfo, clickMethod);
    }

    @Override
    public final void reportClick(ProfileBannerInfoModel bannerInfo, String clickMethod, boolean positiveClick) {
        ProfileBannerLog.logDebug("provider reportClick: key=" + bannerInfo.bannerKey + ", clickMethod=" + clickMethod);
        ProfileBannerContainerManager manager = this.controller;
        ProfileBannerTemplate template = this.provider;
        // Banner 配置为点击后关闭时，先处理容器再走关闭流程
        if (bannerInfo.dismissAfterClick) {
            ViewGroup container = manager.container;
            // A null container only skips hiding; dismissBanner still runs.
            if (container != null) {
                ViewUtils5.hideView(container);
            }
            manager.dismissBanner(template, bannerInfo, clickMethod);
        }
        // positiveClick true gives "positive_click", false gives "negative_click"; the upload runs
        // whether or not the banner was just dismissed.
        String clickType = positiveClick ? "positive_click" : "negative_click";
        EventTracker43.getUploadExecutor().execute(new ProfileBannerReportRunnable(bannerInfo, clickType, clickMethod, 1));
    }

    /**
     * The provider is kept as a ProfileBannerTemplate so both report methods pass this same object
     * to dismissBanner.
     */
    public ProfileBannerReporter(ProfileBannerContainerManager controller, RectWithoutButtonBannerProvider provider) {
        this.controller = controller;
        ProfileBannerTemplate profileBannerTemplate = provider;
        this.provider = (ProfileBannerTemplate) profileBannerTemplate;
    }
}
