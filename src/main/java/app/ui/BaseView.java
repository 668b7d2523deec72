/*
 * Thin ChildDrawingView subclass with the standard three-argument constructor plus a context-only
 * one that passes null attributes and style zero.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public class BaseView extends ChildDrawingView {

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseView(Context context) {
        super(context, null, 0);
    }
}
