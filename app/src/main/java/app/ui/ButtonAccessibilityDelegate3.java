/*
 * Accessibility delegate, shared as INSTANCE, that makes the attached view announce itself to
 * accessibility services as an android.widget.Button.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate3 extends AccessibilityDelegateCompat {
    public static final ButtonAccessibilityDelegate3 INSTANCE = new ButtonAccessibilityDelegate3();

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Set after the base call so it replaces the class name the base filled in.
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }
}
