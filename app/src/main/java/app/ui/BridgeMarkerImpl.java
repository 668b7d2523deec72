/*
 * Implements BridgeMarker with a no-argument constructor and no behaviour of its own.
 */
package app.ui;

public final class BridgeMarkerImpl implements BridgeMarker {
    public BridgeMarkerImpl() {
    }
}
