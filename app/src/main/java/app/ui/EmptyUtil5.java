/*
 * An empty final class that other classes cannot extend or override.
 */
package app.ui;

public final class EmptyUtil5 {
}
