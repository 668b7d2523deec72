/*
 * Resolves the active-status observers for a contact list inside a suspend lambda, returning the
 * producer's answer or EmptyList when the producer is absent or answers null. invoke creates a new
 * instance via create and executes its body immediately, between trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget$updatePanelContactList$1", f = "LongPressShareWidget.kt", l = {}, m = "invokeSuspend")
public final class LongPressShareContactsFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    public LongPressShareContactsFetcher(List<? extends IMContact> $contacts, Continuation<? super LongPressShareContactsFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LongPressShareWidget@6954.updatePanelContactList$1");
        IActiveStatusObserverProducer producer;
        List list;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Any failure in the resume result is thrown here, so no lookup happens after a failed
        // resume.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // The contacts are handed to getObservers directly; getObservers is skipped when there is
        // no producer.
        if (producer == null || (list = producer.getObservers(this.contacts)) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("LongPressShareWidget@6954.updatePanelContactList$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new LongPressShareContactsFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
