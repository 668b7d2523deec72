/*
 * Immutable wrapper carrying a single BannerInfo value set once at construction.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.BannerInfo;

public final class BannerInfoHolder {
    public final BannerInfo bannerInfo;

    public BannerInfoHolder(BannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }
}
