/*
 * Suspend lambda that starts automatic music loading for a static image edit and returns Unit
 * without suspending. It sets up a loader with the captured edit model, the activity held both
 * directly and through a weak reference, and a zero start time. It then calls requestMusicProcess
 * with a VideoPublishCallback built from the model and the Boolean continuation. Two
 * ActionConsumer3 handlers are attached to the returned value, one holding the model and one the
 * continuation. create and invoke copy the captured values into a fresh instance and run it at
 * once.
 */
package app.ui;

import Y.ActionConsumer3;

import android.app.Activity;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.avatar.ChangAvatarActionStage$loadMusic$2$1$1", f = "ChangAvatarActionStage.kt", l = {}, m = "invokeSuspend")
public final class LoadMusicCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final VideoPublishEditModel model;
    // The Boolean continuation waiting on the music result, separate from the lambda's own
    // continuation passed to super.
    public final Continuation<Boolean> resultContinuation;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadMusicCoroutine(this.activity, this.model, this.resultContinuation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadMusicCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChangAvatarActionStage@89ff.loadMusic$2$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows when the lambda is resumed with a failure, so no loading starts in that case.
        ResultUtils.throwOnFailure(obj);
        StaticImageAutoMusicLoader staticImageAutoMusicLoader = new StaticImageAutoMusicLoader();
        Activity activity = this.activity;
        VideoPublishEditModel videoPublishEditModel = this.model;
        Activity activity2 = this.activity;
        staticImageAutoMusicLoader.editModel = videoPublishEditModel;
        staticImageAutoMusicLoader.hostActivity = activity;
        staticImageAutoMusicLoader.startMillis = 0L;
        staticImageAutoMusicLoader.activityRef = new WeakReference<>(activity2);
        // The model and the continuation are passed both to the publish callback and to the
        // attached handlers.
        StaticImageAutoMusicLoader.requestMusicProcess(staticImageAutoMusicLoader, null, new VideoPublishCallback(this.model, this.resultContinuation), false, false, false, null, 124).addCallbacks(new ActionConsumer3(this.model, 88), new ActionConsumer3(this.resultContinuation, 89));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChangAvatarActionStage@89ff.loadMusic$2$1$1");
        return unit;
    }

    public LoadMusicCoroutine(Activity activity, VideoPublishEditModel videoPublishEditModel, Continuation<? super Boolean> continuation, Continuation<? super LoadMusicCoroutine> continuation2) {
        // Arity 2 matches the two parameters of the Function2 this lambda implements.
        super(2, (Continuation) continuation2);
        this.activity = activity;
        this.model = videoPublishEditModel;
        this.resultContinuation = (Continuation<Boolean>) continuation;
    }
}
