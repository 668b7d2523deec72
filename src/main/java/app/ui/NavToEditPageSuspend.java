/*
 * Coroutine body that hands generation results over to the edit page. First it writes the prompt
 * and media model into the current offline model by replacing it with a modified copy. Then it
 * sends a stop_record GoNextUiEvent to the record panel. Last, it dispatches
 * NavigateToEditFinished(false) to the view model. The model update is skipped when the context,
 * creative model or offline model is null, and the event is skipped when there is no record panel.
 * The dispatch itself sits outside all of those null checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent$navToEditPage$1$1$1", f = "AIGCGenerationComponent.kt", l = {}, m = "invokeSuspend")
public final class NavToEditPageSuspend extends SuspendLambda implements Function2 {
    public final AIGCGenerationComponent $asset;
    public final String $prompt;
    public final MediaModel $mediaModel;

    public NavToEditPageSuspend(AIGCGenerationComponent aigcGenerationComponent, String prompt, MediaModel mediaModel, Continuation<? super NavToEditPageSuspend> continuation) {
        super(2, continuation);
        this.$asset = aigcGenerationComponent;
        this.$prompt = prompt;
        this.$mediaModel = mediaModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NavToEditPageSuspend(this.$asset, this.$prompt, this.$mediaModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuationImpl) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object mResult) {
        TraceLogger.begin("AIGCGenerationComponent@e333.navToEditPage$1$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(mResult);
        ShortVideoContext shortVideoContext = this.$asset.getShortVideoContext();
        if (shortVideoContext != null) {
            CreativeModel creativeModel = shortVideoContext.creativeModel;
            if (creativeModel != null) {
                AIGCOfflineModel aigcOfflineModel = creativeModel.aigcOfflineModel;
                if (aigcOfflineModel != null) {
                    // Kotlin's synthetic defaults form of copy: the trailing int arguments are bit
                    // masks that choose which positional values are used and which are kept from
                    // the source model, so changing one argument may do nothing unless the mask
                    // agrees.
                    AIGCOfflineModel updatedModel = AIGCOfflineModel.copyWith$default(aigcOfflineModel, false, false, true, 0, 0, this.$prompt,
                            false, true, this.$mediaModel, false, -1073741829, 6655);
                    // The context is fetched a second time, and the copy is stored only if a
                    // creative model is still present on it.
                    ShortVideoContext currentContext = this.$asset.getShortVideoContext();
                    if (currentContext != null) {
                        CreativeModel currentCreativeModel = currentContext.creativeModel;
                        if (currentCreativeModel != null) {
                            currentCreativeModel.aigcOfflineModel = updatedModel;
                        }
                    }
                }
            }
        }
        // With no record panel, no stop event is sent, but the navigation dispatch below still
        // runs.
        RecordPanelApi recordControlApi = this.$asset.getRecordControlApi();
        if (recordControlApi != null) {
            recordControlApi.sendRecordEvent(new GoNextUiEvent("stop_record"));
        }
        // The view model is told that navigation finished whether or not the model update and the
        // event happened.
        this.$asset.getViewModel().dispatch(new NavigateToEditFinished(false));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGCGenerationComponent@e333.navToEditPage$1$1$1");
        return unit;
    }
}
