/*
 * Declares an empty final class with no constants or methods.
 */
package app.ui;

public final class CartConstants {
}
