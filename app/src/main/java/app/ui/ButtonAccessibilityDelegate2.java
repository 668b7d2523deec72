/*
 * Accessibility delegate that keeps the default node info, then reports the view's class as Button
 * so accessibility services treat it as a button; one shared instance is exposed.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate2 extends AccessibilityDelegateCompat {
    public static final ButtonAccessibilityDelegate2 INSTANCE = new ButtonAccessibilityDelegate2();

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // super must run first; the class name set after it overrides the default one.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }
}
