/*
 * Coroutine body that saves a captured bitmap through the effect snapshot manager, using the
 * context unwrapped from the view's context, and then hands the bitmap to recycle. create copies
 * the view, bitmap and flag into a new instance for each run, and invoke runs its body. The
 * recycle call sits in finally, so it runs even when saving throws, and that exception still
 * propagates.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.ECSuggestPageSnapShotManager$captureFragmentBitmap$1", f = "ECSuggestPageSnapShotManager.kt", l = {}, m = "invokeSuspend")
public final class FragmentBitmapCaptureAction extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    public final Bitmap bitmap;
    public final boolean flag;
    public final View view;

    public FragmentBitmapCaptureAction(View view, Bitmap bitmap, boolean z, Continuation<? super FragmentBitmapCaptureAction> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.bitmap = bitmap;
        this.flag = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FragmentBitmapCaptureAction(this.view, this.bitmap, this.flag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((FragmentBitmapCaptureAction) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECSuggestPageSnapShotManager@616.captureFragmentBitmap$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            EffectSnapshotManager manager = EffectSnapshotManager.INSTANCE;
            // The view's context is read only when the coroutine runs, not when it is built; if
            // this step throws, finally still recycles the bitmap.
            Context unwrapContext = ViewUtils5.unwrapContext(this.view.getContext());
            Bitmap bitmap = this.bitmap;
            boolean z = this.flag;
            // getClass on the singleton only forces a null check, because save is called
            // statically.
            manager.getClass();
            EffectSnapshotManager.save(unwrapContext, bitmap, z);
        } finally {
            // This runs on success and on failure, so once the body starts, the caller should
            // treat the bitmap as spent.
            ViewUtils5.recycle(this.bitmap);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECSuggestPageSnapShotManager@616.captureFragmentBitmap$1");
        return unit;
    }
}
