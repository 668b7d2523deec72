/*
 * Final class with an empty body and only the implicit constructor.
 */
package app.ui;

public final class PlaceholderO22 {
}
