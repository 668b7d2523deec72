/*
 * Makes a QuantityCounterView2 per createView call; availability requires two checks to pass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class QuantityCounterView2Factory extends ViewNode {
    @Override
    public boolean isAvailable(Context context) {
        // Short-circuits: hasFeature(context) is not called when isGloballyEnabled() returns
        // false.
        return isGloballyEnabled() && hasFeature(context);
    }

    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new QuantityCounterView2(context, attrs);
    }
}
