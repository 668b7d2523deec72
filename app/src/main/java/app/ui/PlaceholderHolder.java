/*
 * Empty final class with no members; it holds no state and declares no behaviour.
 */
package app.ui;

public final class PlaceholderHolder {
}
