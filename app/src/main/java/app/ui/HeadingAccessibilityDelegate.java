/*
 * Accessibility delegate that flags its view's node as a heading.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class HeadingAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        // Runs the default node setup first, then adds the heading flag on top of it.
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setHeading(true);
    }
}
