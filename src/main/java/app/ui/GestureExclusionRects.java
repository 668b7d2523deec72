/*
 * Helpers for bottom-corner gesture exclusion zones and for checking whether a view is actually
 * visible on screen.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class GestureExclusionRects {
    public static final List<Rect> buildGestureExclusionRects(View view, boolean z, boolean z2) {
        // Before API 29 nothing is applied and null is returned, so callers must handle null.
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        int bottom = view.getBottom();
        ArrayList<Rect> arrayList = new ArrayList<>();
        if (z) {
            arrayList.add(new Rect(0, bottom - DensityUtils3.dpToPxWithContext(200.0d, view.getContext()), view.getLeft() + DensityUtils3.dpToPxWithContext(100.0d, view.getContext()), bottom));
        }
        if (z2) {
            arrayList.add(new Rect(view.getRight() - DensityUtils3.dpToPxWithContext(100.0d, view.getContext()), bottom - DensityUtils3.dpToPxWithContext(200.0d, view.getContext()), view.getRight(), bottom));
        }
        // When both flags are false an empty list is applied, which replaces any earlier exclusion
        // rectangles on this view.
        view.setSystemGestureExclusionRects(arrayList);
        return arrayList;
    }

    public static final boolean isGloballyVisible(View view) {
        if (!view.isShown()) {
            return false;
        }
        // A shown view can still be fully clipped or scrolled off, and getGlobalVisibleRect
        // returns false then.
        return view.getGlobalVisibleRect(new Rect());
    }
}
