/*
 * SurfaceView whose constructor clears the will-not-draw flag so its onDraw runs; the body is the
 * same as DrawableSurfaceView.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public final class OverlaySurfaceView extends SurfaceView {
    public OverlaySurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
    }
}
