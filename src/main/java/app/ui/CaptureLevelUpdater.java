/*
 * Sets the effect level to 15 for capture modes 0 or 3, or whenever flag is set; otherwise the
 * level is 11 if LJJIII holds and 14 if not.
 */
package app.ui;

public final class CaptureLevelUpdater {
    public static void applyLevel(EffectEngine effect, SessionContext2 sdk, boolean flag) {
        int captureMode = sdk.sdkSetting.captureBase.videoCapture.LJJJJLI();
        int level;
        if (captureMode == 0 || captureMode == 3 || flag) {
            level = 15;
        } else {
            level = sdk.streamConfig.LJJIII ? 11 : 14;
        }
        effect.setLevel(level);
    }
}
