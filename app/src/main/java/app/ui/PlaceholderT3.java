/*
 * Empty final class with no members or behaviour of its own.
 */
package app.ui;

public final class PlaceholderT3 {
}
