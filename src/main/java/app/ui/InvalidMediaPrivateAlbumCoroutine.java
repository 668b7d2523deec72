/*
 * Suspend-lambda body that tears down selection state in the photo-choosing scene and closes it.
 * It resets the mixed video/image controller and clears the choose-all fragment's selection when
 * each is present, wipes the shared selection in MediaPickerHelper, refreshes the selector data in
 * full, then marks the scene as finishing and finishes it. invoke recreates the lambda with the
 * same scene through create and runs invokeSuspend, which rethrows a failed resume value before
 * any of this.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene$initChooseListener$allChooseListener$1$invalidMediaPrivateAlbum$1", f = "MvChoosePhotoScene.kt", l = {}, m = "invokeSuspend")
public final class InvalidMediaPrivateAlbumCoroutine extends SuspendLambda implements Function2 {
    public final MvChoosePhotoScene scene;

    public InvalidMediaPrivateAlbumCoroutine(MvChoosePhotoScene mvChoosePhotoScene, Continuation<? super app.ui.InvalidMediaPrivateAlbumCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scene = mvChoosePhotoScene;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((app.ui.InvalidMediaPrivateAlbumCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new app.ui.InvalidMediaPrivateAlbumCoroutine(this.scene, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MvChoosePhotoScene@c985.initChooseListener$allChooseListener$1$invalidMediaPrivateAlbum$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        VideoImageMixedController videoImageMixedController = this.scene.videoImageMixedController;
        // Either component may be absent; each is skipped when null rather than failing.
        if (videoImageMixedController != null) {
            videoImageMixedController.reset();
        }
        MediaChooseFragment mediaChooseFragment = this.scene.chooseAllFragment;
        if (mediaChooseFragment != null) {
            mediaChooseFragment.clearSelectionState();
        }
        MediaPickerHelper.INSTANCE.getClass();
        // MediaPickerHelper state is static, so this clears the selection for every user of that
        // helper, not just this scene.
        MediaPickerHelper.selectedIndex = -1;
        MediaPickerHelper.selectedItems.clear();
        this.scene.fullRefreshMediaSelectorData();
        MvChoosePhotoScene mvChoosePhotoScene = this.scene;
        // The finishing flag is set before finishScene runs, so code reached from finishScene
        // already sees it as true.
        mvChoosePhotoScene.isFinishingScene = true;
        mvChoosePhotoScene.finishScene(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MvChoosePhotoScene@c985.initChooseListener$allChooseListener$1$invalidMediaPrivateAlbum$1");
        return unit;
    }
}
