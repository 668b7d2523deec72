/*
 * Two mutable static fields hold the player state and screen mode, starting as PLAYER_IDLE and
 * PREVIEW, for any code that reads or sets them.
 */
package app.ui;

public final class PlayerStates {
    public static PlayerState9 playerState = PlayerState9.PLAYER_IDLE;
    public static ScreenMode2 screenMode = ScreenMode2.PREVIEW;
}
