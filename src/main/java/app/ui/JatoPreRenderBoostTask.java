/*
 * Reads the shared JatoPlayConfig and, when both it and its preRenderConfig entry are present and
 * the entry's LIZ() check is true, passes the entry to ActionLogger; returns Unit either way.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.JatoBoostConfig;
import com.ss.android.ugc.aweme.video.experiment.JatoPlayConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JatoPreRenderBoostTask extends BaseLambda implements Function0 {
    public JatoPreRenderBoostTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        JatoPlayConfig playConfig = (JatoPlayConfig) JatoPlayConfigHolder.lazyValue.getValue();
        // A null holder value or a null preRenderConfig entry skips logging, and Unit is still
        // returned.
        if (playConfig != null) {
            JatoBoostConfig jatoBoostConfig = playConfig.preRenderConfig;
            if (jatoBoostConfig != null && jatoBoostConfig.LIZ()) {
                ActionLogger.log(jatoBoostConfig);
            }
        }
        return Unit.INSTANCE;
    }
}
