/*
 * Coroutine body that prepares the canvas for an instant clone and hands it to a waiting caller.
 * invokeSuspend gets a cover path and a background image path from EditorStatusHelper. It builds a
 * CanvasVideoData whose clip and background lists both hold the cover, with a file-based
 * background, a forward extra and a CanvasExtra with gestures enabled. It then resumes the
 * caller's continuation with the data paired with the cover path. There is no suspension point, so
 * the body runs to the end in one call.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.canvas.CanvasBackground;
import com.ss.android.ugc.aweme.canvas.CanvasExtra;
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.canvas.ForwardCanvasExtra;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 即刻克隆：准备画布视频数据并通过回调返回
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.external.composer.InstantCloneParser$prepareCanvasVideoData$1", f = "InstantCloneParser.kt", l = {}, m = "invokeSuspend")
public final class InstantClonePrepareCoroutine extends SuspendLambda implements Function2 {

    public final Context context;
    public final CreativeInfo info;

    // There are two continuations: completion belongs to this coroutine itself, while continuation
    // belongs to the caller and receives the result pair.
    public InstantClonePrepareCoroutine(Context context, CreativeInfo info, Continuation<? super Pair<CanvasVideoData, String>> continuation, Continuation<? super InstantClonePrepareCoroutine> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.info = info;
        this.continuation = (Continuation<Pair<CanvasVideoData, String>>) (Continuation) continuation;
    }

    public final Continuation<Pair<CanvasVideoData, String>> continuation;

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        // Each start gets a fresh instance carrying the same context, info and caller
        // continuation; the result argument is not used.
        return (Continuation<Unit>) (Continuation) new InstantClonePrepareCoroutine(context, info, continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // Starts the body with Unit as the resume value; the input argument only reaches create,
        // which does not use it.
        return ((InstantClonePrepareCoroutine) (Object) create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InstantCloneParser@3cac.prepareCanvasVideoData$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before any path lookup.
        ResultUtils.throwOnFailure(result);
        String cover = EditorStatusHelper.INSTANCE.getCoverPath(context, info);
        String coverPath = EditorStatusHelper.INSTANCE.getBackgroundPath(context, info);
        // Background type 3 is built from an image file, the background path, rather than from
        // colours.
        CanvasBackground canvasBackground = new CanvasBackground(3);
        canvasBackground.setFilePath(coverPath);
        // The cover path is both the single clip and the single background entry.
        CanvasVideoData data = new CanvasVideoData(CollectionsUtils.listOf(new String[]{cover}), CollectionsUtils.listOf(new String[]{cover}), canvasBackground, null, null, 0, null, 0, null, null, null, null, 4088, null);
        ForwardCanvasExtra extra = new ForwardCanvasExtra(7, 0, null,
                -1, false, null, null,
                null, -12f, null, null, 8, false, 1);


        // The extra carries the forward extra built above and turns on the four leading gesture
        // switches.
        CanvasExtra canvasExtra = new CanvasExtra(
                0,
                0,
                0,
                0,
                3000,
                0.15f,
                20f,
                false,
                new CanvasGestureConfig(true, true, true, true, false, 2, false, false, false),
                extra,
                1.0f,
                0,
                0
        );
        data.setExtra(canvasExtra);
        Pair<CanvasVideoData, String> result2 = new Pair<CanvasVideoData, String>(data, cover);
        Result2.constructor_impl(result2);
        // The caller's continuation is resumed directly with the pair, while the coroutine itself
        // finishes with Unit.
        continuation.resumeWith(result2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InstantCloneParser@3cac.prepareCanvasVideoData$1");
        return unit;
    }
}
