/*
 * Installs an AccessibilityInitDelegate that wraps the given action on a view, through
 * ViewTouchHelper.
 */
package app.ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.touch.ViewTouchHelper;

public final class AccessibilityActionBinder {

    public static final void bindInitCallback(View view, Function2<? super View, ? super AccessibilityNodeInfoCompat, Unit> action) {
        // A null view is ignored; otherwise each call builds and installs a new delegate.
        if (view == null) {
            return;
        }
        ViewTouchHelper.setAccessibilityDelegate(view, new AccessibilityInitDelegate(action));
    }
}
