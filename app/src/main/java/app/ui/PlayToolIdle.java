/*
 * Shared single idle instance of PlayToolState, adding no members of its own.
 */
package app.ui;

public final class PlayToolIdle extends PlayToolState {
    public static final PlayToolIdle INSTANCE = new PlayToolIdle();
}
