/*
 * Holds one NativeBridge2, so each new holder triggers its own native init.
 */
package app.ui;

public final class NativeBridgeHolder {

    public final NativeBridge2 nativeBridge = new NativeBridge2();
}
