/*
 * Holds the Low set of performance scoring tables, built once during class initialization. There
 * are piecewise curves for frame rate, stutter, load and battery, plus thresholds and a maximum
 * score of 100.
 */
package app.ui;

import com.bytedance.android.livesdk.performance.PerfItemConfig;
import com.bytedance.android.livesdk.performance.ScorePiecewise;

import java.util.List;

public final class PerfScoreCurvesLow {


    public static final PerfItemConfig frameRateScore;
    public static final PerfItemConfig stutterScore;
    public static final PerfItemConfig loadScore;
    public static final PerfItemConfig batteryScore;
    public static final List<Float> thresholds;
    public static final float maxScore;


    static {
        // Frame rate pieces end at 1000 like the others, and every second value here is positive.
        frameRateScore = new PerfItemConfig(ListUtils16.listOf(new ScorePiecewise[]{new ScorePiecewise(20.0F, 0.00696822F), new ScorePiecewise(52.0F, 0.01508888F), new ScorePiecewise(1000.0F, 0.0472238F)}), 0.0000000F,  0.3000000F);
        stutterScore = new PerfItemConfig(ListUtils16.listOf(new ScorePiecewise[]{new ScorePiecewise(40.0F, -0.0025F), new ScorePiecewise(63.5F, -0.0279304F), new ScorePiecewise(66.0F, -0.09744F), new ScorePiecewise(1000.0F, -1.0F)}), 1.0000000F,  0.3000000F);
        // Load pieces match the High set exactly.
        loadScore = new PerfItemConfig(ListUtils16.listOf(new ScorePiecewise[]{new ScorePiecewise(2.098F, -0.47664443F), new ScorePiecewise(2.733F, -0.15748031F), new ScorePiecewise(1000.0F, -0.03367003F)}), 1.0000000F,  0.0000000F);
        // Battery has four pieces here and three in the High set.
        batteryScore = new PerfItemConfig(ListUtils16.listOf(new ScorePiecewise[]{new ScorePiecewise(30.0F, -0.0125943F), new ScorePiecewise(150.0F, -0.0024685F), new ScorePiecewise(411.0F, -0.0008383F), new ScorePiecewise(1000.0F, -0.000182F)}), 1.0000000F,  0.4000000F);
        // Thresholds 20, 40, 60 and 80 ascend and stay below maxScore.
        thresholds = ListUtils16.listOf(new Float[]{20.0F, 40.0F, 60.0F, 80.0F});
        maxScore = 100.0F;
    }

}
