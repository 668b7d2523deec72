/*
 * Makes accessibility services report the view it is attached to as a Button; the default node
 * info is filled in first, and then only its class name is overwritten.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate7 extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        // Set the class name to Button for accessibility purposes
        String buttonClassName = Button.class.getName();
        nodeInfo.setClassName(buttonClassName);
    }
}
