package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A plain view of a prebuilt layout, which its binder styles: creates a View, or a FrameLayout
 * where nodes are linked under it (the layouts whose root it is); attributes pass through
 * unchanged.
 */
public final class PlainViewNode extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return getChildren().isEmpty() ? new View(context, attrs) : new FrameLayout(context, attrs);
    }
}
