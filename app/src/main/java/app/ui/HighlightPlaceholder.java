/*
 * Empty final class with no fields or methods, and no behavior of its own.
 */
package app.ui;

public final class HighlightPlaceholder {
}
