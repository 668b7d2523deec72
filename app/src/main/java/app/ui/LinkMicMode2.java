/*
 * Lists four link-mic modes, including an UNKNOWN fallback, with no attached values.
 */
package app.ui;

public enum LinkMicMode2 {
	MULTI_GUEST,
    CO_HOST,
    GAME_DUAL_DEVICE,
    UNKNOWN;

    private LinkMicMode2() {
    }
}
