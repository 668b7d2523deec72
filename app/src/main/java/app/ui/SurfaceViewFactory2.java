/*
 * A ViewNode that returns a new platform SurfaceView, built from the supplied context and
 * attribute set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

public final class SurfaceViewFactory2 extends ViewNode {
    @Override
    public final View createView(Context context, AttributeSet attrs) {
        return new SurfaceView(context, attrs);
    }
}
