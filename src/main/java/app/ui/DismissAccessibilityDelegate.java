/*
 * Lets accessibility services cancel a dialog only while the shared DialogState is dismissable,
 * reading the flag on every call.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class DismissAccessibilityDelegate extends AccessibilityDelegateBase {
    public final DialogState state;
    public final Dialog dialog;

    public DismissAccessibilityDelegate(DialogState dialogState, Dialog alertDialog24) {
        this.state = dialogState;
        this.dialog = alertDialog24;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(v, accessibilityNodeInfoCompat);
        // The node advertises action 1048576, the same id that performAccessibilityAction handles
        // by cancelling the dialog.
        if (this.state.dismissable) {
            accessibilityNodeInfoCompat.addAction(1048576);
            accessibilityNodeInfoCompat.setDismissable(true);
            return;
        }
        accessibilityNodeInfoCompat.setDismissable(false);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Other actions, or this one while not dismissable, fall through; the flag is read again
        // because it may change after the node was built.
        if (action != 1048576 || !this.state.dismissable) {
            return super.performAccessibilityAction(host, action, args);
        }
        // Returning true reports the action as handled.
        dialog.cancel();
        return true;
    }
}
