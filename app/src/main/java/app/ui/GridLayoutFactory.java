/*
 * A ViewNode that returns a fresh platform GridLayout, built from the supplied context and
 * attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

public final class GridLayoutFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new GridLayout(context, attrs);
    }
}
