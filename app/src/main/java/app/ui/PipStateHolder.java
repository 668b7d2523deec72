/*
 * Exposes one shared instance of a class that has no state.
 */
package app.ui;

public final class PipStateHolder {
    public static final PipStateHolder INSTANCE = new PipStateHolder();
}
