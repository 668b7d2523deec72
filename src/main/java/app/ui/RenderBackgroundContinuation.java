/*
 * Coroutine body that sets a prepared GradientDrawable as a thumbnail view's background and marks
 * that background as ready. create copies the view and drawable into a new instance for a fresh
 * continuation, and invoke runs the copy with Unit. It finishes in one call and returns Unit.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.view.RenderThumbnailView$renderBackground$1$1$1", f = "RenderThumbnailView.kt", l = {}, m = "invokeSuspend")
public final class RenderBackgroundContinuation extends SuspendLambda implements Function2 {

    public final GradientDrawable $drawable;

    public final ThumbnailImageView $sticky;

    public RenderBackgroundContinuation(ThumbnailImageView thumbnailImageView, GradientDrawable gradientDrawable, Continuation<? super RenderBackgroundContinuation> continuation) {
        this.$sticky = thumbnailImageView;
        this.$drawable = gradientDrawable;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenderBackgroundContinuation(this.$sticky, this.$drawable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.traceBegin("RenderThumbnailView@90ac.renderBackground$1$1$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ThumbnailImageView thumbnailImageView = this.$sticky;
        // The flag is set before setBackground, so it already reads true once the new background
        // is in place.
        thumbnailImageView.backgroundReady = true;
        thumbnailImageView.setBackground(this.$drawable);
        Unit unit = Unit.INSTANCE;
        TraceSection.traceEnd("RenderThumbnailView@90ac.renderBackground$1$1$1");
        return unit;
    }
}
