/*
 * Interface declaring no methods; INSTANCE refers to the ProviderSingleton object.
 */
package app.ui;

public interface Provider2 {
    public static final ProviderSingleton INSTANCE = ProviderSingleton.INSTANCE;
}
