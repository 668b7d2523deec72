package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layout node that creates a FoldTextView from the given context and attribute set.
 */
public final class PrimaryViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new FoldTextView(context, attributeSet);
    }
}
