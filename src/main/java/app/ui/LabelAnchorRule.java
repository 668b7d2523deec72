/*
 * Stateless SearchCardMarker2 whose only declared member is its shared INSTANCE.
 */
package app.ui;

public final class LabelAnchorRule implements SearchCardMarker2 {
    public static final LabelAnchorRule INSTANCE = new LabelAnchorRule();
}
