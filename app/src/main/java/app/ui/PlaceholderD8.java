/*
 * Empty final class: no fields, no methods, and it cannot be subclassed.
 */
package app.ui;

public final class PlaceholderD8 {
}
