/*
 * Reads the invalidate-delay experiment value from the cold-boot A/B store on every invoke and
 * boxes it as an Integer, defaulting to 0 when unset.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubleColorBallExperimentProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("double_color_ball_invalidate_delay_experiment", 0));
    }

    public DoubleColorBallExperimentProvider() {
        super(0);
    }
}
