/*
 * Zero-argument action that links the pendant managers again. It gives the pendant manager's tab
 * callback to the cached task at index 0 when one exists, has the special-activity pendant view
 * try to register with feed clean ability, refreshes pendant visibility, and returns Unit.
 */
package app.ui;

import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager;
import com.bytedance.touchpoint.core.pendant.feed.FeedTimerPendantManger;
import com.bytedance.touchpoint.core.pendant.manager.SpecActPendantManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedTimerResumeAction extends Lambda implements Function0 {
    public FeedTimerResumeAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue2<FeedTimerPendantManger> feedTimerLazy = FeedTimerPendantManger.instance;
        BaseTimerPendantManager pendantManager = PendantManagerHolder.getPendantManager();
        // getCachedTask(0) may yield null, so the callback hookup is skipped then; the cast
        // requires a cached object to be a WatchTaskHost.
        WatchTaskHost watchTaskHost = (WatchTaskHost) IncentiveManagerHolder.INSTANCE.getCachedTask(0);
        if (watchTaskHost != null) {
            watchTaskHost.setTabCallback(pendantManager.tabCallback);
        }
        DeferredValue2<SpecActPendantManager> specActLazy = SpecActPendantManager.instanceLazy;
        SpecActManagerHolder.getManager().getPendantView().tryRegisterViewToFeedCleanAbility();
        PendantManagerHolder.getPendantManager().refreshVisibility();
        return Unit.INSTANCE;
    }
}
