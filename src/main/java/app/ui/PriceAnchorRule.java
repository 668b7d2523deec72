/*
 * Stateless SearchCardMarker2 whose only declared member is the shared INSTANCE.
 */
package app.ui;

public final class PriceAnchorRule implements SearchCardMarker2 {
    public static final PriceAnchorRule INSTANCE = new PriceAnchorRule();
}
