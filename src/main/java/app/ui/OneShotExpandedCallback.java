/*
 * Listener that waits for the sheet to reach EXPANDED, then unregisters itself from the sheet's
 * dispatcher and runs its callback once. SheetStateController3.addListener registers it right
 * after starting the expand animation.
 */
package app.ui;

import Y.CompletionRunnable;

public final class OneShotExpandedCallback implements SheetStateListener4 {
    public final SheetStateController3 controller;
    public final Runnable callback;

    public OneShotExpandedCallback(SheetStateController3 controller, CompletionRunnable callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(BottomSheetState state) {
        if (state == BottomSheetState.EXPANDED) {
            // Removing before running stops a later expansion from firing the callback again; the
            // dispatcher iterates a copy during onStateChanged, so removal here is allowed.
            this.controller.sheet.stateDispatcher.listeners.remove(this);
            this.callback.run();
        }

    }

    @Override
    public final void onSlide(float slideOffset) {
    }

    @Override
    public final void onDragging() {
    }

    @Override
    public final void onSettled() {
    }

    @Override
    public final void onPreHiding() {
    }

    @Override
    public final void onHidden() {
    }
}
