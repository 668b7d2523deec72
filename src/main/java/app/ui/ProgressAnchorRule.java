/*
 * Stateless SearchCardMarker2 implementation exposing one shared INSTANCE and nothing more.
 */
package app.ui;

public final class ProgressAnchorRule implements SearchCardMarker2 {
    public static final ProgressAnchorRule INSTANCE = new ProgressAnchorRule();
}
