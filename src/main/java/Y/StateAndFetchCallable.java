/*
 * Runs one of two tasks chosen by kind. Kind 0 handles a state update of a DfDownloadTask by
 * driving the shared InstallDialogManager and the task's optional InstallProgressView, according
 * to an action code from 0 to 3. Kind 1 fetches a page of a DonationModel's list, picking the
 * percent API or the plain API by reward type, and blocks until the future returns. The fields
 * liveState and action change meaning with kind.
 */
package Y;

import X.ActivityTransitions;
import X.ApiCallHooks;
import X.DfDownloadTask;
import X.DialogShowHook;
import X.DialogTracker;
import X.DonationApi;
import X.DonationModel;
import X.EncodedText;
import X.InstallDialogManager;
import X.InstallProgressView;
import X.IntentLauncher;
import X.TraceLogger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.aabplugin.core.base.view.DFInstallBlankActivity;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class StateAndFetchCallable implements Callable<Object>  {
    public Object liveState;
    public int action;
    public final int kind;

    public StateAndFetchCallable(int action, Object liveState, int kind) {
        this.kind = kind;
        this.liveState = liveState;
        this.action = action;
    }

    @Override
    public final Object call () throws InterruptedException, ExecutionException{
        switch(kind){
            case 0:{
                return onStateUpdate(this);
            }
            case 1:{
                return fetchList(this);
            }
        }
        return null;
    }

    public static final Object onStateUpdate(StateAndFetchCallable task){
        DfDownloadTask state = (DfDownloadTask)task.liveState;
        int action = task.action;
        TraceLogger.begin("StateUpdatedInUIThreadImpl@c54f.onStateUpdate$1L");
        // Dialog changes require autoShow, and most also require state.suppressed to be false;
        // action 3 dismisses the dialog whenever autoShow is set. For each action from 0 to 3, the
        // progress view is updated whenever it is non-null.
        boolean autoShow = state.options.autoShow;
        InstallDialogManager manager = InstallDialogManager.getInstance();
        InstallProgressView progressView = state.options.progressView;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Action 3 closes both the dialog and the progress view; an action value
                    // outside 0 to 3 changes nothing.
                    if (action == 3) {
                        if (autoShow) {
                            manager.dismiss();
                        }
                        if (progressView != null) {
                            progressView.dismiss();
                        }
                    }
                } else {
                    // Action 2 updates the dialog as action 1 does and, if the dialog still has a
                    // host activity, replaces its message with the R.string.suq resource.
                    if (!state.suppressed && autoShow) {
                        manager.updateProgress(state.title, state.dialogFlag);
                        if (manager.progressDialog != null && manager.progressDialog.hostActivity != null) {
                            String message = manager.progressDialog.getContext().getString(R.string.suq);
                            manager.progressDialog.setMessage(message);
                        }
                    }
                    if (progressView != null) {
                        progressView.showProgress();
                        progressView.hideProgress();
                    }
                }
            } else {
                if (!state.suppressed && autoShow) {
                    manager.updateProgress(state.title, state.dialogFlag);
                }
                if (progressView != null) {
                    progressView.showProgress();
                }
            }
        } else {
            if (!state.suppressed && autoShow) {
                manager.getClass();
                String moduleName = state.moduleName;
                // The blank activity is launched at most once. launched is set only after a valid
                // top activity was found, so when there is no top activity a later action 0 tries
                // again.
                if (!manager.launched) {
                    // Open a blank host activity that keeps the install progress dialog
                    Activity topActivity = ActivityStack.getValidTopActivity();
                    if (topActivity != null) {
                        Intent intent = new Intent(topActivity, DFInstallBlankActivity.class);
                        intent.putExtra("module_name", moduleName);
                        intent.putExtra("is_hold_progress_dialog", true);
                        // The steps run in a fixed order: the router monitor is notified, the
                        // launcher's pre-start hook sees the intent, the activity is started, and
                        // the window transition animations are then set to 0.
                        RouterPageMonitor.INSTANCE.getDispatcher()
                                .dispatchActivityOpReached(topActivity, intent, "Context_startActivity_1");
                        IntentLauncher.onBeforeStart(intent, topActivity);
                        ApiCallHooks.startActivity(topActivity, intent,
                                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOupYY/CyTWLEHdFYsp1PwXSO2QIF3fqHv5nvdaBNrPL58JIEiViSQiLHIv+jnS/Ohw=",
                                null));
                        ActivityTransitions.overridePendingTransition(topActivity, 0, 0);
                        manager.launched = true;
                    }
                } else if (manager.progressDialog != null && manager.progressDialog.hostActivity != null
                        && !manager.progressDialog.hostActivity.isFinishing()) {
                    Dialog dialog = manager.progressDialog;
                    dialog.show();
                    DialogTracker.onShow(dialog);
                    PopupMonitorServiceImpl.instance.getClass();
                    PopupMonitorServiceImpl.onDialogShow(dialog);
                    DialogShowHook.onShow(dialog);
                }
            }
            if (progressView != null) {
                progressView.onStart();
            }
        }
        TraceLogger.end("StateUpdatedInUIThreadImpl@c54f.onStateUpdate$1L");
        return null;
    }
    public static final Object fetchList( StateAndFetchCallable task) throws InterruptedException, ExecutionException{
        TraceLogger.begin("DonationModel@12a9.fetchList$1");
        Object result;
        // TextUtils.equals accepts null, so a null rewardType takes the plain API branch; only the
        // exact string "PERCENT" uses percentApi and percentListOffset.
        if (TextUtils.equals(((DonationModel) task.liveState).rewardType, "PERCENT")) {
            DonationModel model = (DonationModel) task.liveState;
            DonationApi percentApi = model.percentApi;
            String donationId = model.donationId;
            // Here the action field carries the page number, boxed to Integer.
            Integer page = task.action;
            DonationModel current = (DonationModel) task.liveState;
            // get() blocks until the request finishes, and an InterruptedException or
            // ExecutionException from it propagates out of call unchanged.
            result = percentApi.fetchPercent(donationId, page, current.percentListOffset, current.pageSize,
                    current.sortType, current.filterType, current.extraFlag, true).get();
        } else {
            DonationModel model = (DonationModel) task.liveState;
            DonationApi api = model.api;
            String donationId = model.donationId;
            Integer page = task.action;
            DonationModel current = (DonationModel) task.liveState;
            result = api.fetch(donationId, page, current.listOffset, current.pageSize,
                    current.sortType, current.filterType, current.extraFlag, true).get();
        }

        TraceLogger.end("DonationModel@12a9.fetchList$1");
        return result;
    }
}
