/*
 * An accessibility delegate that reports its view to accessibility services as a standard Button.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // Runs after the base setup so that the Button class name overwrites whatever class name
        // the base delegate set.
        info.setClassName(Button.class.getName());
    }
}
