/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package app.ui;

public final class PlaceholderClass2 {
}
