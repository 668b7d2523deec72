/*
 * Holds one of two deferred continuations. The constructor stores three untyped references and a
 * variant number, and then() calls the matching static body once the task it follows has finished.
 * Variant 0 shows a praise dialog, and applies incentive parameters first when the finished task
 * reports it is initialized and an activity is present. Variant 1 passes each customized action of
 * a popup to the view model's callbacks. The three fields are read differently for each variant,
 * so callers must store objects whose runtime types match that variant's casts.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupViewModel;

import java.util.List;

import kotlin.Unit;

public class DialogChainTask implements TaskContinuation {
    /**
     * An Activity for variant 0 but a UniversalPopupAction for variant 1; the wrong type fails
     * with ClassCastException when the body runs.
     */
    public Object activity;
    public Object dialog;
    public final int variant;
    public Object viewModel;

    /**
     * The dialog is shown on both branches. The incentive parameters are applied before the show
     * only when isInitialized() is true and activity is non-null. The method always returns null.
     */
    public static final Object tryShowIncentiveDialog(DialogChainTask chainTask, TaskExecutor9 task) {
        TraceLogger.begin("PraiseDialogHelper@da9c.tryShowIncentiveDialog$2");
        Activity activity;
        if (!((Boolean) task.isInitialized()) || (activity = (Activity) chainTask.activity) == null) {
            ((PraiseDialog) chainTask.dialog).show();
        } else {
            IncentiveDialogHelper.applyParams(new PraiseDialogParams(activity, AppOpenStore.INCENTIVE, (PraiseDialogListener) chainTask.viewModel));
            ((PraiseDialog) chainTask.dialog).show();
        }
        TraceLogger.end("PraiseDialogHelper@da9c.tryShowIncentiveDialog$2");
        return null;
    }

    /**
     * Reads popupCallbacks again for each action name, so an empty list or null callbacks send no
     * events. It returns Unit instead of null.
     */
    public static final Object ackDialog(DialogChainTask chainTask, TaskExecutor9 task) {
        TraceLogger.begin("UniversalPopupViewModel@524.ackDialog$1$1");
        List<String> customizedActions = ((UniversalPopupAction) chainTask.activity).getCustomizedActions();
        UniversalPopupViewModel universalPopupViewModel = (UniversalPopupViewModel) chainTask.viewModel;
        ActionContext actionContext = (ActionContext) chainTask.dialog;
        for (String str : customizedActions) {
            PopupCallbacks popupCallbacks = universalPopupViewModel.popupCallbacks;
            if (popupCallbacks != null) {
                popupCallbacks.onEvent(str, actionContext);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("UniversalPopupViewModel@524.ackDialog$1$1");
        return unit;
    }

    @Override // X.TaskContinuation
    public final Object then(TaskExecutor9 task) {
        // A variant other than 0 or 1 runs nothing and returns null.
        switch (this.variant) {
            case 0:
                return tryShowIncentiveDialog(this, task);
            case 1:
                return ackDialog(this, task);
            default:
                return null;
        }
    }

    /**
     * The arguments come in the order activity, viewModel, dialog, which differs from the order
     * the fields are declared in.
     */
    public DialogChainTask(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.activity = obj;
        this.viewModel = obj2;
        this.dialog = obj3;
    }
}
