/*
 * Accessibility delegate that adds one labeled action to a view's node each time the node is
 * initialized. The label is read from the string resource id once, at construction, so it stays
 * fixed for the delegate's life.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class FeedActionDelegate extends AccessibilityDelegateBase {
    public final AccessibilityAction2 action;

    public FeedActionDelegate(Context context, int i) {
        // 16 is the platform click action id; the resource text is passed as the action's label.
        this.action = new AccessibilityAction2(16, context.getString(i));
    }

    @Override // app.ui.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Super runs first, so the base node setup is in place before the action is added.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        AccessibilityAction2 accessibilityAction2 = this.action;
        accessibilityNodeInfoCompat.addAction(accessibilityAction2);
    }
}
