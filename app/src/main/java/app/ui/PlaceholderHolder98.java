/*
 * An empty final class in app.ui that declares no fields or methods.
 */
package app.ui;

public final class PlaceholderHolder98 {
}
