/*
 * Empty final class; nothing is declared inside it beyond the type.
 */
package app.ui;

public final class PlaceholderGamma2 {
}
