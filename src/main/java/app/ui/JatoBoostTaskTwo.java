/*
 * Reads the long from PlayerJatoViewAdapterConfig, decodes it into a JatoBoostConfig, and logs
 * that config through ActionLogger when LIZ() returns true; the result is always Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.JatoBoostConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JatoBoostTaskTwo extends BaseLambda implements Function0 {
    public JatoBoostTaskTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        JatoBoostConfig jatoBoostConfig = JatoBoostConfigParser.createConfig(((Number) PlayerJatoViewAdapterConfig.lazyValue.getValue()).longValue());
        // When LIZ() is false, the decoded config is dropped.
        if (jatoBoostConfig.LIZ()) {
            ActionLogger.log(jatoBoostConfig);
        }
        return Unit.INSTANCE;
    }
}
