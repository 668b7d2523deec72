/*
 * Supplies the priority rules for resident threads. It returns threadPriorityConfigs from
 * getResidentConfig as the same list reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.boost.ThreadPriorityConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResidentPriorityGetter extends LambdaBase implements Function0<List<? extends ThreadPriorityConfig>> {
    public ResidentPriorityGetter() {
        super(0);
    }

    @Override
    public final List<? extends ThreadPriorityConfig> invoke() {
        // The result is whatever list the resident config holds at call time.
        return ThreadBoostConfigHolder.getResidentConfig().threadPriorityConfigs;
    }
}
