/*
 * A ViewNode whose createView builds a new CellView from the given context and attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryB extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new CellView(context, attrs);
    }
}
