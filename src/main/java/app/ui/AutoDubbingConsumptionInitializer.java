/*
 * Zero-argument callback that copies the server-pushed auto dubbing consumption flag from the
 * combine settings into the caption cache, substituting 0 when it is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.ClaCombineSettings;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoDubbingConsumptionInitializer extends LambdaBase implements Function0 {
    public final PushSettings pushSettings;

    public AutoDubbingConsumptionInitializer(PushSettings settings) {
        super(0);
        this.pushSettings = settings;
    }

    @Override
    public final Object invoke() {
        ClaCombineSettings cli = this.pushSettings.claCombineSettings;
        Integer autoDubbingConsumption = cli == null ? null : cli.enableAutoDubbingConsumption;
        // Example: null combine settings or a null flag both pass 0, while a pushed value of 1
        // passes 1.
        CaptionKevaCache.setAutoDubbingConsumptionState(autoDubbingConsumption == null ? 0 : autoDubbingConsumption);
        return Unit.INSTANCE;
    }
}
