/*
 * Holds a BannerInfo and a BannerWidget together in two final public fields, assigned once by the
 * constructor without null checks.
 */
package app.ui;

import com.bytedance.android.live.broadcast.banner.BannerWidget;
import com.bytedance.android.livesdk.livesetting.game.BannerInfo;

public final class BannerPair {

    public final BannerInfo info;
    public final BannerWidget widget;

    public BannerPair(BannerInfo info, BannerWidget widget) {
        super();
        this.info = info;
        this.widget = widget;
    }
}
