/*
 * A ViewNode that builds a fresh RefreshLayout2 from the supplied context and attribute set each
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryAv extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new RefreshLayout2(context, attrs);
    }
}
