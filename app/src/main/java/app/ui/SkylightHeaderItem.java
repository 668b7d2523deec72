/*
 * Marker class for header entries among skylight items; it adds no state or behavior.
 */
package app.ui;

public final class SkylightHeaderItem implements SkylightItem {
}
