/*
 * Returns true when the lazily loaded config's enablePublicVideoImageRefresh is above zero. A
 * value of 1 gives true, and 0 gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.experiment.TTIMImageRefreshConfig;

import kotlin.jvm.functions.Function0;

public final class PublicVideoRefreshEnabled extends BaseLambda implements Function0 {

    public final Object invoke() {
        return ((TTIMImageRefreshConfig) ImageRefreshConfigHolder.configLazy.getValue()).enablePublicVideoImageRefresh > 0;
    }

    public PublicVideoRefreshEnabled() {
        super(0);
    }
}
