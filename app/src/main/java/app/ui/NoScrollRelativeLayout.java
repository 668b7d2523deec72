/*
 * A RelativeLayout that, while forbidContainerScroll is set, reports it can scroll horizontally in
 * either direction, whatever its content.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class NoScrollRelativeLayout extends RelativeLayout {

    /**
     * Starts false, so the layout acts as a plain RelativeLayout until the setter turns it on.
     */
    public boolean forbidContainerScroll;

    public final boolean getForbidContainerScroll() {
        return this.forbidContainerScroll;
    }

    public NoScrollRelativeLayout(Context context, AttributeSet attributeSet) {
        // Passes defStyleAttr 0, so no default style attribute is applied.
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        // Answers true for any direction, so callers that ask this view before scrolling
        // themselves see it as still scrollable.
        if (this.forbidContainerScroll) {
            return true;
        }
        return super.canScrollHorizontally(direction);
    }

    public final void setForbidContainerScroll(boolean forbidContainerScroll) {
        this.forbidContainerScroll = forbidContainerScroll;
    }
}
