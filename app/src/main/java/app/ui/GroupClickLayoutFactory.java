/*
 * Implements ViewNode by building a new GroupClickLayout from the given Context and AttributeSet
 * on every createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class GroupClickLayoutFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new GroupClickLayout(context, attributeSet);
    }
}
