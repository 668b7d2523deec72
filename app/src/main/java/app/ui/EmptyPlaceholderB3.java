/*
 * Declares an empty final class with no fields or members.
 */
package app.ui;

public final class EmptyPlaceholderB3 {
}
