/*
 * Stateless class whose single shared instance is created eagerly into INSTANCE.
 */
package app.ui;

public final class ProviderSingleton {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
}
