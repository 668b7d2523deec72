/*
 * Returns the new_fps_monitor_exp integer from the ab_repo_cold_boot Keva repository, with 0 as
 * the default, reading it again on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FpsMonitorExpProvider extends Lambda implements Function0 {
    public FpsMonitorExpProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("new_fps_monitor_exp", 0);
    }
}
