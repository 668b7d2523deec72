/*
 * Suspend lambda that turns a captured contact list into active-status observers using the
 * producer from ActiveStatusProducerHolder. Its body never suspends: invoke builds a fresh
 * instance through create and runs invokeSuspend straight away, which returns the producer's
 * observer list or an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelActivityStatusAssem$observeContactListChanges$2$1", f = "SharePanelActivityStatusAssem.kt", l = {}, m = "invokeSuspend")
public final class ActiveStatusSharePanelLambda extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    @Override
    public final Object invoke(Object scope) {
        return ((CoroutineScope) create((Continuation) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SharePanelActivityStatusAssem@917d.observeContactListChanges$2$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        IActiveStatusObserverProducer.Companion.getClass();
        IActiveStatusObserverProducer observerProducer = ActiveStatusProducerHolder.getProducer();

        // Starts from the empty list so a missing producer, or one returning null, still yields a
        // non-null result.
        List observers = EmptyList2.INSTANCE;
        if (observerProducer != null) {
            List filtered = observerProducer.getObservers(contacts);
            if (filtered != null) {
                observers = filtered;
            }
        }

        TraceLogger.end("SharePanelActivityStatusAssem@917d.observeContactListChanges$2$1");
        return observers;
    }

    public ActiveStatusSharePanelLambda(List<? extends IMContact> contacts, Continuation<? super ActiveStatusSharePanelLambda> continuation) {
        this.contacts = (List<IMContact>) contacts;
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each call yields a new instance tied to the given continuation, carrying over the
        // captured contacts.
        return (Continuation<Unit>) (Continuation) new ActiveStatusSharePanelLambda(contacts, (Continuation) continuation);
    }
}
