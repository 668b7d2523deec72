/*
 * Exposes one shared ChatPolicy implementation that declares no members itself.
 */
package app.ui;

public final class NoOpProviderQ implements ChatPolicy {

    public static final NoOpProviderQ INSTANCE = new NoOpProviderQ();
}
