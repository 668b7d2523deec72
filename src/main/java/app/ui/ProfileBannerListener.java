package app.ui;

import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel;

/**
 * ProfileBanner上报事件接口
 */
public interface ProfileBannerListener {
    /**
     * Profile Banner关闭上报
     *
     * @param bannerInfo  Banner信息
     * @param clickMethod 点击方式
     */
    void reportDismiss(ProfileBannerInfoModel bannerInfo, String clickMethod);

    /**
     * Profile Banner点击上报
     *
     * @param bannerInfo  Banner信息
     * @param clickMethod 点击方式
     */
    void reportClick(ProfileBannerInfoModel bannerInfo, String clickMethod, boolean positiveClick);
}
