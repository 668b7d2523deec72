/*
 * Keeps a bottom sheet from resting collapsed while the panel state is marked expanded, by
 * snapping it back to expanded.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCallbackImpl extends PoiSheetBottomCallbackBase {
    public final SharePanelController2 panelState;
    public final BottomSheetBehavior<View> behavior;

    public BottomSheetCallbackImpl(SharePanelController2 panelState, BottomSheetBehavior<View> behavior) {
        this.panelState = panelState;
        this.behavior = behavior;
    }

    @Override
    public void onSlide(View view, float f) {
    }

    @Override
    public void onStateChanged(int i, View view) {
        // Only the collapsed state is reverted, so hidden, dragging and settling states pass
        // through and the sheet can still be hidden.
        if (this.panelState.expanded && i == BottomSheetBehavior.STATE_COLLAPSED) {
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
