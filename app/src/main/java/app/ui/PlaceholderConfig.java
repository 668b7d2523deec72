/*
 * Empty final class that holds no fields or methods.
 */
package app.ui;

public final class PlaceholderConfig {
}
