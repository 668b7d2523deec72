/*
 * Declares a final class that has no fields, methods or nested types.
 */
package app.ui;

public final class ShopRouteConstants {
}
