/*
 * Shared listener that increments the FollowStateManager singleton's count each time a dialog is
 * shown, when enabled.
 */
package app.ui;

import android.content.DialogInterface;

public final class PopupShowListener implements DialogInterface.OnShowListener {
    public static final PopupShowListener INSTANCE = new PopupShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FollowStateManager.getInstance().increment();
    }
}
