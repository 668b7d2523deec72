/*
 * Live modes: normal, three link-mic variants and two game modes.
 */
package app.ui;

public enum LiveMode2 {
    NORMAL_LIVE,
    LINKMIC_CO_HOST,
    LINKMIC_MULTI_GUEST,
    LINKMIC_UNKNOWN,
    GAME_LIVE,
    GAME_DUAL_DEVICE
}
