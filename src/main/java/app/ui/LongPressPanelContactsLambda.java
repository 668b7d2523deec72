/*
 * Coroutine body that looks up the active-status observer producer and asks it for observers of
 * the captured contacts. It runs to completion in one step; invoke makes a new instance with
 * create and calls invokeSuspend with Unit, returning the observer list, or an empty list if the
 * producer is absent or answers null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.refactor.LongPressPanelContactList$updatePanelContactList$1", f = "LongPressPanelContactList.kt", l = {}, m = "invokeSuspend")
public final class LongPressPanelContactsLambda extends SuspendLambda implements Function1 {
    // Shared with every instance create builds, since the reference is passed along unchanged.
    public final List<IMContact> contacts;

    @Override
    public final Object invoke(Object scope) {
        return ((CoroutineScope) create((Continuation) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LongPressPanelContactList@8d1d.updatePanelContactList$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        IActiveStatusObserverProducer.Companion.getClass();
        IActiveStatusObserverProducer observerProducer = ActiveStatusProducerHolder.getProducer();

        // Keeps the result non-null on both fallback paths.
        List observers = EmptyList2.INSTANCE;
        if (observerProducer != null) {
            // getObservers receives the whole captured list in one call.
            List filtered = observerProducer.getObservers(contacts);
            if (filtered != null) {
                observers = filtered;
            }
        }

        TraceLogger.end("LongPressPanelContactList@8d1d.updatePanelContactList$1");
        return observers;
    }

    public LongPressPanelContactsLambda(List<? extends IMContact> contacts, Continuation<? super LongPressPanelContactsLambda> continuation) {
        this.contacts = (List<IMContact>) contacts;
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Carries the contacts into a new instance bound to the continuation supplied by invoke.
        return (Continuation<Unit>) (Continuation) new LongPressPanelContactsLambda(contacts, (Continuation) continuation);
    }
}
