/*
 * A ViewNode that creates a new MarqueeTextView2 from the context and attributes on each call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryX extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new MarqueeTextView2(context, attrs);
    }
}
