/*
 * Empty final class with nothing inside it to call or store.
 */
package app.ui;

public final class PlaceholderTwo {
}
