/*
 * Lambda that builds an OutreachFrequencyImpl2 from the application context and the
 * FrequencyProtocol held lazily in FrequencyProtocolHolder. The wrapped OutreachFrequencyImpl's
 * enabledLazy flag decides the executor argument.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.frequency.OutreachFrequencyImpl;
import com.ss.android.ugc.aweme.frequency.model.FrequencyProtocol;

import kotlin.jvm.functions.Function0;

public final class FrequencyControllerFactory extends LambdaBase implements Function0 {
    public final OutreachFrequencyImpl frequencyImpl;

    public FrequencyControllerFactory(OutreachFrequencyImpl outreachFrequencyImpl) {
        super(0);
        this.frequencyImpl = outreachFrequencyImpl;
    }

    @Override
    public final Object invoke() {
        AppContextHolder20.INSTANCE.getClass();
        Context appContext = AppContextHolder20.getAppContext();
        // The protocol comes from FrequencyRuleConfigLoader, which falls back to the default
        // protocol.
        FrequencyProtocol protocol = (FrequencyProtocol) FrequencyProtocolHolder.protocolLazy.getValue();
        OutreachFrequencyImpl impl = this.frequencyImpl;
        // When enabled, impl.executor is passed along; otherwise the executor argument is null.
        if (((Boolean) impl.enabledLazy.getValue()).booleanValue()) {
            return new OutreachFrequencyImpl2(appContext, protocol, impl.executor);
        }
        return new OutreachFrequencyImpl2(appContext, protocol, (HighPriorityTaskExecutor) null);
    }
}
