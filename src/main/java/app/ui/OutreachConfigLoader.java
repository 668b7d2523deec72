/*
 * Loads the outreach path event config from the outreach_path_event_config setting through the
 * primary settings provider. The same default, OutreachConfigProvider.config, is passed to that
 * lookup and also used when it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.signal.model.OutreachPathEventConfig;

import kotlin.jvm.functions.Function0;

public final class OutreachConfigLoader extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        Object result = SettingsManager.getPrimaryProvider().getValue(false,
                "outreach_path_event_config",
                0x7C00,
                OutreachPathEventConfig.class,
                OutreachConfigProvider.config,
                2);
        // Because of this null check, invoke never returns null.
        return result != null ? result : OutreachConfigProvider.config;
    }

    public OutreachConfigLoader() {
        super(0);
    }
}
