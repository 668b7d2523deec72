/*
 * A view-node factory whose createView builds a ScalableTextView2 from the given context and
 * layout attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AutoSizeTextViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new ScalableTextView2(context, attrs);
    }
}
