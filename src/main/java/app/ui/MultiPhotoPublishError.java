/*
 * Handles a failed multi-photo publish: it dismisses the loading dialog, shows a failure toast if
 * the root scene still has an activity, and reports the failure with its elapsed time, type,
 * trigger and error message. invoke builds a fresh instance that carries the captured dialog,
 * component, start time, type and trigger, stores the second argument as the failure, and calls
 * invokeSuspend directly. No step in invokeSuspend suspends.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.component.OnThisDayUnifiedPublishComponent$publish$1$1", f = "OnThisDayUnifiedPublishComponent.kt", l = {}, m = "invokeSuspend")
public final class MultiPhotoPublishError extends SuspendLambda implements ThreeArgCallback {
    public Object photoGroupId;
    public final CreativeLoadingDialog $dialog;
    public final OnThisDayComponent $this_runCatching;
    public final long $time;
    public final int $type;
    public final String $typeTrigger;

    public MultiPhotoPublishError(
            CreativeLoadingDialog $dialog,
            OnThisDayComponent $this_runCatching,
            long $time,
            int $type,
            String $typeTrigger,
            Continuation<? super MultiPhotoPublishError> $completion) {
        // Arity 3 matches the three-argument invoke, whose last argument is the continuation.
        super(3, (Continuation) $completion);
        this.$dialog = $dialog;
        this.$this_runCatching = $this_runCatching;
        this.$time = $time;
        this.$type = $type;
        this.$typeTrigger = $typeTrigger;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation $completion = (Continuation) p3;
        MultiPhotoPublishError $this$run = new MultiPhotoPublishError(this.$dialog, this.$this_runCatching, this.$time, this.$type, this.$typeTrigger, $completion);
        // The second argument is the failure; invokeSuspend casts this field to Throwable and
        // reads its message, so it must be a non-null Throwable.
        $this$run.photoGroupId = p2;
        return $this$run.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("OnThisDayUnifiedPublishComponent@4f3.publish$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure carried by the incoming result before any UI work.
        ResultKt.throwOnFailure(result);
        Throwable throwable = (Throwable) this.photoGroupId;
        this.$dialog.dismiss();
        Activity activity = this.$this_runCatching.getRootScene6().mActivity;
        // With no attached activity the toast is skipped, but the report below is still sent.
        if (activity != null) {
            ToastBuilder6 builder = new ToastBuilder6(activity);
            builder.setMessage(com.ss.android.ugc.tiktok.lite.R.string.lft);
            builder.show();
        }
        OnThisDayTracker.INSTANCE.getClass();
        // The elapsed time is measured from the captured start time at the moment of reporting.
        long time = this.$this_runCatching.elapsedSince(this.$time);
        // The message appends " multi photo" to the failure's message, e.g. "timeout" becomes
        // "timeout multi photo".
        String message = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(throwable.getMessage()).append(" multi photo"));
        // The first arguments, 1 and 0, match the single-photo failure path; only the message
        // suffix tells the two apart.
        OnThisDayTracker.reportPublish(1, 0, this.$type, time, this.$typeTrigger, message);
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened on entry, under the same label.
        TraceLogger.end("OnThisDayUnifiedPublishComponent@4f3.publish$1$1");
        return unit;
    }
}
