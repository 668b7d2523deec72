/*
 * Accessibility delegate for the caption edit screen; it adds a click action to a view's node,
 * labeled with one of two strings supplied by the caller.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment;

public final class CaptionAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final String canEditLabel;
    public final NewCreatorCaptionEditFragment fragment;
    public final String readOnlyLabel;

    public CaptionAccessibilityDelegate(NewCreatorCaptionEditFragment newCreatorCaptionEditFragment, String canEditLabel, String readOnlyLabel) {
        this.fragment = newCreatorCaptionEditFragment;
        this.canEditLabel = canEditLabel;
        this.readOnlyLabel = readOnlyLabel;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Default node info is filled in first. The label is chosen from fragment.canEdit each
        // time the node is initialized, so it follows mode changes without a new delegate.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // 16 is the click action id
        accessibilityNodeInfoCompat.addAction(new AccessibilityAction2(16, this.fragment.canEdit ? this.canEditLabel : this.readOnlyLabel));
    }
}
