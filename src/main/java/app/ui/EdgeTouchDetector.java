/*
 * Final EdgeSlopHelper built from a context and GestureSettings, passing only the context to its
 * superclass.
 */
package app.ui;

import android.content.Context;

public final class EdgeTouchDetector extends EdgeSlopHelper {

    public EdgeTouchDetector(Context ctx, GestureSettings settings) {
        super(ctx);
    }
}
