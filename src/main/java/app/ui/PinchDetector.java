/*
 * Final TouchSlopHelper subclass constructed from a context and a PinchState; only the context is
 * passed to the superclass.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;

public final class PinchDetector extends TouchSlopHelper {

    public PinchDetector(Context context, PinchState state) {
        super(context);

        PointF first = new PointF();
        PointF second = new PointF();
        PointF center = new PointF();
    }

    static {
        new PointF();
    }
}
