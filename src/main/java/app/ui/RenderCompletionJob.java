/*
 * Coroutine block that finishes rendering an image group. It turns off the loading state on every
 * item's view. It shows the views that have an image and hides the rest while keeping their layout
 * space. It then runs the onComplete callback once all items are updated. The block returns Unit
 * without suspending.
 */
package app.ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.ResumableBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.text2image.ImageRenderGroup$render$1$2", f = "ImageRenderGroup.kt", l = {}, m = "invokeSuspend")
public final class RenderCompletionJob extends SuspendLambdaBase implements Function2 {
    public final ImageRenderGroup group;
    public final Function0<Unit> onComplete;

    public RenderCompletionJob(ImageRenderGroup imageRenderGroup, Function0<Unit> function0, CoroutineContinuation<? super RenderCompletionJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.group = imageRenderGroup;
        this.onComplete = function0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageRenderGroup@b28b.render$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultChecks.throwOnFailure(obj);
        Iterator<ImageRenderItem> it = this.group.items.iterator();
        while (it.hasNext()) {
            ImageRenderItem next = it.next();
            next.imageView.setLoading(false);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps an empty slot's size,
            // so the group layout does not shift.
            ViewUtils.setVisibility(next.imageView, next.image != null ? 0 : 4);
        }
        this.onComplete.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageRenderGroup@b28b.render$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh copy bound to the continuation and runs its body with Unit.
        return ((ResumableBlock) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RenderCompletionJob(this.group, this.onComplete, (CoroutineContinuation) continuation);
    }
}
