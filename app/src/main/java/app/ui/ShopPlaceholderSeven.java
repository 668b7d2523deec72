/*
 * Empty final class; it defines no fields, constructors or methods.
 */
package app.ui;

public final class ShopPlaceholderSeven {
}
