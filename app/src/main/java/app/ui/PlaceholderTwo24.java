/*
 * Declares another empty final class, which likewise holds no fields or methods.
 */
package app.ui;

public final class PlaceholderTwo24 {
}
