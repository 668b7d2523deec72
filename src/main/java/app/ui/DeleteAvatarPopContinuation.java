/*
 * Suspend lambda that finishes an avatar deletion for a StickerBanner: it dismisses the banner's
 * loading dialog and, only when the deletion failed, shows an error toast built from the banner's
 * context. A successful deletion does nothing beyond closing the dialog. invoke obtains a fresh
 * copy through create with the same banner and flag and runs it at once; the body never suspends
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.profile.business.ur.socialavatar.entrances.SocialAvatarDMStickersPopTask$deleteAvatar$1$1", f = "SocialAvatarDMStickersPopTask.kt", l = {}, m = "invokeSuspend")
public final class DeleteAvatarPopContinuation extends SuspendLambdaBase implements Function2<CoroutineScopeHandle, SuspendContinuation<? super Unit>, Object> {
    public final boolean success;
    public final StickerBanner banner;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialAvatarDMStickersPopTask@fba8.deleteAvatar$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume value is rethrown here, before the dialog is touched.
        ResultUtils.throwOnFailure(obj);
        ViewUtils5.dismissDialog((LoadingDialog) this.banner.loadingDialog.getValue());
        // There is no success callback in this lambda; on success the only effect is the closed
        // dialog.
        if (!this.success) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(this.banner.context);
            toastBuilder6.setMessageRes(com.ss.android.ugc.tiktok.lite.R.string.lg1);
            toastBuilder6.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarDMStickersPopTask@fba8.deleteAvatar$1$1");
        return unit;
    }

    @Override
    public final Object invoke(CoroutineScopeHandle coroutineScopeHandle, SuspendContinuation<? super Unit> continuation) {
        return ((ContinuationBase) create(coroutineScopeHandle, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteAvatarPopContinuation(StickerBanner stickerBanner, boolean z, SuspendContinuation<? super DeleteAvatarPopContinuation> continuation) {
        super(2, continuation);
        this.banner = stickerBanner;
        this.success = z;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new DeleteAvatarPopContinuation(this.banner, this.success, (SuspendContinuation) continuation);
    }
}
