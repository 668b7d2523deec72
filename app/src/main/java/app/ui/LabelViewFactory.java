/*
 * Supplies a new ProgressBarLayout, built from the given context and attributes, each time
 * createView is called.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class LabelViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new ProgressBarLayout(context, attrs);
    }
}
