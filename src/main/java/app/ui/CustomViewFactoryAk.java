/*
 * A ViewNode whose createView returns a new TitleBarView4 built from the given context and
 * attributes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryAk extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new TitleBarView4(context, attrs);
    }
}
