package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A divider of a prebuilt layout, a line that its attributes size and colour: creates a View;
 * attributes pass through unchanged.
 */
public final class DividerNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new View(context, attrs);
    }
}
