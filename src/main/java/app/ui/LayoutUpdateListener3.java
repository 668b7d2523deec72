/*
 * Layout callback that stores the new layout on the host. When an SEI frame is pending and the
 * layout is non-null, it checks that frame once against the layout. Enough empty area sets
 * layoutState 1 and stamps lastSeiAreaCheckTime; otherwise layoutState becomes 2. A selected host
 * then rechecks its handle view in the frame layout.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;

public final class LayoutUpdateListener3 implements LayoutCallback6 {
    public final LayoutHost host;
    public final FrameLayout frameLayout;

    public LayoutUpdateListener3(LayoutHost host, FrameLayout frameLayout) {
        this.host = host;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onLayoutChanged(Layout layout) {
        host.layout = layout;
        SeiFrameInfo pendingSei = host.pendingSei;
        if (pendingSei != null && layout != null) {
            // Cleared before the check, so each pending frame is evaluated only once. A null
            // layout leaves the frame pending.
            host.pendingSei = null;
            boolean hasEnoughEmptyArea = host.hasEnoughEmptyArea(layout, pendingSei);
            if (hasEnoughEmptyArea) {
                host.layoutState = 1;
                host.lastSeiAreaCheckTime = System.currentTimeMillis();
            } else {
                host.layoutState = 2;
            }
            if (host.selected) {
                host.checkHandleView(frameLayout);
            }
        }
    }
}
