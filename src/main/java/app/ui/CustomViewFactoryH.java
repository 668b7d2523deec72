/*
 * A ViewNode that builds a fresh LoadingView9 from the supplied context and attribute set each
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class CustomViewFactoryH extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new LoadingView9(context, attrs);
    }
}
