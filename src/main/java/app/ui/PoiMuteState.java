/*
 * Process-wide mute mode, muted by default; isMuted compares it with MUTE.
 */
package app.ui;

public final class PoiMuteState {
    public static MuteMode mode = MuteMode.MUTE;

    public static boolean isMuted() {
        return mode == MuteMode.MUTE;
    }
}
