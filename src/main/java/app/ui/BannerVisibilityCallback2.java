/*
 * Binds a banner service to an audience interaction fragment when a boolean result arrives; both
 * references are captured at construction and passed to the fragment's static bindBanner.
 */
package app.ui;

import com.bytedance.android.live.banner.IBannerService;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

/**
 * banner callback implementation
 */
public final class BannerVisibilityCallback2 implements BooleanCallback12 {
    public final AbsAudienceInteractionFragment fragment;
    public final IBannerService banner;

    public BannerVisibilityCallback2(
            AbsAudienceInteractionFragment fragment,
            IBannerService banner) {
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public final void onResult(boolean isEnabled) {
        // The isEnabled flag is not read, so binding runs for true and false alike.
        AbsAudienceInteractionFragment.bindBanner(fragment, banner);
    }
}
