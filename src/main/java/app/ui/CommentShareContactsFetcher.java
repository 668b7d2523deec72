/*
 * Suspend lambda that asks the active-status observer producer for the observers of a contact list
 * and returns them. It returns an empty list when no producer is loaded or the producer returns
 * null. invoke makes a fresh instance through create and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentInternalShareView$onLoadComplete$1", f = "CommentInternalShareView.kt", l = {}, m = "invokeSuspend")
public final class CommentShareContactsFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    public CommentShareContactsFetcher(List<? extends IMContact> $contacts, Continuation<? super CommentShareContactsFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        List list;
        IActiveStatusObserverProducer producer;
        TraceLogger.begin("CommentInternalShareView@aeff.onLoadComplete$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume result carries a failure; after that the body runs to its end
        // with no suspension point.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // The contacts pass through ListUtils.copyContacts before they reach getObservers.
        if (producer == null || (list = producer.getObservers(ListUtils.copyContacts(this.contacts))) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("CommentInternalShareView@aeff.onLoadComplete$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new CommentShareContactsFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
