/*
 * View factory node whose createView builds a CustomView from the given context and attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactory
        extends ViewNode
{

    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new CustomView(context, attrs);
    }

}
