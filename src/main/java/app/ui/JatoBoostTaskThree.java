/*
 * Reads the long from PlayerJatoPagerAdapterConfig, decodes it into a JatoBoostConfig, and logs
 * that config through ActionLogger when LIZ() returns true; the result is always Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.JatoBoostConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JatoBoostTaskThree extends BaseLambda implements Function0 {
    public JatoBoostTaskThree() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A value such as 20003 decodes to the fields 0, 2 and 3.
        JatoBoostConfig jatoBoostConfig = JatoBoostConfigParser.createConfig(((Number) PlayerJatoPagerAdapterConfig.lazyValue.getValue()).longValue());
        if (jatoBoostConfig.LIZ()) {
            ActionLogger.log(jatoBoostConfig);
        }
        return Unit.INSTANCE;
    }
}
