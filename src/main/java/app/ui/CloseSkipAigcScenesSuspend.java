/*
 * Coroutine body that strips every SceneComposeFragment out of a NavigationScene. A first pass
 * over the scene list picks out matching scenes into a separate list. A second pass removes each
 * of them, so no remove happens while the original list is being walked. Other scenes are left
 * alone, and with no match the stack is unchanged. A failed input result stops the body before any
 * scene is touched.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.util.SkipAIGCLoadComponent$closeScene$1", f = "SkipAIGCLoadComponent.kt", l = {}, m = "invokeSuspend")
public final class CloseSkipAigcScenesSuspend extends SuspendLambda implements Function2 {
    public final NavigationScene $scene;

    public CloseSkipAigcScenesSuspend(NavigationScene navigationScene, Continuation<? super CloseSkipAigcScenesSuspend> continuation) {
        super(2, continuation);
        this.$scene = navigationScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance tied to the same navigation scene, which invoke then runs with
        // Unit.
        return (Continuation<Unit>) (Continuation) new CloseSkipAigcScenesSuspend(this.$scene, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuationImpl) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object mResult) {
        TraceLogger.begin("SkipAIGCLoadComponent@d3a7.closeScene$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(mResult);
        List<Scene> sceneList = this.$scene.getSceneList();
        // Collecting first, then removing, keeps the scene list from changing under the loop that
        // reads it.
        ArrayList<Scene> matching = new ArrayList<>();
        for (Scene item : sceneList) {
            if (item instanceof SceneComposeFragment) {
                matching.add(item);
            }
        }
        NavigationScene navigationScene = this.$scene;
        for (Scene scene : matching) {
            // Scenes are removed in the order the list gave them.
            navigationScene.remove(scene);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SkipAIGCLoadComponent@d3a7.closeScene$1");
        return unit;
    }
}
