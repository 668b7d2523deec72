package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A node of a prebuilt layout: it makes its view from the context and the layout's attributes,
 * as the layout inflater would.
 */
public abstract class ViewNode {
    public abstract View createView(Context context, AttributeSet attrs);
}
