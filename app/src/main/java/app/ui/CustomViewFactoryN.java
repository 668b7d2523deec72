/*
 * A ViewNode that creates a new InterceptFrameLayout4 from the context and attributes on each
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryN extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new InterceptFrameLayout4(context, attrs);
    }
}
