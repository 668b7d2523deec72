/*
 * Stateless SearchCardMarker2 implementation exposing one shared INSTANCE and nothing else.
 */
package app.ui;

public final class MarginAnchorRule implements SearchCardMarker2 {
    public static final MarginAnchorRule INSTANCE = new MarginAnchorRule();
}
