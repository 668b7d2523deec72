/*
 * Holds the High set of performance scoring tables, built once during class initialization. There
 * are piecewise curves for frame rate, stutter, load and battery, each with two extra floats, plus
 * grade thresholds and a maximum score of 100. The last floats of the four items are 0.3, 0.3, 0.0
 * and 0.4, which sum to 1.0.
 */
package app.ui;

import com.bytedance.android.livesdk.performance.PerfItemConfig;
import com.bytedance.android.livesdk.performance.ScorePiecewise;

import java.util.List;

public final class PerfScoreCurvesHigh {

    public static final PerfItemConfig frameRateScore;
    public static final PerfItemConfig stutterScore;
    public static final PerfItemConfig loadScore;
    public static final PerfItemConfig batteryScore;
    public static final List<Float> thresholds;
    public static final float maxScore;

    static {
        // In every curve the first values of the pieces ascend, and each list ends at 1000.
        frameRateScore =  new PerfItemConfig(
                ListUtils16.listOf(new ScorePiecewise[]{new ScorePiecewise(30.0F, 0.01666666F), new ScorePiecewise(40.0F, 0.03F), new ScorePiecewise(1000.0F, 0.01F)}),
                 0.000000F,  0.3000000F);

        // Stutter pieces have zero or negative second values, unlike the frame rate pieces.
        stutterScore =  new PerfItemConfig(
                ListUtils16.listOf(new ScorePiecewise[]{new ScorePiecewise(30.0F, 0.0F), new ScorePiecewise(35.0F, -0.02F), new ScorePiecewise(43.0F, -0.09375F), new ScorePiecewise(50.0F, -0.02142857F), new ScorePiecewise(1000.0F, -1.0F)}),
                 1.000000F,  0.3000000F);

        // Load pieces are identical to those in the Low set, and the last float is zero.
        loadScore =  new PerfItemConfig(
                ListUtils16.listOf(new ScorePiecewise[]{new ScorePiecewise(2.098F, -0.47664443F), new ScorePiecewise(2.733F, -0.15748031F), new ScorePiecewise(1000.0F, -0.03367003F)}),
                 1.000000F, 0.000000F);

        batteryScore =  new PerfItemConfig(
                ListUtils16.listOf(new ScorePiecewise[]{new ScorePiecewise(80.0F, -0.00125F), new ScorePiecewise(240.0F, -0.0025F), new ScorePiecewise(1000.0F, -0.00065789F)}),
                 1.000000F,  0.4000000F);

        // Four ascending cut points, 20, 40, 70 and 85, all below maxScore 100. The Low set uses
        // 60 and 80 in place of 70 and 85.
        thresholds =  ListUtils16.listOf(new Float[]{20.0F, 40.0F, 70.0F, 85.0F});
        maxScore = 100.0F;
    }
}
