/*
 * Delivers a nine-patch load failure to a DownloadCallback as a coroutine block. invoke builds a
 * fresh copy through create and runs it, and invokeSuspend passes the stored throwable to
 * onFailed. The block returns Unit when a callback was given and null when the callback is null,
 * in which case it does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinNinePatchUtil$loadNinePatchDrawable$7", f = "BulletinNinePatchUtil.kt", l = {}, m = "invokeSuspend")
public final class NinePatchFailedContinuation extends SuspendLambda implements Function2 {
    public final DownloadCallback $callback;
    public final Throwable $throwable;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinNinePatchUtil@e52f.loadNinePatchDrawable$7");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, before any callback runs.
        ResultKt.throwOnFailure(obj);
        DownloadCallback downloadCallback = this.$callback;
        Unit unit;
        if (downloadCallback != null) {
            downloadCallback.onFailed(this.$throwable);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceSection.end("BulletinNinePatchUtil@e52f.loadNinePatchDrawable$7");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance that create builds with the given continuation, not this
        // object.
        return ((a) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public NinePatchFailedContinuation(DownloadCallback callback, Throwable throwable, Continuation<? super NinePatchFailedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = callback;
        this.$throwable = throwable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NinePatchFailedContinuation(this.$callback, this.$throwable, (Continuation) continuation);
    }
}
