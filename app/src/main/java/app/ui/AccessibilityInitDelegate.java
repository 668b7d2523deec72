/*
 * Lets a caller adjust a view's accessibility node info with a two-argument function. The default
 * node info is filled in first, and then the stored action receives the view and its node each
 * time the info is initialized.
 */
package app.ui;
import androidx.core.view.AccessibilityDelegateCompat;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccessibilityInitDelegate extends AccessibilityDelegateCompat {
    public final Function2<View, AccessibilityNodeInfoCompat, Unit> action;

    public AccessibilityInitDelegate(Function2<? super View, ? super AccessibilityNodeInfoCompat, Unit> resolveMediaAction) {
        // The cast only narrows the generic type of the same function object, and generics are
        // erased, so nothing is checked at runtime.
        this.action = (Function2<View, AccessibilityNodeInfoCompat, Unit>) resolveMediaAction;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The default fill runs before the action, so the action can change the standard values
        // instead of being overwritten by them.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        this.action.invoke(view, accessibilityNodeInfoCompat);
    }
}
