/*
 * A coroutine body that sends the picker view model a PreviewPageIndexSet event carrying the index
 * of the captured item reference, between begin and end trace markers. create builds a fresh
 * instance for each start, holding the same captured view model and item reference. invoke creates
 * that instance and runs it at once with Unit. The body has no suspension point, so it runs
 * straight through and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.FullscreenMediaPreviewPageKt$FullscreenMediaPreviewPage$2$1$1", f = "FullscreenMediaPreviewPage.kt", l = {}, m = "invokeSuspend")
public final class FullscreenPreviewAction extends SuspendLambda implements Function2 {
    public final SocialMediaPickerViewModel $viewModel;
    public final FeedItemRef2 $itemRef;

    public FullscreenPreviewAction(SocialMediaPickerViewModel socialMediaPickerViewModel, FeedItemRef2 feedItemRef2, Continuation<? super FullscreenPreviewAction> continuation) {
        super(2, continuation);
        this.$viewModel = socialMediaPickerViewModel;
        this.$itemRef = feedItemRef2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance bound to its own completion; the captured view model
        // and item reference are shared by reference.
        return (Continuation<Unit>) (Continuation) new FullscreenPreviewAction(this.$viewModel, this.$itemRef, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((FullscreenPreviewAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed result holds a failure, so no event is sent in that case.
        ResultUtils.throwOnFailure(result);
        // The index is read when the body runs, not when the lambda is created.
        this.$viewModel.onEvent$social_creation_release(new PreviewPageIndexSet(this.$itemRef.getIndex()));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FullscreenMediaPreviewPageKt@a504.FullscreenMediaPreviewPage$2$1$1");
        return unit;
    }
}
