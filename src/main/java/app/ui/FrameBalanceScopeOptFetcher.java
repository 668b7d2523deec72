/*
 * Reads the scope-option setting as a Long, passing 0L; there is no catch, so an exception from
 * the settings provider reaches the caller.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FrameBalanceScopeOptFetcher extends _0mlQ implements Function0<Long> {

    public FrameBalanceScopeOptFetcher() {
        super(0);
    }

    @Override
    public final Long invoke() {
        Long configLong = SettingsProvider.getPrimaryProvider().getConfigLong(
                "system_launch_do_frame_balance_scope_opt", 31744, 2, 0L, true);
        return configLong;
    }
}
