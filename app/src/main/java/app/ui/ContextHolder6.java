/*
 * Wraps one Context, set at construction, and returns it through the ContextMarker getter.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder6 implements ContextMarker {
    public final Context context;

    public ContextHolder6(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
