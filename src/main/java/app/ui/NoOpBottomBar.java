/*
 * A singleton bottom bar whose update does nothing, for callers that need a bottom bar.
 */
package app.ui;

public final class NoOpBottomBar implements ChatBottomBar {
    public static final NoOpBottomBar INSTANCE = new NoOpBottomBar();

    @Override
    public void update() {
    }
}
