/*
 * Decodes the packed long from PlayerJatoBootConfig into a JatoBoostConfig, logs it through
 * ActionLogger only when LIZ() is true, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.JatoBoostConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JatoBoostTaskOne extends BaseLambda implements Function0 {
    public JatoBoostTaskOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The lazy value must be a boxed Number; its long value is what gets decoded.
        JatoBoostConfig jatoBoostConfig = JatoBoostConfigParser.createConfig(((Number) PlayerJatoBootConfig.lazyValue.getValue()).longValue());
        if (jatoBoostConfig.LIZ()) {
            ActionLogger.log(jatoBoostConfig);
        }
        return Unit.INSTANCE;
    }
}
