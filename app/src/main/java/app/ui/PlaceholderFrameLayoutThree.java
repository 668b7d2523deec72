/*
 * A FrameLayout with no behavior of its own, built with default style attribute 0 from code or
 * from XML.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class PlaceholderFrameLayoutThree extends FrameLayout {
    public PlaceholderFrameLayoutThree(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
