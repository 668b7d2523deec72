/*
 * Empty final class in app.ui; it declares no fields or methods.
 */
package app.ui;

public final class PlaceholderTaskB {
}
