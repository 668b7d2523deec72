package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(m = "emit", c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget$updateStatusToNonSubscriberForbiddenLive$1$invokeSuspend$$inlined$filter$1$2", l = {223}, f = "SubscriptionTrialLiveCardWidget.kt")
public final class FilterEmitContinuation9 extends _03Yr {
    public Object result;
    public int label;
    public final FilterCollector filterCollector;

    public FilterEmitContinuation9(FilterCollector filterCollector, _03KS continuation) {
        super(continuation);
        this.filterCollector = filterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("SubscriptionTrialLiveCardWidget@31af.updateStatusToNonSubscriberForbiddenLive$1$invokeSuspend$$inlined$filter$1$2$1");
        result = obj;
        // Keeps the resumed result and sets the sign bit of label, then re-enters
        // filterCollector.emit with this object and a null value.
        label |= Integer.MIN_VALUE;
        Object emit = filterCollector.emit(null, this);
        Trace.end("SubscriptionTrialLiveCardWidget@31af.updateStatusToNonSubscriberForbiddenLive$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
