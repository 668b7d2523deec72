/*
 * ViewPool subclass whose createView builds a new PlayIconView with the given context on every
 * call.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class PlayIconViewFactory extends ViewPool {
    public PlayIconViewFactory() {
    }

    @Override
    public final View createView(Context context) {
        return new PlayIconView(context);
    }
}
