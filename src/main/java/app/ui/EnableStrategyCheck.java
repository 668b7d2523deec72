/*
 * Returns true only when the holder's configs have enableStrategy set and residentSuspendConfigs
 * is non-empty, and false otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadBoostConfigs;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EnableStrategyCheck extends LambdaBase implements Function0 {
    public EnableStrategyCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ThreadBoostConfigs configs = ThreadBoostConfigHolder.getConfigs();
        boolean result = false;
        boolean enable = false;
        if (configs.enableStrategy) {
            // The suspend list is read only after enableStrategy passes, so a disabled strategy
            // never touches residentSuspendConfigs.
            if (!((List) ThreadBoostConfigHolder.residentSuspendConfigs.getValue()).isEmpty()) {
                enable = true;
            }

            if (enable) {
                result = true;
            }
        }

        return result;
    }
}
