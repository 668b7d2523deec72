/*
 * Kotlin callback that recomputes a PublicScreenPresenter's refresh interval and writes the same
 * value to refreshInterval, appliedRefreshInterval and screenConfig.refreshIntervalTime. The
 * argument passed to invoke is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshIntervalUpdater2 implements Function1 {
    public final PublicScreenPresenter owner;
    public final boolean live;

    public RefreshIntervalUpdater2(PublicScreenPresenter owner, boolean live) {
        this.owner = owner;
        this.live = live;
    }

    @Override
    public Object invoke(Object arg) {
        PublicScreenPresenter presenter = owner;
        boolean isLive = live;
        // When the publish_screen_refresh adaptive feature is disabled, the interval comes
        // straight from the global adaptive params.
        if (LiveHostAutoAdaptiveParams.INSTANCE.isDisable("publish_screen_refresh")) {
            int publicScreenRefreshIntervalTime = LiveHostAutoAdaptiveParams.getValue().getPublicScreenRefreshIntervalTime();
            presenter.refreshInterval = publicScreenRefreshIntervalTime;
            presenter.appliedRefreshInterval = publicScreenRefreshIntervalTime;
            presenter.screenConfig.refreshIntervalTime = publicScreenRefreshIntervalTime;
        } else {
            // Otherwise the scene's consume interval is used, unless shouldUseSlowRefresh picks
            // the fixed 3000 for the live flag; a consume interval of 500 with slow refresh gives
            // 3000 in all three fields.
            PublicScreenParams40 publicScreenParam = PublicScreenPresenter.getPublicScreenParams(presenter.screenConfig.scene);
            int publicScreenRefreshIntervalTime2 = publicScreenParam.consumeInterval;
            if (presenter.shouldUseSlowRefresh(isLive)) {
                presenter.refreshInterval = 3000;
            } else {
                presenter.refreshInterval = publicScreenRefreshIntervalTime2;
            }
            int i = presenter.refreshInterval;
            presenter.appliedRefreshInterval = i;
            presenter.screenConfig.refreshIntervalTime = i;
        }
        return Unit.INSTANCE;
    }
}
