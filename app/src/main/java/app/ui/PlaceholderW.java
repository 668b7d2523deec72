/*
 * Empty final class carrying no state and no behavior.
 */
package app.ui;

public final class PlaceholderW {
}
