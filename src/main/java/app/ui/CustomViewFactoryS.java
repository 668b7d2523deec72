/*
 * A ViewNode that returns a new PagerView4 built from the given context and XML attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryS extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new PagerView4(context, attrs);
    }
}
