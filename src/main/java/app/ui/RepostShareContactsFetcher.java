/*
 * Looks up active-status observers for a list of contacts as a suspend lambda and returns them.
 * EmptyList stands in when the producer is missing or returns null, so the caller gets a list in
 * both cases. invoke goes through create to a fresh instance and runs it directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostInternalShareCell$onLoadComplete$1", f = "RepostInternalShareCell.kt", l = {}, m = "invokeSuspend")
public final class RepostShareContactsFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    public RepostShareContactsFetcher(List<? extends IMContact> $contacts, Continuation<? super RepostShareContactsFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        List list;
        IActiveStatusObserverProducer producer;
        TraceLogger.begin("RepostInternalShareCell@5ea0.onLoadComplete$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the producer is loaded.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // The contacts go through ListUtils.copyContacts before getObservers sees them.
        if (producer == null || (list = producer.getObservers(ListUtils.copyContacts(this.contacts))) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("RepostInternalShareCell@5ea0.onLoadComplete$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new RepostShareContactsFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
