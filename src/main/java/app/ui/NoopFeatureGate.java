/*
 * Implements LiveResourceHost with every check returning false and a status code of 0, for any
 * context.
 */
package app.ui;

import android.content.Context;

public final class NoopFeatureGate implements LiveResourceHost {
    @Override
    public final boolean isEnabled(Context context) {
        return false;
    }

    @Override
    public final boolean isSupported(Context context) {
        return false;
    }

    @Override
    public final boolean isReady(Context context) {
        return false;
    }

    @Override
    public final int getStatusCode(Context context) {
        return 0;
    }
}
