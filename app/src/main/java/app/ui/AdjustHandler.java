/*
 * Handler whose generic superclass is BridgeHandler<Object>, built through the int constructor
 * with 0.
 */
package app.ui;

public final class AdjustHandler extends BridgeHandler<Object> {
    public AdjustHandler() {
        super(0);
    }
}
