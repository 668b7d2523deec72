/*
 * Coroutine body that reopens a saved draft in the editor. When run, it looks up a draft by the
 * captured creation ID through the draft manager. If a draft is found, it launches the draft
 * editor from the captured activity with the request code, the current time and a start listener
 * built from the scene and the draft. If no draft matches, it returns without opening anything.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c =
                "com.ss.android.ugc.aweme.tools.mvtemplate.magic.I2VMagicTaskLoadingScene$go2EditFromDraft$1",
        f = "I2VMagicTaskLoadingScene.kt",
        l = {},
        m = "invokeSuspend")
public final class I2VGoToEditFromDraftAction
        extends SuspendLambda implements Function2 {
    public final String $creationId;
    public final Activity $activity;
    public final int $requestCode;
    public final I2VMagicLoadingScene $scene;

    // The request code is not read here; it is passed through unchanged to DraftEditLauncher.
    public I2VGoToEditFromDraftAction(
            String str,
            Activity activity,
            int i,
            I2VMagicLoadingScene i2VMagicLoadingScene,
            Continuation<? super I2VGoToEditFromDraftAction> continuation) {
        super(2, (Continuation) continuation);
        this.$creationId = str;
        this.$activity = activity;
        this.$requestCode = i;
        this.$scene = i2VMagicLoadingScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new I2VGoToEditFromDraftAction(
                this.$creationId,
                this.$activity,
                this.$requestCode,
                this.$scene,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((I2VGoToEditFromDraftAction) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VMagicTaskLoadingScene@bb43.go2EditFromDraft$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The draft is looked up only by creation ID; the other CreativeInfo fields and the query
        // flags are fixed values.
        AwemeDraft queryDraft =
                ServiceManager.get()
                        .getDraftServices()
                        .getDraftManager()
                        .queryDraft(
                                new DraftQueryParams2(
                                        new CreativeInfo(
                                                this.$creationId, 0, null),
                                        false,
                                        false,
                                        false,
                                        14));
        // A missing draft ends the body quietly with Unit; no error is raised and the scene gets
        // no callback.
        if (queryDraft == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("I2VMagicTaskLoadingScene@bb43.go2EditFromDraft$1");
            return unit;
        }
        Activity activity = this.$activity;
        int i = this.$requestCode;
        I2VMagicLoadingScene i2VMagicLoadingScene = this.$scene;
        // The current time is read at launch, after the query; the listener is built from the
        // scene and the same draft object being opened.
        DraftEditLauncher.launch(
                activity,
                queryDraft,
                i,
                System.currentTimeMillis(),
                null,
                new DraftEditStartListener2(i2VMagicLoadingScene, queryDraft));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("I2VMagicTaskLoadingScene@bb43.go2EditFromDraft$1");
        return unit2;
    }
}
