/*
 * Creates a fresh platform LinearLayout from the given context and attribute set on every
 * createView call, with no extra setup.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class LinearLayoutFactory2 extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new LinearLayout(context, attrs);
    }
}
