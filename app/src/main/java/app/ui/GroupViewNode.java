package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A group of a prebuilt layout, which the nodes linked to it sit in: creates a FrameLayout;
 * attributes pass through unchanged.
 */
public final class GroupViewNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new FrameLayout(context, attrs);
    }
}
