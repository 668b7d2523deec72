/*
 * Three-argument suspend lambda that handles a failed On This Day publish. Each invoke makes a
 * fresh handler bound to the given completion and records the error passed as the second argument.
 * It then runs the body right away. The body closes the loading dialog and shows a failure toast
 * when an activity exists. It then reports download performance with the time elapsed since
 * publishId, the media id and the error text.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;

import kotlin.Unit;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.component.OnThisDayUnifiedPublishComponent$publish$1$5", f = "OnThisDayUnifiedPublishComponent.kt", l = {}, m = "invokeSuspend")
public final class OnThisDayPublishFailureHandler extends SuspendLambda implements ThreeArgCallback {
    public Object error;
    public final CreativeLoadingDialog dialog;
    public final OnThisDayUnifiedPublishComponent component;
    public final long publishId;
    public final String mediaId;

    public OnThisDayPublishFailureHandler(CreativeLoadingDialog dialog, OnThisDayUnifiedPublishComponent component, long publishId, String mediaId, Continuation<? super OnThisDayPublishFailureHandler> continuation) {
        this.dialog = dialog;
        this.component = component;
        this.publishId = publishId;
        this.mediaId = mediaId;
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation completion = (Continuation) obj3;
        // A new instance is made per call, so concurrent failures never share the error field. The
        // first argument is ignored.
        OnThisDayPublishFailureHandler handler = new OnThisDayPublishFailureHandler(dialog, component, publishId, mediaId, completion);
        handler.error = obj2;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayUnifiedPublishComponent@4f3.publish$1$5");
        CoroutineSingletons.getCoroutineSuspended();
        // If the incoming result is a failure, it is rethrown here before any UI work.
        ResultUtils.throwOnFailure(obj);
        // The cast assumes the second invoke argument was a Throwable.
        Throwable error = (Throwable) this.error;
        dialog.dismiss();
        Activity mActivity = component.getRootScene6().mActivity;
        // Without an activity the toast is skipped, but the report below is still sent.
        if (mActivity != null) {
            ToastBuilder6 toast = new ToastBuilder6(mActivity);
            toast.setText(com.ss.android.ugc.tiktok.lite.R.string.lft);
            toast.show();
        }
        OnThisDayTracker tracker = OnThisDayTracker.INSTANCE;
        long elapsed = component.elapsedSince(publishId);
        String mediaId = this.mediaId;
        // The error message gets the suffix " video" appended before it is reported.
        String message = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(error.getMessage()).append(" video"));
        tracker.getClass();
        OnThisDayTracker.reportDownloadPerformance(1, 1, 0, elapsed, mediaId, message);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OnThisDayUnifiedPublishComponent@4f3.publish$1$5");
        return unit;
    }
}
