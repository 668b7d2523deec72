/*
 * Hands one event to one registered listener on the event center's scope and, for one-shot
 * subscriptions, starts the listener's removal. SSCEventCenter.dispatchEvent creates one of these
 * per listener whose filter lets the event through, passing that listener's map key; invoke copies
 * the subscription, event and key into a fresh instance via create and runs invokeSuspend with
 * Unit.
 */
package app.ui;

import com.tiktok.ssc.event.SSCEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tiktok.ssc.event.SSCEventCenter$postEvent$1$1", f = "SSCEventCenter.kt", l = {}, m = "invokeSuspend")
public final class PostEventJob extends SuspendLambda implements Function2 {
    public final SSCEvent $event;
    public final String $key;
    public final ListenerWrapper $subscription;

    public PostEventJob(ListenerWrapper listenerWrapper, SSCEvent sSCEvent, String str, Continuation<? super PostEventJob> continuation) {
        super(2, (Continuation) continuation);
        this.$subscription = listenerWrapper;
        this.$event = sSCEvent;
        this.$key = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostEventJob(this.$subscription, this.$event, this.$key, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PostEventJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginAndName("SSCEventCenter@e397.postEvent$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
            this.$subscription.listener.onEvent(this.$event);
            // One-shot listeners are unregistered after their first event.
            if (this.$subscription.once) {
                String str = this.$key;
                // The key passed in by dispatchEvent is what identifies the entry for
                // UnregisterListenerJob, which is started as a separate job on
                // SSCEventCenter.scope.
                CoroutineLauncher6.launch(SSCEventCenter.scope, null, null, new UnregisterListenerJob(str, null), 3);
            }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SSCEventCenter@e397.postEvent$1$1");
        return unit;
    }
}
