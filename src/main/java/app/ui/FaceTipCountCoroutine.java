/*
 * Coroutine body that counts how often each face tip text is shown on the social avatar camera
 * page. It reads the current tip's string resource id from the index store and increments the
 * matching counter on the creation state. Ids outside the listed ones change nothing. The work
 * runs in one pass without suspending, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2$CameraPage$3$1$1", f = "SocialAvatarCameraSceneV2.kt", l = {}, m = "invokeSuspend")
public final class FaceTipCountCoroutine extends SuspendLambda implements Function2 {
    public final SocialAvatarCameraSceneV2 scene;
    public final IndexStore2 indexStore;

    public FaceTipCountCoroutine(SocialAvatarCameraSceneV2 socialAvatarCameraSceneV2, IndexStore2 indexStore2, Continuation<? super FaceTipCountCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scene = socialAvatarCameraSceneV2;
        this.indexStore = indexStore2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FaceTipCountCoroutine(this.scene, this.indexStore, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FaceTipCountCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAvatarCameraSceneV2@19c6.CameraPage$3$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed resume result before any counter is touched.
        ResultUtils.throwOnFailure(obj);
        int i = this.indexStore.getTextResId();
        // The ids are compared in order and only the first match is incremented, so one run adds
        // at most one to one counter.
        if (i == R.string.d4o) {
            this.scene.viewModel.creationState.d4oTipCount++;
        } else if (i == R.string.d4p) {
            this.scene.viewModel.creationState.d4pTipCount++;
        } else if (i == R.string.d4n) {
            this.scene.viewModel.creationState.d4nTipCount++;
        } else if (i == R.string.d4p) {
            this.scene.viewModel.creationState.d4nTipCount++;
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SocialAvatarCameraSceneV2@19c6.CameraPage$3$1$1");
        return unit;
    }
}
