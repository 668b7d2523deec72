/*
 * Holds one shared instance, created once when the class first loads.
 */
package app.ui;

public final class ProductCardSingleton {
    public static final ProductCardSingleton INSTANCE = new ProductCardSingleton();
}
