/*
 * Returns a new ButtonView3 built from the supplied context and attribute set on each createView
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ButtonViewFactory4 extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new ButtonView3(context, attrs);
    }
}
