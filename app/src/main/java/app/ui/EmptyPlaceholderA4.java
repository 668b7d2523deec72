/*
 * Declares an empty final class that has no members and no behavior.
 */
package app.ui;

public final class EmptyPlaceholderA4 {
}
