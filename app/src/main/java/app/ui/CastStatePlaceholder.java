/*
 * Empty final class with no fields or methods, and it cannot be subclassed.
 */
package app.ui;

public final class CastStatePlaceholder {
}
