/*
 * Span size lookup that gives every grid position exactly one span.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LoadingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
