/*
 * Singleton load state with no equals, so it is compared by identity with INSTANCE.
 */
package app.ui;

public final class LoadStateIdle extends LoadState52 {
    public static final LoadStateIdle INSTANCE = new LoadStateIdle();
}
