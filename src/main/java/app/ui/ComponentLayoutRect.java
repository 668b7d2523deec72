/*
 * Keyed rectangle of button margins. Left is the start margin when hasParent is true, top and
 * bottom are the vertical margin, and right is the vertical margin when hasChild is true,
 * otherwise 0.
 */
package app.ui;

import android.graphics.Rect;

public final class ComponentLayoutRect implements RectProvider {
    public final String key;
    public final Rect bounds;

    @Override
    public final Rect getBounds() {
        return this.bounds;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    public ComponentLayoutRect(String key, boolean hasParent, boolean hasChild) {
        this.key = key;
        int left = 0;
        if (hasParent) {
            DeferredValue2 deferred = ButtonMarginHelper.startMargin;
            // The deferred start margin is resolved only when hasParent is true.
            left = ((Number) ButtonMarginHelper.startMargin.getValue()).intValue();
        }
        int vertical = ButtonMarginHelper.verticalMargin;
        int bottom = 0;
        if (hasChild) {
            bottom = vertical;
        }
        // Example: hasParent false, hasChild true and a vertical margin of 8 give Rect(0, 8, 8,
        // 8).
        this.bounds = new Rect(left, vertical, bottom, vertical);
    }
}
