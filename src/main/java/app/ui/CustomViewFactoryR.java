/*
 * A ViewNode whose createView builds a fresh IconTextView from the supplied context and attribute
 * set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryR extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new IconTextView(context, attrs);
    }
}
