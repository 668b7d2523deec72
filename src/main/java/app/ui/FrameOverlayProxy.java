/*
 * Presents an AdMaskContainer as a feed overlay host: its mask FrameLayout is the container, and
 * its getAweme3 result is the Aweme.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FrameOverlayProxy implements FeedOverlayHost {
    public final AdMaskContainer holder;

    public FrameOverlayProxy(AdMaskContainer adMaskContainer) {
        this.holder = adMaskContainer;
    }

    @Override // app.ui.OverlayContainer
    public final ViewGroup getContainer() {
        FrameLayout frameLayout = this.holder.maskLayout;
        // Returns null while maskLayout is unset, so callers of getContainer must handle that
        // case.
        if (frameLayout == null) {
            return null;
        }
        return frameLayout;
    }

    @Override // app.ui.FeedOverlayHost
    public final Aweme getAweme() {
        return this.holder.getAweme3();
    }
}
