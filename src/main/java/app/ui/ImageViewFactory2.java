/*
 * Supplies StateImageView instances to ViewFactory callers, passing the context and attribute set
 * through unchanged.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ImageViewFactory2 extends ViewFactory {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new StateImageView(context, attributeSet);
    }
}
