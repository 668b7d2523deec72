/*
 * Marks a view as important for accessibility and installs an AccessibilityLabelDelegate on it.
 * The descriptions come either from string resources resolved through DisplayUtils3 or from text
 * passed in directly.
 */
package app.ui;

import android.view.View;

import app.compat.ViewStateUtils;

public final class AccessibilityHelper4 {
    public static final int DEFAULT_FLAG = 0;

    public static void setDescriptionRes(int i, View view) {
        String stringResource = DisplayUtils3.getStringResource(i);
        // The same text is passed for both descriptions, so the flag value true makes no
        // difference.
        applyDescription(view, true, stringResource, stringResource);
    }

    public static void setDescriptionResPair(View view, int i, int i2, boolean z) {
        applyDescription(view, z, DisplayUtils3.getStringResource(i), DisplayUtils3.getStringResource(i2));
    }

    public static void applyDescription(View view, boolean z, CharSequence charSequence, CharSequence charSequence2) {
        // The value 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so accessibility services always
        // see the view.
        view.setImportantForAccessibility(1);
        ViewStateUtils.setAccessibilityDelegate(view, new AccessibilityLabelDelegate(view, z, charSequence, charSequence2));
    }
}
