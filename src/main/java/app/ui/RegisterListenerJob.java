/*
 * Stores a listener with its filter, priority and sticky flag in SSCEventCenter's shared map under
 * a key, as a coroutine body that returns Unit. invoke rebuilds the job with all five captured
 * values via create and runs invokeSuspend, whose single effect is the map write; from then on
 * dispatchEvent sees the entry and can launch deliveries to it.
 */
package app.ui;

import com.tiktok.ssc.event.EventFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tiktok.ssc.event.SSCEventCenter$registerListener$1", f = "SSCEventCenter.kt", l = {}, m = "invokeSuspend")
public final class RegisterListenerJob extends SuspendLambda implements Function2 {
    public final String $key;
    public final SSCEventListener $listener;
    public final EventFilter $filter;
    public final int $priority;
    public final boolean $sticky;

    public RegisterListenerJob(SSCEventListener sSCEventListener, EventFilter eventFilter, int i, boolean z, String str, Continuation<? super RegisterListenerJob> continuation) {
        super(2, (Continuation) continuation);
        this.$listener = sSCEventListener;
        this.$filter = eventFilter;
        this.$priority = i;
        this.$sticky = z;
        this.$key = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RegisterListenerJob(this.$listener, this.$filter, this.$priority, this.$sticky, this.$key, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RegisterListenerJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginAndName("SSCEventCenter@e397.registerListener$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // put replaces any wrapper already stored under the same key, so registering twice with
        // one key keeps only the newer listener and settings; ConcurrentHashMap lets this write
        // overlap a dispatch loop without a ConcurrentModificationException.
        SSCEventCenter.listeners.put(this.$key, new ListenerWrapper(this.$listener, this.$filter, this.$priority, this.$sticky));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SSCEventCenter@e397.registerListener$1");
        return unit;
    }
}
