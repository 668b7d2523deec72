/*
 * Abstract FrameLayout base built from a context alone, passing a null attribute set and zero
 * default style.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class ContextFrameLayout extends FrameLayout {
    public ContextFrameLayout(Context context) {
        super(context, null, 0);
    }
}
