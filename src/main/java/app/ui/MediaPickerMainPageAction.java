/*
 * A coroutine body built with a visibility flag and the picker view model. When the flag is false,
 * it sends the view model a DismissPreviewCallback(0) event; when the flag is true, it sends
 * nothing. In both cases it returns Unit between trace markers. create rebuilds the instance with
 * the same captured values for each start, and invoke runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.MediaPickerMainPageKt$MediaPickerMainPage$2$1", f = "MediaPickerMainPage.kt", l = {}, m = "invokeSuspend")
public final class MediaPickerMainPageAction extends SuspendLambda implements Function2 {
    public final boolean $isVisible;
    public final SocialMediaPickerViewModel $viewModel;

    public MediaPickerMainPageAction(boolean isVisible, SocialMediaPickerViewModel socialMediaPickerViewModel, Continuation<? super MediaPickerMainPageAction> continuation) {
        super(2, continuation);
        this.$isVisible = isVisible;
        this.$viewModel = socialMediaPickerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance bound to its completion; the flag and the view model are
        // carried over unchanged.
        return (Continuation<Unit>) (Continuation) new MediaPickerMainPageAction(this.$isVisible, this.$viewModel, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaPickerMainPageAction) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MediaPickerMainPageKt@611b.MediaPickerMainPage$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The flag is fixed when the lambda is built, so a later visibility change needs a new
        // instance to take effect.
        if (!this.$isVisible) {
            this.$viewModel.onEvent$social_creation_release(new DismissPreviewCallback(0));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaPickerMainPageKt@611b.MediaPickerMainPage$2$1");
        return unit;
    }
}
