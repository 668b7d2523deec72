/*
 * Coroutine body that stores true in BulletinBoardRepo's store under the current board's id,
 * between trace begin and end markers; invoke builds a fresh copy through create and runs it at
 * once.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinSubscriberUnSubscribeAssem;

import excluded.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinSubscriberUnSubscribeAssem$buildView$legalStr$1", f = "BulletinSubscriberUnSubscribeAssem.kt", l = {}, m = "invokeSuspend")
public final class BulletinLegalStrSaveJob extends SuspendLambda implements Function2 {
    public final BulletinSubscriberUnSubscribeAssem assem;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinSubscriberUnSubscribeAssem@22a3.buildView$legalStr$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, so nothing is stored.
        ResultUtils.throwOnFailure(obj);
        BulletinBoardRepo bulletinBoardRepo = BulletinBoardRepo.INSTANCE;
        BulletinBoardParam boardParam = this.assem.getBoardParam();
        String str;
        // A missing board param and a null id both fall back to the same empty key, so every such
        // board shares one stored entry.
        if (boardParam == null || (str = boardParam.bulletinBoardId) == null) {
            str = "";
        }
        bulletinBoardRepo.getClass();
        // Running again just writes true once more under the same key.
        BulletinBoardRepo.getRepo().storeBoolean(str, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinSubscriberUnSubscribeAssem@22a3.buildView$legalStr$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BulletinLegalStrSaveJob(BulletinSubscriberUnSubscribeAssem assem, Continuation<? super BulletinLegalStrSaveJob> continuation) {
        super(2, (Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument is ignored; the copy keeps only the assem.
        return (Continuation<Unit>) (Continuation) new BulletinLegalStrSaveJob(this.assem, (Continuation) continuation);
    }
}
