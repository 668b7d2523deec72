/*
 * Empty final class with no fields or methods beyond those of Object.
 */
package app.ui;

public final class PlaceholderType05 {
}
