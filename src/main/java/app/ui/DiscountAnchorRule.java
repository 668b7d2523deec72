/*
 * Stateless SearchCardMarker2 exposing one shared INSTANCE and declaring no other members.
 */
package app.ui;

public final class DiscountAnchorRule implements SearchCardMarker2 {
    public static final DiscountAnchorRule INSTANCE = new DiscountAnchorRule();
}
