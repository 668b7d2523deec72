/*
 * Suspend lambda that returns active-status observers for a fixed contact list. It asks the loaded
 * producer and falls back to EmptyList when no producer exists or the producer yields null. Trace
 * begin and end calls mark the lookup. Each invoke runs a fresh copy made by create, so one
 * instance can be invoked repeatedly.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;

import java.util.List;

import coroutines.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem$panelModelCallback$2$1$onLoadComplete$1", f = "MixStudioShareDMAssem.kt", l = {}, m = "invokeSuspend")
public final class MixStudioShareContactsFetcher extends SuspendLambda implements Function1 {
    public final List<IMContact> contacts;

    public MixStudioShareContactsFetcher(List<? extends IMContact> $contacts, Continuation<? super MixStudioShareContactsFetcher> $completion) {
        super(1, (Continuation) $completion);
        this.contacts = (List<IMContact>) $contacts;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("MixStudioShareDMAssem@5d55.panelModelCallback$2$1$onLoadComplete$1");
        IActiveStatusObserverProducer producer;
        List list;
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failure from the resume result; otherwise the body continues without
        // suspending.
        CoroutineResults.throwOnFailure($result);
        producer = ActiveStatusObserverProducerLoader.getProducer();
        // getObservers receives the stored list unchanged and is called only when a producer
        // exists.
        if (producer == null || (list = producer.getObservers(this.contacts)) == null) {
            list = EmptyList.INSTANCE;
        }
        TraceLogger.end("MixStudioShareDMAssem@5d55.panelModelCallback$2$1$onLoadComplete$1");
        return list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return (Continuation) new MixStudioShareContactsFetcher(this.contacts, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationBase) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
