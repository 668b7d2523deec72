/*
 * Bases AggregationSkuView availability on hasFeature and builds a new one per createView call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AggregationSkuViewFactory extends ViewNode {
    @Override
    public boolean isAvailable(Context context) {
        // The double negation reduces to hasFeature(context) itself.
        return !(!hasFeature(context));
    }

    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new AggregationSkuView(context, attrs);
    }
}
