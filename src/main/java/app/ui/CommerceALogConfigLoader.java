/*
 * Lazy-value loader that fetches the commerce log config from the primary provider under its key,
 * using the holder's default both as the fallback argument and when null comes back.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.experiment.CommerceALogConfig;

import kotlin.jvm.functions.Function0;

public final class CommerceALogConfigLoader extends Lambda implements Function0<CommerceALogConfig> {

    public CommerceALogConfigLoader() {
        super(0);
    }

    @Override
    public CommerceALogConfig invoke() {
        CommerceALogConfig fallback = CommerceALogHolder.commerceALogConfig;
        CommerceALogConfig config = AbConfigProvider.getPrimaryProvider()
                .getConfig(CommerceALogConfig.class, fallback, "commerce_alog_config", true);
        return config == null ? fallback : config;
    }
}
