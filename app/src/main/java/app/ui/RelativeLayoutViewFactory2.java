/*
 * Creates a plain Android RelativeLayout from the given context and attribute set each time
 * createView is invoked.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeLayoutViewFactory2 extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new RelativeLayout(context, attrs);
    }
}
