/*
 * A final class with no members and no behavior of its own.
 */
package app.ui;

public final class PlaceholderB7 {
}
