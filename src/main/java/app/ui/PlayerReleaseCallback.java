/*
 * Shared singleton release callback whose onRelease does nothing.
 */
package app.ui;

public final class PlayerReleaseCallback implements ReleaseCallback {
    public static final PlayerReleaseCallback INSTANCE = new PlayerReleaseCallback();

    @Override
    public final void onRelease() {
    }
}
