/*
 * ViewFactory that builds a new IconView from the given context and attributes on every createView
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactory2 extends ViewFactory {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new IconView(context, attributeSet);
    }
}
