/*
 * Coroutine body that looks up active-status observers for the contacts bound at construction. It
 * returns the producer's list, or EmptyList when the producer or its result is null. Begin and end
 * trace calls wrap the lookup under a single label.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.more.components.ContactsListComponent$bindActivityStatusObserver$1", f = "ContactsListComponent.kt", l = {}, m = "invokeSuspend")
public final class ContactsListActiveStatusFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    // Arity 1 in the super call stands for the one continuation argument that invoke takes.
    public ContactsListActiveStatusFetcher(List<? extends IMContact> $contacts, Continuation<? super ContactsListActiveStatusFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ContactsListComponent@12ce.bindActivityStatusObserver$1");
        IActiveStatusObserverProducer producer;
        List list;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before the producer is touched.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // The stored list goes to getObservers as it is, with no ListUtils.copyContacts step.
        if (producer == null || (list = producer.getObservers(this.contacts)) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("ContactsListComponent@12ce.bindActivityStatusObserver$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new ContactsListActiveStatusFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
