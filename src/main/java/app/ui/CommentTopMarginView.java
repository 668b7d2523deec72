/*
 * View whose top-mode top margin is a mutable field, starting at 3 dp converted to pixels by
 * DensityUtils and replaceable through the setter.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class CommentTopMarginView extends CommentTopMarginBase {
    public int topMargin;

    public CommentTopMarginView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.topMargin = DensityUtils.dpToPx(3.0);
    }

    @Override
    public int getMInTopModeMarginTop() {
        return this.topMargin;
    }

    @Override
    public void setMInTopModeMarginTop(int value) {
        this.topMargin = value;
    }
}
