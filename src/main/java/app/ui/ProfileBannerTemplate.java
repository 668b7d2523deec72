package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel;

/**
 * ProfileBanner实现接口
 */
public interface ProfileBannerTemplate {

    /**
     * 获取 Banner类型
     */
    BannerTemplateType getTemplateType();

    /**
     * 创建 Banner View
     */
    View createView(Context context, ProfileBannerInfoModel bannerInfo);

    /**
     * 绑定数据和Event
     */
    void bindView(View view, ProfileBannerInfoModel bannerInfo);

    /**
     * banner显示的内部回调
     */
    void onShow();

    /**
     * banner关闭的内部回调
     */
    void onDismiss();
}
