/*
 * Coroutine body that reads the player's current frame as a bitmap and hands it, with a callback
 * and the component, to a runnable posted through the crop preview view. create builds a fresh
 * copy bound to a new continuation, and invoke runs that copy's body. invokeSuspend does all its
 * work in one pass and returns Unit without suspending. Both exits close the trace section it
 * opens.
 */
package app.ui;

import Y.ARunnableS68S0300000_28;

import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import coroutine.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@ContinuationDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.video.crop.CropAlignComponent$showCover$1", f = "CropAlignComponent.kt", l = {}, m = "invokeSuspend")
public final class CropCoverContinuation extends SuspendLambdaBase implements Function2 {
    public final Function0<Unit> function;
    public final CropAlignComponent presenter;

    public CropCoverContinuation(CropAlignComponent cropAlignComponent, Function0<Unit> function0, Resumable<? super CropCoverContinuation> continuation) {
        super(2, (Resumable) continuation);
        this.presenter = cropAlignComponent;
        this.function = function0;
    }

    @Override
    public final Resumable<Unit> create(Object obj, Resumable<?> continuation) {
        // Copies the captured component and callback into a new instance so each start gets its
        // own continuation; the obj argument is ignored.
        return (Resumable<Unit>) (Resumable) new CropCoverContinuation(this.presenter, this.function, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendBlock) (Object) create(obj, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This begin is paired with an end on each of the two return paths below; a new return
        // must end the section too.
        TraceSection.begin("CropAlignComponent@bf47.showCover$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure carried by the resumed value is rethrown here, before any frame is read.
        ResultChecks.throwOnFailure(obj);
        Player3 nleApi3 = this.presenter.getNleApi3();
        // If the player API or its holder is missing, nothing is posted and the callback is not
        // run from here.
        if (nleApi3 != null) {
            EditorPlayerHolder editorPlayerHolder = nleApi3.getEditorPlayerHolder();
            if (editorPlayerHolder != null) {
                Bitmap bitmap = editorPlayerHolder.getPlayerRenderer().getCurrentFrame(-1);
                CropAlignComponent cropAlignComponent = this.presenter;
                // The bitmap is read on the coroutine's thread, then passed with the callback and
                // component to a runnable posted through the crop preview view.
                HandlerHook.viewPost(cropAlignComponent.cropPreview, new ARunnableS68S0300000_28(this.function, cropAlignComponent, bitmap, 13));
                Unit unit = Unit.INSTANCE;
                TraceSection.end("CropAlignComponent@bf47.showCover$1");
                return unit;
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("CropAlignComponent@bf47.showCover$1");
        return unit2;
    }
}
