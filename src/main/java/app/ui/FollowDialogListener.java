/*
 * Watches the dialog fragment count for a FollowPopUpPanelController and, when it falls to zero,
 * posts the controller's pendingShow runnable to the main thread inside a PanelRunnable. Both
 * callbacks make the same check; the change callback also logs the count.
 */
package app.ui;

import Y.PanelRunnable;

public final class FollowDialogListener implements DialogCountListener {
    public final FollowPopUpPanelController panel;

    @Override
    public final void onFragmentCountChanged(int i) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onDialogFragment num=");
        newBuilder.append(i);
        Logger26.warn("FollowPopUpPanelController", StringBuilderUtils.release(newBuilder));
        // Only a count of zero lets the deferred show run, and only if pendingShow is set and the
        // controller is not blocked, e.g. a count of 1 or a null pendingShow leaves the panel
        // waiting.
        if (i == 0) {
            FollowPopUpPanelController followPopUpPanelController = this.panel;
            Runnable runnable = followPopUpPanelController.pendingShow;
            if (runnable != null && !followPopUpPanelController.isBlocked()) {
                // Posting through the main-thread handler runs the show on a later turn of that
                // thread instead of inside this callback.
                ViewUtils5.postRunnable(MainThreadHandler.get(), new PanelRunnable(runnable, followPopUpPanelController, 52));
            }
        }
    }

    @Override
    public final void onFragmentCountDropped(int i) {
        // Same zero-count check as onFragmentCountChanged, without the log line; the posted
        // wrapper differs only in its numeric argument.
        if (i == 0) {
            FollowPopUpPanelController followPopUpPanelController = this.panel;
            Runnable runnable = followPopUpPanelController.pendingShow;
            if (runnable != null && !followPopUpPanelController.isBlocked()) {
                ViewUtils5.postRunnable(MainThreadHandler.get(), new PanelRunnable(runnable, followPopUpPanelController, 53));
            }
        }
    }

    public FollowDialogListener(FollowPopUpPanelController followPopUpPanelController) {
        this.panel = followPopUpPanelController;
    }
}
