/*
 * Empty final class that declares nothing beyond its implicit constructor.
 */
package app.ui;

public final class PlaceholderW4 {
}
