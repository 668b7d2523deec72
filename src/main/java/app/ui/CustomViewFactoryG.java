/*
 * A ViewNode whose createView creates a new AnimatedImageView2 from the context and attributes
 * passed in.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryG extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new AnimatedImageView2(context, attrs);
    }
}
