/*
 * Runs a coroutine body that reports a countdown event for the next recharge task. It asks the
 * TaskManager singleton for its next task. If that task exists and its data is a non-null
 * TaskInfo, it reports event code 16 with the task type and two fields read from the panel's input
 * params. In every other case it returns Unit without reporting.
 */
package app.ui;

import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;
import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels.CampaignRechargePanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels.CampaignRechargePanel$tryStartRechargeTaskCountDown$1", f = "CampaignRechargePanel.kt", l = {}, m = "invokeSuspend")
public final class CampaignRechargeCountdownLambda extends SuspendLambda implements Function2 {
    // The panel whose inputParams supply the page fields for the report.
    public final CampaignRechargePanel panel;

    public CampaignRechargeCountdownLambda(CampaignRechargePanel campaignRechargePanel, Continuation<? super CampaignRechargeCountdownLambda> continuation) {
        super(2, continuation);
        this.panel = campaignRechargePanel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance for the same panel, bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new CampaignRechargeCountdownLambda(panel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance and runs it straight away with Unit; the first argument is
        // discarded.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CampaignRechargePanel@da20.tryStartRechargeTaskCountDown$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume throws here before any task lookup, and the trace span stays open.
        ResultUtils.throwOnFailure(obj);
        TaskManager taskManager = TaskManager.INSTANCE;
        IncentiveTask nextTask = taskManager.getNextTask();
        // A missing task or a null TaskInfo leads to the plain return below, with no event
        // reported.
        if (nextTask != null) {
            TaskInfo taskInfo = (TaskInfo) nextTask.data;
            if (taskInfo != null) {
                int taskType = taskInfo.taskType;
                RechargePanelInputParams inputParams = panel.inputParams;
                // Both page fields stay null when the panel has no input params, so the report is
                // still sent with null values.
                String requestPage = null;
                String giftEnterFrom;
                if (inputParams != null) {
                    giftEnterFrom = inputParams.giftEnterFrom;
                    requestPage = inputParams.requestPage;
                } else {
                    giftEnterFrom = null;
                }
                // For example, a task of type 3 with giftEnterFrom "a" and requestPage "b" is
                // reported as (3, 16, "a", "b").
                taskManager.reportEvent(taskType, 16, giftEnterFrom, requestPage);
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("CampaignRechargePanel@da20.tryStartRechargeTaskCountDown$1");
                return unit;
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CampaignRechargePanel@da20.tryStartRechargeTaskCountDown$1");
        return unit;
    }
}
