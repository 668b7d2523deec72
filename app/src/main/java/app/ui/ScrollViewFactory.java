/*
 * Creates a new platform ScrollView from the supplied context and attribute set on each createView
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public final class ScrollViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new ScrollView(context, attributeSet);
    }
}
