/*
 * Coroutine body that takes an unsubscribe view out of its loading state and makes it clickable
 * again, between trace begin and end markers; invoke builds a fresh copy through create and runs
 * it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinSubscriberUnSubscribeAssem;

import excluded.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinSubscriberUnSubscribeAssem$dismissLoading$1", f = "BulletinSubscriberUnSubscribeAssem.kt", l = {}, m = "invokeSuspend")
public final class BulletinDismissLoadingJob extends SuspendLambda implements Function2 {
    public final BulletinSubscriberUnSubscribeAssem assem;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinSubscriberUnSubscribeAssem@22a3.dismissLoading$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before the view is touched.
        ResultUtils.throwOnFailure(obj);
        this.assem.getUnSubscribeView().setLoading(false);
        this.assem.getUnSubscribeView().setClickable(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinSubscriberUnSubscribeAssem@22a3.dismissLoading$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance bound to the same assem, so no state carries over between
        // calls.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BulletinDismissLoadingJob(BulletinSubscriberUnSubscribeAssem assem, Continuation<? super BulletinDismissLoadingJob> continuation) {
        super(2, (Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; only the assem is carried into the copy.
        return (Continuation<Unit>) (Continuation) new BulletinDismissLoadingJob(this.assem, (Continuation) continuation);
    }
}
