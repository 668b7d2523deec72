/*
 * Supplies accessibility node information and action handling for several unrelated views. The
 * integer id passed at construction picks the behaviour, and the stored target is cast to the type
 * that id expects. Ids 0, 1 and 3 expose a sheet as dismissable only while its dismissable or
 * cancelable flag is set. Ids 2 and 4 present a view holder's action view text as the description
 * of a Button, and any other id defers to the base class. The id and target must match: a
 * mismatched pair fails with ClassCastException on the first callback.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bytedance.android.live.design.view.sheet.LiveBottomSheetDialog;

public class AccessibilityDelegate4 extends AccessibilityDelegateBase {
    /**
     * Selects the branch in both callbacks; final, so a delegate keeps one behaviour for its whole
     * life.
     */
    public final int id;
    /**
     * Cast per id: LiveSheetStateA for 0, LiveSheetStateB for 1, ItemViewHolder26 for 2,
     * LiveBottomSheetDialog for 3, ActionViewHolder for 4; other ids never read it.
     */
    public Object target;

    public AccessibilityDelegate4(Object obj, int i) {
        super();
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat compat) {
        switch (this.id) {
            case 0:
                // The base call runs first, so the dismiss settings below are applied on top of
                // whatever it filled in.
                super.onInitializeAccessibilityNodeInfo(view, compat);
                if (((LiveSheetStateA) this.target).dismissable) {
                    // Action 1048576 is advertised only while the flag is true;
                    // performAccessibilityAction tests the same id and flag, so what is offered
                    // and what is accepted stay in step.
                    compat.addAction(1048576);
                    compat.setDismissable(true);
                    return;
                }
                compat.setDismissable(false);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, compat);
                if (((LiveSheetStateB) this.target).dismissable) {
                    compat.addAction(1048576);
                    compat.setDismissable(true);
                    return;
                }
                compat.setDismissable(false);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, compat);
                // The text is read at every initialization, so a change to the action view's text
                // shows up the next time the node is built.
                compat.setContentDescription(((ItemViewHolder26) this.target).actionView.getText());
                // Reporting Button's class name lets accessibility services announce the view as a
                // button instead of its real class.
                compat.setClassName(Button.class.getName());
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, compat);
                if (((LiveBottomSheetDialog) this.target).cancelable) {
                    compat.addAction(1048576);
                    compat.setDismissable(true);
                    return;
                }
                compat.setDismissable(false);
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, compat);
                compat.setContentDescription(((ActionViewHolder) this.target).actionView.getText());
                compat.setClassName(Button.class.getName());
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, compat);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.id) {
            case 0:
                // For ids 0 and 1 the action is reported as handled with true, but no other work
                // happens here; when the flag is false the call falls through to the base class.
                if (i == 1048576 && ((LiveSheetStateA) this.target).dismissable) {
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            case 1:
                if (i == 1048576 && ((LiveSheetStateB) this.target).dismissable) {
                    return true;
                }
                return super.performAccessibilityAction(view, i, bundle);
            // Ids 2 and 4 and unknown ids add no custom actions, so every action goes to the base
            // class.
            case 2:
            case 4:
            default:
                return super.performAccessibilityAction(view, i, bundle);
            case 3:
                // Only action 1048576 on a cancelable dialog is handled here; for example, any
                // other action id, or cancelable false, goes to super.
                if (i != 1048576 || !((LiveBottomSheetDialog) this.target).cancelable) {
                    return super.performAccessibilityAction(view, i, bundle);
                }
                ((LiveBottomSheetDialog) this.target).cancel();
                // True is returned after cancel() so the action counts as performed.
                return true;
        }
    }
}
