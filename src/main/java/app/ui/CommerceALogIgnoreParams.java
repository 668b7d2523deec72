/*
 * Lazy-value loader that returns the ignoreParams list of the shared commerce log config, obtained
 * through the holder's config lazy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.experiment.CommerceALogConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CommerceALogIgnoreParams extends Lambda implements Function0<List<String>> {

    public CommerceALogIgnoreParams() {
        super(0);
    }

    @Override
    public List<String> invoke() {
        CommerceALogConfig config = (CommerceALogConfig) CommerceALogHolder.commerceALogLazy.getValue();
        return config.ignoreParams;
    }
}
