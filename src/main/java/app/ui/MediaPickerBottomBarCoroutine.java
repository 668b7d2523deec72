/*
 * Coroutine body that sends PickerCloseEvent.INSTANCE to the captured SocialMediaPickerViewModel
 * through onEvent$social_creation_release. invoke builds a fresh instance via create and runs
 * invokeSuspend immediately. The event is therefore delivered within that single call without
 * suspending, between TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.common.MediaPickerBottomBarKt$MediaPickerBottomBar$1$3$1$1", f = "MediaPickerBottomBar.kt", l = {}, m = "invokeSuspend")
public final class MediaPickerBottomBarCoroutine extends SuspendLambda implements Function2 {
    public final SocialMediaPickerViewModel $viewModel;

    public MediaPickerBottomBarCoroutine(SocialMediaPickerViewModel viewModel, Continuation<? super MediaPickerBottomBarCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The obj argument is dropped; only the view model is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new MediaPickerBottomBarCoroutine(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaPickerBottomBarCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MediaPickerBottomBarKt@3ff2.MediaPickerBottomBar$1$3$1$1");
        IntrinsicsUtils.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The same singleton event object is sent on every run.
        this.$viewModel.onEvent$social_creation_release(PickerCloseEvent.INSTANCE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaPickerBottomBarKt@3ff2.MediaPickerBottomBar$1$3$1$1");
        return unit;
    }
}
