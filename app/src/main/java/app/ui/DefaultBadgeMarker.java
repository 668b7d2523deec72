/*
 * Stateless BadgeMarker whose two constructors do nothing; the int argument is ignored.
 */
package app.ui;

public final class DefaultBadgeMarker implements BadgeMarker {
    public DefaultBadgeMarker() {}

    public DefaultBadgeMarker(int i) {}
}
