package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A block of a prebuilt layout, which the nodes added to it sit in: creates a FrameLayout;
 * attributes pass through unchanged.
 */
public final class BlockNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new FrameLayout(context, attrs);
    }
}
