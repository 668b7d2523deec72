/*
 * Wraps a ViewScope, passing it to the base wrapper and keeping it as a SearchTreeEntry.
 */
package app.ui;

public final class BridgeWrapper extends BridgeBaseWrapper {

    public final SearchTreeEntry delegate;

    public BridgeWrapper(ViewScope view) {
        super(view);
        this.delegate = view;
    }
}
