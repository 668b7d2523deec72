/*
 * Returns a new PlainCornerView built from the given context and attributes for each createView
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class PlainCornerViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new PlainCornerView(context, attrs);
    }
}
