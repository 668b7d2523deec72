/*
 * ViewNode subclass whose createView builds a DraweeImageView from the given context and attribute
 * set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SelectorViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new DraweeImageView(context, attributeSet);
    }
}
