/*
 * Decodes the packed long from PlayerJatoReceiverConfig into a JatoBoostConfig and passes it to
 * ActionLogger when its LIZ() check is true; returns Unit either way.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.JatoBoostConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JatoBoostTaskFour extends BaseLambda implements Function0 {
    public JatoBoostTaskFour() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // For example, 123400050006 decodes to the fields 1234, 5 and 6.
        JatoBoostConfig jatoBoostConfig = JatoBoostConfigParser.createConfig(((Number) PlayerJatoReceiverConfig.lazyValue.getValue()).longValue());
        if (jatoBoostConfig.LIZ()) {
            ActionLogger.log(jatoBoostConfig);
        }
        return Unit.INSTANCE;
    }
}
