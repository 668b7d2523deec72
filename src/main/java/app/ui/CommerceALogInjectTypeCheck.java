/*
 * Lazy-value loader that is true only when the shared commerce log config's injectType equals 1;
 * any other number gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.experiment.CommerceALogConfig;

import kotlin.jvm.functions.Function0;

public final class CommerceALogInjectTypeCheck extends Lambda implements Function0<Boolean> {

    public CommerceALogInjectTypeCheck() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        CommerceALogConfig config = (CommerceALogConfig) CommerceALogHolder.commerceALogLazy.getValue();
        return config.injectType == 1;
    }
}
