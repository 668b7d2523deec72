/*
 * Stateless SearchItemMarker whose only declared member is its shared INSTANCE.
 */
package app.ui;

public final class BottomAnchorRule implements SearchItemMarker {
    public static final BottomAnchorRule INSTANCE = new BottomAnchorRule();
}
