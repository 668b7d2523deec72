/*
 * Marker interface shared by the header, banner, card and footer item types.
 */
package app.ui;

public interface SkylightItem {
}
