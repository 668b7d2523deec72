/*
 * Implements ViewNode by building a new SwipeDismissLayout2 from the given Context and
 * AttributeSet on every createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SwipeDismissLayout2Factory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new SwipeDismissLayout2(context, attributeSet);
    }
}
