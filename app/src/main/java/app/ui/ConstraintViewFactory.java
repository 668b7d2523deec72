/*
 * Creates a ConstraintLayout for a view node, passing the inflation context and XML attributes
 * straight to its constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewFactory extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new ConstraintLayout(context, attributeSet);
    }
}
