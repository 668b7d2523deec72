/*
 * Implements PolicyAction with two callbacks that ignore their arguments and do nothing.
 */
package app.ui;

public final class NoOpListener implements PolicyAction {
    @Override
    public final void onResult(boolean z) {
    }

    @Override
    public final void apply(Object obj) {
    }
}
