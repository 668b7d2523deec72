/*
 * One-argument suspend lambda that fetches active-status observers for a captured contact list. A
 * missing producer and a null reply both yield EmptyList, so the result is never null. The lookup
 * is bracketed by trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.effectshare.FriendsListComponent$bindActivityStatusObserver$1", f = "FriendsListComponent.kt", l = {}, m = "invokeSuspend")
public final class FriendsListActiveStatusFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    public FriendsListActiveStatusFetcher(List<? extends IMContact> $contacts, Continuation<? super FriendsListActiveStatusFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("FriendsListComponent@bc55.bindActivityStatusObserver$1");
        IActiveStatusObserverProducer producer;
        List list;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows any failure carried in the resume result before the lookup starts.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // The short-circuit order matters: getObservers runs only when a producer exists, and a
        // null reply falls back to EmptyList.
        if (producer == null || (list = producer.getObservers(this.contacts)) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("FriendsListComponent@bc55.bindActivityStatusObserver$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new FriendsListActiveStatusFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
