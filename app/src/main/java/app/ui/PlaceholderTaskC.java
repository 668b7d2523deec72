/*
 * Empty final class in app.ui, holding no state or logic.
 */
package app.ui;

public final class PlaceholderTaskC {
}
