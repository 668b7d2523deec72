/*
 * Coroutine body that preloads the mix-editing feature-extraction service obtained from
 * ServiceManager. It has no suspension points: invoke builds a fresh instance through create and
 * runs invokeSuspend at once, which returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene$onViewCreated$7", f = "MvChoosePhotoScene.kt", l = {}, m = "invokeSuspend")
public final class MvPhotoSceneExtractionTask extends SuspendLambda implements Function2 {
    public MvPhotoSceneExtractionTask(Continuation<? super MvPhotoSceneExtractionTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MvPhotoSceneExtractionTask(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MvPhotoSceneExtractionTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MvChoosePhotoScene@c985.onViewCreated$7");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed result passed in is rethrown here before any work, so preload runs only on a
        // successful resume.
        ResultUtils.throwOnFailure(obj);
        // The service is fetched from the ServiceManager instance again on every run.
        ServiceManager.get().getService(IMixEditingFeatureExtractionService.class).preload();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MvChoosePhotoScene@c985.onViewCreated$7");
        return unit;
    }
}
