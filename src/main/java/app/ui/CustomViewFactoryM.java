/*
 * A ViewNode whose createView creates a new ShimmerTextView2 from the context and attributes
 * passed in.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryM extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new ShimmerTextView2(context, attrs);
    }
}
