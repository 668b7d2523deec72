/*
 * Accessibility delegate that sets an icon view's content description from a string resource
 * unless the id is -1.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDescriptionDelegate extends AccessibilityDelegateBase {
    public final int descriptionRes;
    public final IconImageView iconView;

    public AccessibilityDescriptionDelegate(int i, IconImageView iconImageView) {
        super();
        this.descriptionRes = i;
        this.iconView = iconImageView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Base setup runs before the description is applied.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        int i = this.descriptionRes;
        if (i != -1) {
            // Resolved on every node initialization via the icon view's resources; an unknown id
            // throws Resources.NotFoundException.
            accessibilityNodeInfoCompat.setContentDescription(this.iconView.getContext().getResources().getString(i));
        }
    }
}
