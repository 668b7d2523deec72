/*
 * Wraps one call to StoryShootPreviewScene.onBitmapReady as a task that a launcher can start. The
 * constructor captures the bitmap, scene, timestamp and end callback. create copies them onto a
 * new instance bound to the given continuation, and invoke builds that copy and runs its body at
 * once.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.story.StoryGestureTransitionComponent$bypassExit$2$1", f = "StoryGestureTransitionComponent.kt", l = {}, m = "invokeSuspend")
public final class BypassExitTask extends _0mlP implements Function2 {

    public final Bitmap bitmap;

    public final StoryShootPreviewScene scene;

    public final long timestamp;

    public final Function0<Unit> onEnd;

    public BypassExitTask(Bitmap bitmap, StoryShootPreviewScene storyGestureTransitionComponent, long timestamp, Function0<Unit> function0, _03KS<? super BypassExitTask> continuation) {
        super(2, (_03KS) continuation);
        this.bitmap = bitmap;
        this.scene = storyGestureTransitionComponent;
        this.timestamp = timestamp;
        this.onEnd = function0;
    }

    @Override
    public final _03KS create(Object obj, _03KS continuation) {
        // Each run works on a fresh instance, but the bitmap, scene and callback references are
        // the same objects captured here.
        return new BypassExitTask(bitmap, scene, timestamp, onEnd, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BypassExitTask) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryGestureTransitionComponent@9bdd.bypassExit$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The trace section opened above is closed only after onBitmapReady returns, so if that
        // call throws, the end call is skipped.
        StoryShootPreviewScene.onBitmapReady(scene, timestamp, onEnd, this.bitmap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryGestureTransitionComponent@9bdd.bypassExit$2$1");
        return unit;
    }
}
