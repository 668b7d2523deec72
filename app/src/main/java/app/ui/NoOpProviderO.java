/*
 * Exposes one shared ChatPolicy implementation that declares no members itself.
 */
package app.ui;

public final class NoOpProviderO implements ChatPolicy {

    public static final NoOpProviderO INSTANCE = new NoOpProviderO();
}
