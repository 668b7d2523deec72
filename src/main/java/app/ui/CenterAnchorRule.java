/*
 * Stateless SearchItemMarker exposing just one shared INSTANCE for callers to use.
 */
package app.ui;

public final class CenterAnchorRule implements SearchItemMarker {
    public static final CenterAnchorRule INSTANCE = new CenterAnchorRule();
}
