/*
 * Suspend-lambda body that asks the photo-choosing scene to refresh grey images in its media list,
 * then feeds that list into image-mode file preprocessing. invoke recreates the lambda through
 * create with the same scene and runs invokeSuspend, which rethrows a failed resume value first
 * and brackets the work with trace markers. It returns the list from the scene call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene$changeEPAIGCEntranceStatus$1$1$1", f = "MvChoosePhotoScene.kt", l = {}, m = "invokeSuspend")
public final class GreyImageCoroutine extends SuspendLambda implements Function2 {
    public final MvChoosePhotoScene scene;

    public GreyImageCoroutine(MvChoosePhotoScene mvChoosePhotoScene, Continuation<? super app.ui.GreyImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scene = mvChoosePhotoScene;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((app.ui.GreyImageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new app.ui.GreyImageCoroutine(this.scene, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MvChoosePhotoScene@c985.changeEPAIGCEntranceStatus$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // May be null; a null result is passed on to preprocessing as null and also returned.
        ArrayList<TikTokMediaModel> updateGreyImageToMediaList = this.scene.updateGreyImageToMediaList();
        // Preprocessing receives the ListUtils.copyList result rather than the list itself, while
        // the list returned below is the one from the scene; the flag is passed as true.
        this.scene.preProcessFileForImageMode(updateGreyImageToMediaList != null ? ListUtils.copyList(updateGreyImageToMediaList) : null, true);
        TraceLogger.end("MvChoosePhotoScene@c985.changeEPAIGCEntranceStatus$1$1$1");
        return updateGreyImageToMediaList;
    }
}
