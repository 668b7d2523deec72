/*
 * Empty final class declaring neither fields nor methods of its own.
 */
package app.ui;

public final class PlaceholderE4 {
}
