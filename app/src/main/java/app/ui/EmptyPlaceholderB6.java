/*
 * Declares an empty final class that has no members or behavior.
 */
package app.ui;

public final class EmptyPlaceholderB6 {
}
