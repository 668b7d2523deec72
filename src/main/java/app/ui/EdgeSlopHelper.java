/*
 * Abstract TouchSlopHelper subclass whose constructor reads the scaled edge slop from
 * ViewConfiguration for the given context.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;

public abstract class EdgeSlopHelper extends TouchSlopHelper {


    public EdgeSlopHelper(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        float edgeSlop = configuration.getScaledEdgeSlop();
    }
}
