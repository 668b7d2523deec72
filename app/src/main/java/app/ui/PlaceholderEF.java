/*
 * Empty final class with no fields, constructors declared, or methods.
 */
package app.ui;

public final class PlaceholderEF {
}
