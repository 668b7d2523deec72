/*
 * Makes accessibility services announce the view it is set on as a button with a fixed
 * description, whatever that view's real class or text.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate8 extends AccessibilityDelegateCompat {
    public final String description;

    public ButtonAccessibilityDelegate8(String description) {
        this.description = description;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The default setup runs first, so the description and class name set next replace
        // whatever it filled in.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setContentDescription(this.description);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }
}
