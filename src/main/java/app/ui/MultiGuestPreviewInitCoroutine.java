/*
 * Coroutine body that asks the preview setting view model to initialize its layout settings. It
 * logs the dispatched intent, then builds an InitLayoutSetting from the Compose view's context and
 * passes it to handleAction. create copies both captured objects onto a new continuation, and
 * invoke runs that copy immediately.
 */
package app.ui;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.previewlive.MultiGuestPreviewLiveSettingDialog$onCreateContentView$2$1$2$1", f = "MultiGuestPreviewLiveSettingDialog.kt", l = {}, m = "invokeSuspend")
public final class MultiGuestPreviewInitCoroutine extends SuspendLambda implements Function2 {

    public final MultiGuestPreviewLiveSettingViewModel viewModel;

    // The context is read from this view when the body runs, not when the coroutine is built.
    public final ComposeView composeView;

    public MultiGuestPreviewInitCoroutine(MultiGuestPreviewLiveSettingViewModel multiGuestPreviewLiveSettingViewModel, ComposeView composeView, Continuation<? super MultiGuestPreviewInitCoroutine> continuation) {
        super(2, continuation);
        this.viewModel = multiGuestPreviewLiveSettingViewModel;
        this.composeView = composeView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MultiGuestPreviewInitCoroutine(this.viewModel, this.composeView, (Continuation<? super MultiGuestPreviewInitCoroutine>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MultiGuestPreviewInitCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MultiGuestPreviewLiveSettingDialog@745d.onCreateContentView$2$1$2$1");
        // There is no suspension point, so the suspended marker is unused and the body finishes in
        // one call.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before anything is logged or dispatched.
        ResultUtils.throwOnFailure(obj);
        Logger26.info("MultiGuestPreviewLiveSettingDialog", "dispatchIntent: (MultiGuestPreviewLiveSettingIntent.LayoutSettingIntent.InitLayoutSetting)");
        this.viewModel.handleAction(new InitLayoutSetting(this.composeView.getContext()));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiGuestPreviewLiveSettingDialog@745d.onCreateContentView$2$1$2$1");
        return unit;
    }
}
