/*
 * Coroutine body that returns an unchanged result intent and closes the current screen, without
 * suspending; invoke creates a fresh copy through create and runs invokeSuspend. It routes the
 * result like AIPlaygroundChooseResultLambda but adds no photo extra and always returns Unit. A
 * current SelectMaterialScene receives sceneResultCode and is finished; otherwise the activity
 * gets activityResultCode, finishes and applies a custom transition.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene;
import com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.AIPlaygroundAIGCChooseResultImpl;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.AIPlaygroundAIGCChooseResultImpl$onChosenResult$1$2$1", f = "AIPlaygroundAIGCChooseResultImpl.kt", l = {}, m = "invokeSuspend")
public final class AIPlaygroundFinishLambda extends SuspendLambda implements Function2 {
    public final int sceneResultCode;
    public final Intent resultIntent;
    public final AIPlaygroundAIGCChooseResultImpl chooseResultImpl;
    public final int activityResultCode;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AIPlaygroundFinishLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIPlaygroundAIGCChooseResultImpl@3555.onChosenResult$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed resumed value before any result is delivered.
        ResultUtils.throwOnFailure(obj);
        NavigationHost2 findNavigationHost = FragmentManagerProvider.findNavigationHost(this.chooseResultImpl.activity);
        // A missing host, or a current scene other than SelectMaterialScene, sends the result to
        // the activity instead of the scene.
        if (findNavigationHost == null || !(findNavigationHost.getScene() instanceof SelectMaterialScene)) {
            Activity activity = this.chooseResultImpl.activity;
            int i = this.activityResultCode;
            Intent intent = this.resultIntent;
            ApiCallHooks.setActivityResult(i, activity, intent, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDBbwJ/OleZzFPj3ST1tGjhQwmMMqzJdEOwCpOD0KK3qjRdojT584ZrQUanEs=", null));
            this.chooseResultImpl.activity.finish();
            FragmentManagerProvider.overridePendingTransition(this.chooseResultImpl.activity, R.anim.a4);
        } else {
            // The scene is fetched again before each call and null-checked, so setResult and
            // finish each run only if a scene exists at that moment.
            SceneHost4 scene = findNavigationHost.getScene();
            if (scene != null) {
                scene.setResult(this.sceneResultCode, this.resultIntent);
            }
            SceneHost4 scene2 = findNavigationHost.getScene();
            if (scene2 != null) {
                scene2.finish();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIPlaygroundAIGCChooseResultImpl@3555.onChosenResult$1$2$1");
        return unit;
    }

    // Argument order is impl, scene code, intent, activity code, which differs from
    // AIPlaygroundChooseResultLambda; swapping the two ints would send the wrong code down each
    // path.
    public AIPlaygroundFinishLambda(AIPlaygroundAIGCChooseResultImpl aIPlaygroundAIGCChooseResultImpl, int i, Intent intent, int i2, Continuation<? super AIPlaygroundFinishLambda> continuation) {
        super(2, (Continuation) continuation);
        this.chooseResultImpl = aIPlaygroundAIGCChooseResultImpl;
        this.sceneResultCode = i;
        this.resultIntent = intent;
        this.activityResultCode = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores obj and rebuilds the lambda with the same captured values on the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new AIPlaygroundFinishLambda(this.chooseResultImpl, this.sceneResultCode, this.resultIntent, this.activityResultCode, (Continuation) continuation);
    }
}
