/*
 * Marker class for banner entries among skylight items; it adds no state or behavior.
 */
package app.ui;

public final class SkylightBannerItem implements SkylightItem {
}
