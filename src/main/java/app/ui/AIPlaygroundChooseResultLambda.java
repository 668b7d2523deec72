/*
 * Coroutine body that delivers a result intent and closes the current screen, without ever
 * suspending; invoke builds a fresh copy through create and runs invokeSuspend once. The intent
 * first gains the serialized photo list when there is one. It then goes either to the current
 * SelectMaterialScene with sceneResultCode, which finishes that scene, or to the activity with
 * activityResultCode, which finishes the activity and applies a custom exit transition.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene;
import com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.AIPlaygroundAIGCChooseResultImpl;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.mvtemplate.choosemedia.AIPlaygroundAIGCChooseResultImpl$onChosenResult$1$1$2", f = "AIPlaygroundAIGCChooseResultImpl.kt", l = {}, m = "invokeSuspend")
public final class AIPlaygroundChooseResultLambda extends SuspendLambda implements Function2 {
    public final int sceneResultCode;
    public final int activityResultCode;
    public final List<String> photoList;
    public final Intent resultIntent;
    public final AIPlaygroundAIGCChooseResultImpl chooseResultImpl;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AIPlaygroundChooseResultLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIPlaygroundAIGCChooseResultImpl@3555.onChosenResult$1$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value carries a failure; otherwise that value is not used.
        ResultUtils.throwOnFailure(obj);
        // An empty list adds no extra, so the receiver finds this key only when at least one photo
        // path exists.
        if (!this.photoList.isEmpty()) {
            this.resultIntent.putExtra("key_ai_playground_take_photo_bitmap", ListConverter.serialize(this.photoList));
        }
        NavigationHost2 findNavigationHost = FragmentManagerProvider.findNavigationHost(this.chooseResultImpl.activity);
        Unit unit = null;
        // With no navigation host, or with a host whose current scene is not a
        // SelectMaterialScene, the result goes to the activity itself.
        if (findNavigationHost == null || !(findNavigationHost.getScene() instanceof SelectMaterialScene)) {
            Activity activity = this.chooseResultImpl.activity;
            int i = this.activityResultCode;
            Intent intent = this.resultIntent;
            ApiCallHooks.setActivityResult(i, activity, intent, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDBbwJ/OleZzFPj3ST1tGjhQwmMMqzJdEOwCpOD0KK3qjRdojT584ZrQUanEs=", null));
            this.chooseResultImpl.activity.finish();
            FragmentManagerProvider.overridePendingTransition(this.chooseResultImpl.activity, R.anim.a4);
            unit = Unit.INSTANCE;
        } else {
            // getScene is read again for each step and null-checked each time, so setResult and
            // finish each run only if a scene is present at that moment.
            SceneHost4 scene = findNavigationHost.getScene();
            if (scene != null) {
                scene.setResult(this.sceneResultCode, this.resultIntent);
            }
            SceneHost4 scene2 = findNavigationHost.getScene();
            if (scene2 != null) {
                scene2.finish();
                // unit stays null, and the lambda returns null, only when the second getScene read
                // finds no scene.
                unit = Unit.INSTANCE;
            }
        }
        TraceLogger.end("AIPlaygroundAIGCChooseResultImpl@3555.onChosenResult$1$1$2");
        return unit;
    }

    public AIPlaygroundChooseResultLambda(List<String> list, Intent intent, AIPlaygroundAIGCChooseResultImpl aIPlaygroundAIGCChooseResultImpl, int i, int i2, Continuation<? super AIPlaygroundChooseResultLambda> continuation) {
        super(2, (Continuation) continuation);
        this.photoList = list;
        this.resultIntent = intent;
        this.chooseResultImpl = aIPlaygroundAIGCChooseResultImpl;
        // The first int argument becomes the scene code and the second the activity code;
        // AIPlaygroundFinishLambda takes its arguments in a different order.
        this.sceneResultCode = i;
        this.activityResultCode = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores obj and copies every captured value into a new instance bound to the given
        // continuation, which invoke then runs.
        return (Continuation<Unit>) (Continuation) new AIPlaygroundChooseResultLambda(this.photoList, this.resultIntent, this.chooseResultImpl, this.sceneResultCode, this.activityResultCode, (Continuation) continuation);
    }
}
