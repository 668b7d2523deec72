/*
 * Holds one eagerly created instance of a provider class that has no members of its own.
 */
package app.ui;

public final class DefaultActivityProvider implements PaymentProviderSource {
    public static final DefaultActivityProvider INSTANCE;

    static {
        DefaultActivityProvider provider = new DefaultActivityProvider();
        INSTANCE = provider;
    }
}
