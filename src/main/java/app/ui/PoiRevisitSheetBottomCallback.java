/*
 * Bridges the Material bottom sheet to the revisit controller. Each slide and state change goes
 * first to the scrim frame's own callback, if it has one. Settled collapsed, expanded and
 * half-expanded states then go to the swipe callback as 4, 3 and 6, and slide offsets go to the
 * slide callback.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PoiRevisitSheetBottomCallback extends SheetCallback {
    public final PoiRevisitSheetController controller;

    /**
     * Constructor for PoiRevisitSheetBottomCallback
     * @param controller The sheet controller reference
     */
    public PoiRevisitSheetBottomCallback(PoiRevisitSheetController controller) {
        this.controller = controller;
    }

    /**
     * Handle sheet state changes
     * @param newState The new state of the sheet
     * @param view The sheet view
     */
    @Override
    public final void onStateChanged(int newState, View view) {
        // The scrim hears every state first, including dragging and hidden, before the
        // controller's callbacks.
        BottomSheetFrame frameView = this.controller.scrimView;
        if (frameView != null) {
            SheetCallback callback = frameView.getBottomSheetCallback();
            if (callback != null) {
                callback.onStateChanged(newState, view);
            }
        }

        //handle the state changes
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            PoiRevisitSheetController controller = this.controller;
            PoiRevisitSheetSwipeCallback swipeCallback = controller.swipeCallback;
            if (swipeCallback != null) {
                // userDriven is false when hide or expand set programmaticChange before this
                // settle.
                swipeCallback.onSheetSwiped(4, !controller.programmaticChange);
            }
            // The flag is cleared only on these three settled states. A programmatic change
            // therefore stays marked through the dragging and settling states in between, and the
            // next user drag reports true.
            this.controller.programmaticChange = false;
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            PoiRevisitSheetController controller = this.controller;
            PoiRevisitSheetSwipeCallback swipeCallback = controller.swipeCallback;
            if (swipeCallback != null) {
                swipeCallback.onSheetSwiped(3, !controller.programmaticChange);
            }
            this.controller.programmaticChange = false;
        } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            PoiRevisitSheetController controller2 = this.controller;
            PoiRevisitSheetSwipeCallback swipeCallback2 = controller2.swipeCallback;
            if (swipeCallback2 != null) {
                swipeCallback2.onSheetSwiped(6, !controller2.programmaticChange);
            }
            this.controller.programmaticChange = false;
        }
    }

    /**
     * Handle slide offset changes
     *
     * @param view The sheet view
     * @param offset The current offset
     */
    @Override
    public final void onSlide(View view, float offset) {
        // Same order as for state changes: the scrim first.
        BottomSheetFrame frameView = this.controller.scrimView;
        if (frameView != null) {
            SheetCallback callback = frameView.getBottomSheetCallback();
            if (callback != null) {
                callback.onSlide(view, offset);
            }
        }

        // The slide callback gets the raw offset; the map-detail listener does its own clamping.
        PoiMapDetailSheetSlideCallback slideCallback = this.controller.slideCallback;
        if (slideCallback != null) {
            slideCallback.onSheetOffsetChanged(offset);
        }
    }
}
