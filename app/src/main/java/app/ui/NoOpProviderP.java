/*
 * Exposes one shared ChatPolicy implementation that declares no members itself.
 */
package app.ui;

public final class NoOpProviderP implements ChatPolicy {

    public static final NoOpProviderP INSTANCE = new NoOpProviderP();
}
