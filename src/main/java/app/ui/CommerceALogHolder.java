/*
 * Groups a default commerce log config with four lazy values: one loads the config from the
 * provider, and the other three derive the inject-type flag, event labels and ignored params from
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.experiment.CommerceALogConfig;

public final class CommerceALogHolder {

    public static final CommerceALogConfig commerceALogConfig = new CommerceALogConfig(0, null, null, 7, null);

    public static final LazyValue commerceALogLazy =
            LazyFactory.createLazy(new CommerceALogConfigLoader());

    public static final LazyValue injectTypeCheckLazy =
            LazyFactory.createLazy(new CommerceALogInjectTypeCheck());

    public static final LazyValue eventLabelsLazy =
            LazyFactory.createLazy(new CommerceALogEventLabels());

    public static final LazyValue ignoreParamsLazy =
            LazyFactory.createLazy(new CommerceALogIgnoreParams());

    /**
     * Reading this forces the inject-type lazy value, which in turn forces the config lazy value
     * on first use.
     */
    public static boolean isInjectTypeEnabled() {
        return (Boolean) injectTypeCheckLazy.getValue();
    }
}
