/*
 * Hands a bitmap to a callback, reading it from a shared Ref.ObjectRef box when the lambda runs
 * rather than when it is built. invoke copies the lambda via create with the new continuation and
 * runs invokeSuspend with Unit inside a TraceLogger span.
 */
package app.ui;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/** Suspend lambda for NoticeBoardDialogPresenter.saveDraft that passes the held bitmap to the callback. */
@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.noticedialog.NoticeBoardDialogPresenter$saveDraft$2$1", f = "NoticeBoardDialogPresenter.kt", l = {}, m = "invokeSuspend")
public final class SaveDraftBitmapAction extends SuspendLambda implements Function2 {

    public final Function1<Bitmap, Unit> callback;
    // Shared with whoever created the box; every copy from create holds this same box, so whatever
    // is in box.element at run time is what the callback sees.
    public final Ref.ObjectRef<Bitmap> box;

    public SaveDraftBitmapAction(Continuation c,
                                 Function1 callback,
                                 Ref.ObjectRef box) {
        super(2, c);
        this.callback = callback;
        this.box = box;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Keeps the constructor's order of continuation, callback, box; the value argument is
        // ignored.
        return (Continuation) new SaveDraftBitmapAction((Continuation) completion,
                callback, box);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Unit.INSTANCE as the result means the failure check below does not throw here.
        return ((SaveDraftBitmapAction) (Object) create(s, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NoticeBoardDialogPresenter@7d74.saveDraft$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // element is read here, at run time; if it is still null, the callback receives null.
        callback.invoke(box.element);
        TraceLogger.end("NoticeBoardDialogPresenter@7d74.saveDraft$2$1");
        return Unit.INSTANCE;
    }
}
