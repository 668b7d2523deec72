/*
 * Suspend block that runs when generation starts. It chooses the cover path and mask flag for the
 * loading overlay, shows the overlay, tells the logic component that generation has started and
 * clears the component's isGenerating flag. It completes without suspending and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundGenerateComponent$generateAndNavToLoadingPage$1$1$onStart$1", f = "AIPlaygroundGenerateComponent.kt", l = {}, m = "invokeSuspend")
public final class GenerateLoadingPageStartLambda extends SuspendLambda implements Function2 {
    public final boolean useSceneDraft;
    public final AIGCGenerationParam param;
    public final AIPlaygroundGenerateComponent component;

    // The argument order differs from the field order: the continuation comes third and
    // useSceneDraft last, and create keeps to that order.
    public GenerateLoadingPageStartLambda(AIPlaygroundGenerateComponent component, AIGCGenerationParam aIGCGenerationParam, Continuation continuation, boolean useSceneDraft) {
        super(2, continuation);
        this.param = aIGCGenerationParam;
        this.component = component;
        this.useSceneDraft = useSceneDraft;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AIGCGenerationParam aIGCGenerationParam = this.param;
        return (Continuation<Unit>) (Continuation) new GenerateLoadingPageStartLambda(this.component, aIGCGenerationParam, continuation, this.useSceneDraft);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIPlaygroundGenerateComponent@1d45.generateAndNavToLoadingPage$1$1$onStart$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // TEXT_TO_VIDEO gets an empty cover path, so no cover image is shown; every other
        // generation type uses the request's imagePath.
        String str = this.param.aiPlaygroundGenerateParams.aiPlaygroundGenerationType != AIGenerationType.TEXT_TO_VIDEO ? this.param.imagePath : "";
        UploadImageParam firstImage;
        // The mask is true only when the cover path is non-empty and the first image in the
        // generate list has showMask set. An empty path stops the check before the list is read,
        // and an empty list gives false.
        boolean z = str.length() > 0
                && (firstImage = ListUtils17.firstOrNull(this.param.aiPlaygroundGenerateParams.aiPlaygroundGenerateImageList)) != null
                && firstImage.showMask;
        // useSceneDraft passes straight through as the sceneDraft argument of showLoading.
        component.getLoadingApi().showLoading(true, str, z, useSceneDraft);
        component.getLogicApi().onGenerationStarted();
        // isGenerating is cleared only after the overlay is shown and the start is reported, so
        // the flag stays set while those calls run.
        component.isGenerating = false;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIPlaygroundGenerateComponent@1d45.generateAndNavToLoadingPage$1$1$onStart$1");
        return unit;
    }
}
