/*
 * Empty final class that declares no fields, methods or constructors of its own.
 */
package app.ui;

public final class PlaceholderE13 {
}
