/*
 * Coroutine body that asks the active-status producer for observers covering the captured contacts
 * and returns them. Nothing in it suspends; invoke creates a copy via create and runs
 * invokeSuspend at once with Unit, and the result is the producer's list or, when the producer or
 * its answer is null, an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.fragment.DownloadAndShareFragment$updatePanelContactList$1", f = "DownloadAndShareFragment.kt", l = {}, m = "invokeSuspend")
public final class DownloadAndShareContactsLambda extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    @Override
    public final Object invoke(Object scope) {
        return ((CoroutineScope) create((Continuation) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DownloadAndShareFragment@cf8b.updatePanelContactList$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        IActiveStatusObserverProducer.Companion.getClass();
        IActiveStatusObserverProducer observerProducer = ActiveStatusProducerHolder.getProducer();

        // Default result; replaced only by a non-null list from getObservers.
        List observers = EmptyList2.INSTANCE;
        if (observerProducer != null) {
            List filtered = observerProducer.getObservers(contacts);
            if (filtered != null) {
                observers = filtered;
            }
        }

        TraceLogger.end("DownloadAndShareFragment@cf8b.updatePanelContactList$1");
        return observers;
    }

    public DownloadAndShareContactsLambda(List<? extends IMContact> contacts, Continuation<? super DownloadAndShareContactsLambda> continuation) {
        this.contacts = (List<IMContact>) contacts;
        super(1, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Builds a fresh instance around the new continuation with the same contacts, which invoke
        // then runs.
        return (Continuation<Unit>) (Continuation) new DownloadAndShareContactsLambda(contacts, (Continuation) continuation);
    }
}
