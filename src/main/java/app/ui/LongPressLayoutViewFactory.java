/*
 * Each createView call constructs a new LongPressLayout from the supplied context and attribute
 * set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class LongPressLayoutViewFactory extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new LongPressLayout(context, attrs);
    }
}
