/*
 * Observer that passes each value's toString, or "null" for a null value, to AppLogger3's debug
 * logger; when DEBUG_ENABLED, read once from isSilent, nothing is logged.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class DebugLoggingObserver<T> implements Observer<T> {
    public static final boolean DEBUG_ENABLED = AppLogger3.isSilent();

    @Override
    public final void onChanged(T t) {
        if (DEBUG_ENABLED) {
            if (t != null) {
                t.toString();
            }
        } else {
            AppLogger3.getLogger().d(t == null ? "null" : t.toString());
        }
    }
}
