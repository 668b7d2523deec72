/*
 * Shared base for story-sharing flows. Subclasses pull their input from the composer DSL, give an
 * empty-data message, prepare share data asynchronously and build the share Intent.
 * showLoadingDialog shows a cancellable dialog, stores it in loadingDialog, and launches
 * ProcessStoryAction on an IO scope, keeping the handle in job. Cancelling the dialog cancels that
 * job through LoadingDialogCancelListener2. dismissLoadingDialog later closes the dialog and
 * clears the field through DismissLoadingDialogAction. launchShareActivity starts the activity
 * from a coroutine.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class OpenStoryBaseManager<T> {
    public final MentionStickerFactory stickerMapper = new MentionStickerFactory();
    public final BaseManagerHelper helper = new BaseManagerHelper();
    public Job2 job;
    public LoadingDialog2 loadingDialog;

    /**
     * Reuses the creation id from dsl.basic when present and otherwise makes a new UUID, so the id
     * in the pair and the one inside the CreativeInfo always match.
     */
    public static Pair buildDefaultInfo(OpenStoryComposerDsl dsl) {
        String str;
        OpenStoryBasicModel basic = dsl.basic;
        if (basic != null) {
            str = basic.creationId;
        } else {
            str = null;
        }
        if (str == null) {
            str = CreativeInfoFactory.generateUuid();
        }
        CreativeInfo createCreativeInfo = new CreativeInfo(str, 0, null);
        return new Pair<>(str, createCreativeInfo);
    }

    public final void launchShareActivity(Context context, Intent intent) {
        DispatcherHolder3 dispatcher = Dispatchers2.mainDispatcher;
        // StartActivityAction runs in a scope built on IoDispatcher.
        CoroutineLauncher4.launch$default(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new StartActivityAction(context, intent, null), 3);
    }

    public abstract Intent buildShareIntent(CreativeInfo info, Object shareData, OpenStoryComposerDsl dsl, T t);

    public abstract T extractData(OpenStoryComposerDsl dsl);

    public abstract String getEmptyDataMessage();

    public abstract Object prepareShareData(Context context, T t, CreativeInfo info, Continuation<Object> completion);

    public final void showLoadingDialog(Context context, Function1 function1) {
        LoadingDialog2 dialog = new LoadingDialog2(context);
        dialog.setMessage(context.getString(R.string.sbc));
        // With both flags on, a back press or a tap outside cancels the dialog, which fires the
        // listener and cancels the job.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.cancelListener = new LoadingDialogCancelListener2((OpenStoryBaseManager<Object>) this);
        // The dialog is stored before the job starts, so the dismiss action can find it even if
        // processing ends at once.
        this.loadingDialog = dialog;
        ViewUtils2.show(dialog);
        // job is set only after launch returns, so a cancel that arrives before then finds a null
        // job and cancels nothing.
        this.job = CoroutineLauncher4.launch$default(CoroutineScopeFactory.create(Dispatchers2.ioDispatcher), null, null, new ProcessStoryAction(this, function1, context, null), 3);
    }

    public final void dismissLoadingDialog() {
        GlobalScope scope = GlobalScope.INSTANCE;
        DispatcherHolder3 dispatcher = Dispatchers2.mainDispatcher;
        // Dismissal runs asynchronously in GlobalScope; loadingDialog stays set until
        // DismissLoadingDialogAction actually runs, not just when this method returns.
        CoroutineLauncher4.launch$default(scope, IoDispatcher.INSTANCE, null, new DismissLoadingDialogAction(this, null), 2);
    }
}
