/*
 * Empty final class with no fields or methods to use.
 */
package app.ui;

public final class PlaceholderO {
}
