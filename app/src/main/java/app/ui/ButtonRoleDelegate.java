/*
 * Accessibility delegate that keeps the default node setup, then reports the view to accessibility
 * services as a Button.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonRoleDelegate extends AccessibilityDelegateCompat {

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Runs after the super call so this class name replaces whatever the default setup set.
        accessibilityNodeInfoCompat.setClassName(Button.class.getName());
    }
}
