/*
 * Builds a new PromoLabelView on each createView call; availability comes from hasFeature.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class PromoLabelViewFactory extends ViewNode {
    @Override
    public boolean isAvailable(Context context) {
        // Double negation reduces this to the hasFeature(context) result.
        return !(!hasFeature(context));
    }

    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new PromoLabelView(context, attrs);
    }
}
