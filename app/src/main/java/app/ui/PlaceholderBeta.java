/*
 * Final class declaring no members; it offers only the default constructor.
 */
package app.ui;

public final class PlaceholderBeta {
}
