/*
 * Singleton load state with no equals, so it is compared by identity with INSTANCE.
 */
package app.ui;

public final class LoadStateReady extends LoadState52 {
    public static final LoadStateReady INSTANCE = new LoadStateReady();
}
