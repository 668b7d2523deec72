/*
 * Coroutine body that prepares the scene's edit model for publishing. create makes a fresh
 * instance for the same scene, invoke creates one and runs it at once, and invokeSuspend does the
 * work between trace begin and end markers, returning Unit without ever suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.image.ui.ImageEditRootScene$nextToPublish$2$1",
    f = "ImageEditRootScene.kt",
    l = {},
    m = "invokeSuspend")
public final class NextToPublishCoroutine extends SuspendLambda implements Function2 {

    public final ImageEditRootScene scene;

    public NextToPublishCoroutine(ImageEditRootScene scene, Continuation<? super NextToPublishCoroutine> completion) {
        super(2, (Continuation) completion);
        this.scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NextToPublishCoroutine(scene, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NextToPublishCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ImageEditRootScene@a14e.nextToPublish$2$1");
        // The returned marker is discarded, since this body never suspends.
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume rethrows here, after the trace has begun, so the matching trace end is
        // skipped.
        ResultUtils.throwOnFailure($result);
        VideoPublishEditModel value = scene.editModel;
        // The conditional passes the model through unchanged, so a null edit model is handed on as
        // null.
        PublishEditModelHelper.prepareForPublish(value == null ? null : value);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageEditRootScene@a14e.nextToPublish$2$1");
        return unit;
    }
}
