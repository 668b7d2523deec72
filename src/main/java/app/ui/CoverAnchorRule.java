/*
 * Stateless SearchCardMarker2 implementation whose only declared member is its shared INSTANCE.
 */
package app.ui;

public final class CoverAnchorRule implements SearchCardMarker2 {
    public static final CoverAnchorRule INSTANCE = new CoverAnchorRule();
}
