/*
 * Guest-count listener that calls the anchor widget's updateGuestCount; the new count passed in is
 * not forwarded.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.MultiGuestV3AnchorWidget;

public final class MultiGuestAnchorListener2 implements GuestCountListener {
    public final MultiGuestV3AnchorWidget widget;

    public MultiGuestAnchorListener2(MultiGuestV3AnchorWidget anchorWidget) {
        this.widget = anchorWidget;
    }

    @Override
    public final void onGuestCountChanged(int count) {
        this.widget.updateGuestCount();
    }
}
