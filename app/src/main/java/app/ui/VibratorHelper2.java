package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Plays a short haptic pattern on the context's vibrator: 0 a click (what buttons and swipes play),
 * 2 a light tick, any other a heavy click. Without a vibrator nothing happens.
 */
public final class VibratorHelper2 {
    private final Context context;

    public VibratorHelper2(Context context) {
        this.context = context;
    }

    public void playPattern(int pattern) {
        Object service = context == null ? null : context.getSystemService(Context.VIBRATOR_SERVICE);
        if (!(service instanceof Vibrator) || !((Vibrator) service).hasVibrator()) {
            return;
        }
        Vibrator vibrator = (Vibrator) service;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int effect = pattern == 0 ? VibrationEffect.EFFECT_CLICK
                    : pattern == 2 ? VibrationEffect.EFFECT_TICK : VibrationEffect.EFFECT_HEAVY_CLICK;
            vibrator.vibrate(VibrationEffect.createPredefined(effect));
        } else {
            vibrator.vibrate(pattern == 2 ? 10L : pattern == 0 ? 20L : 40L);
        }
    }

    public void vibrate(int pattern) {
        playPattern(pattern);
    }

    public void vibrate() {
        playPattern(0);
    }

    public void performHaptic(int pattern) {
        playPattern(pattern);
    }
}
