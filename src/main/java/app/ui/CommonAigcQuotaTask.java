/*
 * Runs the quota step of an AIGC async task. buildInput turns the shared public task input into a
 * quota request, and applyOutput folds the runner's reply back into both the shared child output
 * and a new copy of the task info. Both methods read the same PublicTaskInput, so applyOutput sees
 * what earlier steps stored there and leaves the quota result for later ones. The runner and step
 * given to the constructor are kept both in the superclass and in this class's fields, which
 * getRunner and getStep return.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CommonAigcQuotaInput;
import com.ss.android.ugc.aweme.aigc.asynctask.QuotaResult;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class CommonAigcQuotaTask extends AbstractTask2 {
    public final TaskStep step;
    public final CreationAsyncTask<CommonAigcQuotaInput, CommonAigcQuotaOutput> runner;

    public CommonAigcQuotaTask(CreationAsyncTask<CommonAigcQuotaInput, CommonAigcQuotaOutput> creationAsyncTask, TaskStep taskStep) {
        super(creationAsyncTask, taskStep);
        this.runner = creationAsyncTask;
        this.step = taskStep;
    }

    @Override
    public TaskStep getStep() {
        TaskStep taskStep = this.step;
        return taskStep;
    }

    @Override 
    public TaskInput buildInput(CreationAsyncTaskInfo taskInfo, PublicTaskInput publicTaskInput) {
        String jobType, businessScene;
        ParentTaskInput parentTaskInput = publicTaskInput.parentTaskInput;
        CommonParentTaskInput commonParentTaskInput = parentTaskInput.commonParentTaskInput;
        // Defaults to an image-to-video job in the effect AIGC scene.
        if (commonParentTaskInput == null || (
            jobType = commonParentTaskInput.jobType) == null) {
            jobType = "image2video";
        }
        if (commonParentTaskInput == null || (
            businessScene = commonParentTaskInput.businessScene) == null) {
            businessScene = "effect_aigc";
        }
        Source source = publicTaskInput.source;
        CreativeInfo creativeInfo = parentTaskInput.creativeInfo;
        // A missing creative info or creation id becomes an empty string, so the request always
        // carries a non-null id.
        String creationId;
        if (creativeInfo == null || (
            creationId = creativeInfo.getCreationId()) == null
        ) {
            creationId = "";
        }
        // This is the same object read into commonParentTaskInput above; it is passed whole to the
        // request and may be null.
        CommonParentTaskInput commonParentTaskInput2 = publicTaskInput.parentTaskInput.commonParentTaskInput;

        return new CommonAigcQuotaInput(
            null, 
            jobType,
            businessScene, 
            source, 
            creationId, commonParentTaskInput2);
    }

    @Override 
    public CreationAsyncTask<CommonAigcQuotaInput, CommonAigcQuotaOutput> getRunner() {
        return runner;
    }

    @Override 
    public CreationAsyncTaskInfo applyOutput(CreationAsyncTaskInfo taskInfo, PublicTaskInput publicTaskInput, 
            AbsTaskOutput absTaskOutput) {
        CommonAigcQuotaOutput commonAigcQuotaOutput = (CommonAigcQuotaOutput) absTaskOutput;
        // A null runner output gives a null task info instead of any update.
        if (commonAigcQuotaOutput != null) {
            ChildTaskOutput childTaskOutPut = publicTaskInput.childTaskOutPut;
            // The stored output mixes the task info's error code, status and message with the
            // runner's quota counts and extra info; quotaUsed and quotaMessage go only into the
            // QuotaResult below.
            CommonAigcQuotaOutput commonAigcQuotaOutput2 = new CommonAigcQuotaOutput(
                taskInfo.errorCode, taskInfo.status, 
                taskInfo.errorMsg, 
                commonAigcQuotaOutput.quotaRemain, 
                commonAigcQuotaOutput.quota, 
                commonAigcQuotaOutput.extraInfo);
            childTaskOutPut.commonAigcQuotaOutput = commonAigcQuotaOutput2;
            TaskLogExtra logExtra = taskInfo.logExtra;
            CreativeInfo creativeInfo = publicTaskInput.parentTaskInput.creativeInfo;
            String creationId;
            if (creativeInfo != null && (
                creationId = creativeInfo.getCreationId()) != null) {
            } else {
                creationId = "";
            }
            // Appends the quota marker directly after the existing workflow status text and sets
            // the creation id; fields the mask does not select keep the values from logExtra.
            TaskLogExtra taskLogExtra = TaskLogExtra.copy$default(
                logExtra, null, null, creationId, 
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(taskInfo.logExtra.aigcWorkflowStatus)
                .append("quota: finished")), 0, null, null, null, null, 259071);
            // Missing quota counts become 0 in the result: a null quotaRemain with a quota of 10
            // gives QuotaResult(0, 10, ...), while quotaUsed may stay null.
            Integer quotaRemain = commonAigcQuotaOutput.quotaRemain;
            int intValue = quotaRemain == null ? 0 : quotaRemain.intValue();
            Integer quota = commonAigcQuotaOutput.quota;
            int intValue2 = quota == null ? 0 : quota.intValue();
            Integer quotaUsed = commonAigcQuotaOutput.quotaUsed;
            QuotaResult quotaResult = new QuotaResult(intValue, intValue2, quotaUsed, commonAigcQuotaOutput.quotaMessage, commonAigcQuotaOutput.extraInfo);
            // Serialized after the child output is set, so the JSON includes this quota output; a
            // null result is stored as an empty string.
            String jsonFromInput = GsonUtils.toJsonFromInput(publicTaskInput);
            // Returns a copy of the task info with the step marked QUOTA, the JSON snapshot, the
            // updated log extra and the quota result.
            CreationAsyncTaskInfo creationAsyncTaskInfo = CreationAsyncTaskInfo.copy$default(taskInfo, null, null, null, 
                null, null, null, "QUOTA", 0, null, null, null, 0, null, 
                jsonFromInput != null ? jsonFromInput : "", 
                null, 0, null, null, null, 0L, null, 0L, 
                taskLogExtra, null, 
                quotaResult, 0, null, 
                226484159
            );
            return creationAsyncTaskInfo;
        }
        return null;
    }
}
