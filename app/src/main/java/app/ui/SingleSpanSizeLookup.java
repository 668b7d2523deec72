/*
 * Makes every grid item take exactly one span, whatever its position.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
