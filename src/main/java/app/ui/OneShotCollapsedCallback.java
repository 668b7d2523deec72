/*
 * Listener that waits for the sheet to reach COLLAPSED, then unregisters itself from the sheet's
 * dispatcher and runs its callback once. SheetStateController3.addCollapseListener registers it
 * right after starting the collapse animation.
 */
package app.ui;

import Y.CompletionRunnable;

public final class OneShotCollapsedCallback implements SheetStateListener4 {
    public final SheetStateController3 owner;
    public final Runnable callback;

    public OneShotCollapsedCallback(SheetStateController3 owner, CompletionRunnable callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(BottomSheetState state) {
        if (state == BottomSheetState.COLLAPSED) {
            // Removing before running stops a later collapse from firing the callback again; the
            // dispatcher iterates a copy during onStateChanged, so removal here is allowed.
            this.owner.sheet.stateDispatcher.listeners.remove(this);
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
