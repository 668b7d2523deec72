/*
 * Builds a VirtualSkuView per createView call; availability follows hasFeature.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class IconNode extends ViewNode {
    @Override
    public boolean isAvailable(Context context) {
        // Negating twice returns exactly what hasFeature(context) reports.
        return !(!hasFeature(context));
    }

    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new VirtualSkuView(context, attrs);
    }
}
