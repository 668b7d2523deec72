/*
 * Dialog subclass whose isReady always returns true; the context and int go straight to the parent
 * constructor.
 */
package app.ui;

import android.content.Context;

public final class FlagEnabledView extends TrackedDialog3 {
    public FlagEnabledView(Context context, int i) {
        super(context, i);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
