/*
 * Resumption frame for a suspended filter emit. When resumed, invokeSuspend stores the value it
 * was handed in result, sets the top bit of label, and calls filterCollector.emit again with this
 * same frame as the continuation. The whole re-entry runs inside a named trace section. The return
 * value of emit is handed straight back to the coroutine machinery.
 */
package app.ui;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;


@DebugMetadata(m = "emit", c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget$updateStatusToNonSubscriberForbiddenLive$1$invokeSuspend$$inlined$filter$1$2", l = {223}, f = "SubscriptionTrialLiveCardWidget.kt")
public final class FilterEmitContinuation9 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilterCollector filterCollector;

    public FilterEmitContinuation9(FilterCollector filterCollector, Continuation continuation) {
        super(continuation);
        this.filterCollector = filterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SubscriptionTrialLiveCardWidget@31af.updateStatusToNonSubscriberForbiddenLive$1$invokeSuspend$$inlined$filter$1$2$1");
        result = obj;
        // OR-ing in the sign bit leaves the lower bits of label intact, so emit receives the same
        // frame with its label marked.
        label |= Integer.MIN_VALUE;
        Object emit = filterCollector.emit(null, this);
        TraceSection.end("SubscriptionTrialLiveCardWidget@31af.updateStatusToNonSubscriberForbiddenLive$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
