package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Space;

/**
 * A spacer of a prebuilt layout, which only takes room between its siblings: creates a Space;
 * attributes pass through unchanged.
 */
public final class SpacerNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new Space(context, attrs);
    }
}
