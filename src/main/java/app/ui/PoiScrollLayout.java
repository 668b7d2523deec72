/*
 * A CommentBaseView subclass whose only change is to report -1 as its maximum scroll range.
 */
package app.ui;

import android.content.Context;

public final class PoiScrollLayout extends CommentBaseView {
    public PoiScrollLayout(Context context) {
        super(context);
    }

    @Override
    public final int getMaxScrollRange() {
        return -1;
    }
}
