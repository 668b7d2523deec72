/*
 * Deferred task bound to a live status manager component, a frontier config and a refresh flag.
 * When run, it flushes the component's live reporter and, if the config's replenishRegister flag
 * is set, reports the home live cards for the component's current feed list, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.FeedRegisterFrontierConfig;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedRegisterReplenishTask extends LambdaBase implements Function0 {
    public final FeedRegisterFrontierConfig config;
    public final FeedLiveStatusManagerComponent component;
    public final boolean refreshEnabled;

    public FeedRegisterReplenishTask(FeedRegisterFrontierConfig config, FeedLiveStatusManagerComponent component, boolean refreshEnabled) {
        super(0);
        this.component = component;
        this.config = config;
        this.refreshEnabled = refreshEnabled;
    }

    @Override
    public final Object invoke() {
        FeedLiveStatusManagerComponent comp = this.component;
        // The flag is read when the task runs, not when it is constructed.
        boolean replenish = this.config.replenishRegister;
        boolean refreshEnabled = this.refreshEnabled;
        // The flush happens on every run, before any reporting and regardless of the config flag.
        comp.getLiveReporter().flush();
        if (replenish) {
            comp.reportLiveCardsForHome(comp.getAwemeList(), refreshEnabled);
        }
        return Unit.INSTANCE;
    }
}
