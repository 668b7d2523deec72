/*
 * Forwards each boolean result to the wrapped handler given at construction, and does nothing when
 * that handler is null.
 */
package app.ui;

public final class DelegatingToggle implements CellEventHandler {
    public final CellEventHandler delegate;

    public DelegatingToggle(CellEventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(boolean result) {
        CellEventHandler target = delegate;
        if (target != null) {
            target.onResult(result);
        }
    }
}
