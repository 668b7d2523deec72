/*
 * Returns true when the lazily loaded config's enablePrivateMediaImageRefresh is above zero. A
 * value of 1 gives true, and 0 or a negative value gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.experiment.TTIMImageRefreshConfig;

import kotlin.jvm.functions.Function0;

public final class PrivateMediaRefreshEnabled extends BaseLambda implements Function0 {

    public final Object invoke() {
        return ((TTIMImageRefreshConfig) ImageRefreshConfigHolder.configLazy.getValue()).enablePrivateMediaImageRefresh > 0;
    }

    public PrivateMediaRefreshEnabled() {
        super(0);
    }
}
