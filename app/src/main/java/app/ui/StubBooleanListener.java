/*
 * Reacts to a boolean result only when it is true; a false result returns with no effect.
 */
package app.ui;

public final class StubBooleanListener implements AddDesktopCallback {
    @Override
    public final void onResult(boolean z) {
        if (z) {
            throw null;
        }
    }
}
