/*
 * Final class with an empty body; it defines no state or behavior.
 */
package app.ui;

public final class PlaceholderEta2 {
}
