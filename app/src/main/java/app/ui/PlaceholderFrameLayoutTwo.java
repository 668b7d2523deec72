/*
 * A FrameLayout with no behavior of its own, built with default style attribute 0 from code or
 * XML.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class PlaceholderFrameLayoutTwo extends FrameLayout {
    public PlaceholderFrameLayoutTwo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
