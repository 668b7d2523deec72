/*
 * Empty final class; it declares no fields and no methods.
 */
package app.ui;

public final class PlaceholderC18 {
}
