/*
 * Coroutine body that builds and shows a loading dialog for a storage clean, then returns that
 * dialog as its result. The dialog has two exits: its cancel button, which appears only after a
 * delay, runs CleanCancelAction with the captured byte counts, and a plain dialog cancel runs
 * CancelDismissListener. The back key cannot cancel it.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "dmt.av.video.record.RecordConditionCheck__RecordConditionCheckKt$optPreStorageCheck$1$dialog$1", f = "RecordConditionCheck.kt", l = {}, m = "invokeSuspend")
public final class CleanLoadingDialogTask extends SuspendLambda implements Function2 {
    // These byte counts are only handed on to CleanCancelAction for the cancel button.
    public final Activity activity;
    public final long requiredBytes;
    public final long freeBytes;
    public final long totalBytes;

    public CleanLoadingDialogTask(Activity activity, long j, long j2, long j3, Continuation<? super CleanLoadingDialogTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.requiredBytes = j;
        this.freeBytes = j2;
        this.totalBytes = j3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation continuation2 = continuation;
        return (Continuation<Unit>) (Continuation) new CleanLoadingDialogTask(this.activity, this.requiredBytes, this.freeBytes, this.totalBytes, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke drops its receiver argument, builds a fresh copy through create with the same
        // activity and byte counts, and runs it at once with Unit as the resumed value.
        return ((CleanLoadingDialogTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        LoadingDialogFactory loadingDialogFactory = LoadingDialogFactory.INSTANCE;
        CreativeLoadingDialogBuilder creativeLoadingDialogBuilder = new CreativeLoadingDialogBuilder();
        creativeLoadingDialogBuilder.showProgress(false);
        creativeLoadingDialogBuilder.loadingMessage(this.activity.getString(R.string.suq));
        creativeLoadingDialogBuilder.backCanCancel(false);
        creativeLoadingDialogBuilder.cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE_AFTER_5S);
        // Both exit paths clear the running flag, but only the button path also starts a new clean
        // request.
        creativeLoadingDialogBuilder.clickCancelListener(new CleanCancelAction(this.requiredBytes, this.freeBytes, this.totalBytes));
        creativeLoadingDialogBuilder.cancelListener(CancelDismissListener.INSTANCE);
        // The dialog is shown here and then returned, so the caller gets a dialog that is already
        // visible rather than Unit.
        CreativeLoadingDialog createLoadingDialog = loadingDialogFactory.createLoadingDialog(this.activity, 1201, creativeLoadingDialogBuilder);
        ((CreativeDialogWrapper) createLoadingDialog).show();
        return createLoadingDialog;
    }
}
