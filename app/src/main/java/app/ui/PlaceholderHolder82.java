/*
 * Declares an empty final class carrying no fields or methods.
 */
package app.ui;

public final class PlaceholderHolder82 {

}
