/*
 * Empty final class, holding no state and no behaviour.
 */
package app.ui;

public final class PlaceholderF {
}
