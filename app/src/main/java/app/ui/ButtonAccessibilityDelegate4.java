/*
 * An accessibility delegate that keeps the default node setup and then reports the view's class as
 * Button, so accessibility services announce the view as a button.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate4 extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName(Button.class.getName());
    }
}
