/*
 * BiCallback that ignores both of its arguments and does nothing.
 */
package app.ui;

public final class NoOpBiCallback implements BiCallback {
    @Override
    public final void accept(Object first, Object second) {}
}
