/*
 * Draft-query step of a creation task. getInput builds a DraftQueryTaskInput from the creation id
 * in the parent input's CreativeInfo. saveOutput copies the query result (status, content type,
 * content source, shoot way) into the shared PublicTaskInput and returns task info carrying that
 * input as JSON. getTask returns the DraftQueryInput passed at construction, which AbstractTask3
 * also receives.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.DraftQueryTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.DraftQueryTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.text.a0;

public final class NormalChildTaskDraftQuery extends AbstractTask3 {


    public final CreationAsyncTask<DraftQueryTaskInput, DraftQueryTaskOutput> task;
    public final TaskStep taskType;

    public NormalChildTaskDraftQuery(DraftQueryInput draftQueryInput, TaskStep taskType) {
        super(draftQueryInput, taskType);
        // Assigned without a cast, so DraftQueryInput already has the task type getTask declares.
        this.task = draftQueryInput;
        this.taskType = taskType;
    }

    @Override
    public TaskStep getTaskType() {
        return this.taskType;
    }

    @Override
    public CreationAsyncTaskInfo saveOutput(CreationAsyncTaskInfo creationAsyncTaskInfo,
                                            PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {

        DraftQueryTaskOutput draftQueryTaskOutput = (DraftQueryTaskOutput) absTaskOutput;
        // A null output returns null, and nothing is written into publicTaskInput.
        if (draftQueryTaskOutput == null) {
            return null;
        }


        ToolsLog.info(AutoCutDataNetSpec.TAG, "NormalChildTaskDraftQuery", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveOutput: status=").append(draftQueryTaskOutput.status).append(", contentType=").append(draftQueryTaskOutput.contentType).append(", contentSource=").append(draftQueryTaskOutput.contentSource).append(", shootWay=").append(draftQueryTaskOutput.shootWay)));

        // A fresh DraftQueryTaskOutput replaces any earlier one in childTaskOutPut.
        publicTaskInput.childTaskOutPut.draftQueryTaskOutput = new DraftQueryTaskOutput(draftQueryTaskOutput.status, draftQueryTaskOutput.errorCode, draftQueryTaskOutput.errorMsg, draftQueryTaskOutput.contentType, draftQueryTaskOutput.contentSource, draftQueryTaskOutput.shootWay);

        String jsonStr = GsonUtils4.toJson(publicTaskInput);
        // A failed serialization stores an empty string instead of null.
        if (jsonStr == null) {
            jsonStr = "";
        }
        // Passes null where NleRestoreChildTask passes the step name.
        return CreationAsyncTaskInfo.copy$default(creationAsyncTaskInfo, null, null, null, null, null, null, null, 0, null, null, null, 0, null, jsonStr, null, 0, null, null, null, 0, null, 0, null, null, null, 0, null, 268427263);
    }

    @Override
    public TaskInput getInput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput) {

        CreativeInfo creativeInfo = publicTaskInput.parentTaskInput.creativeInfo;
        String str = creativeInfo != null ? creativeInfo.getCreationId() : null;
        // Only CreativeInfo is consulted for the creation id, with no fallback to the common
        // parent input as in SummaryCompositionTask2; a null id, or one for which a0.LJJJ is true,
        // ends the step with a warning and null input.
        if (str == null || a0.LJJJ(str)) {
            ToolsLog.warn("NormalChildTaskDraftQuery", "getInput: creationId is null or blank, skipping DraftQuery");
            return null;
        }

        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;

        ToolsLog.info(AutoCutDataNetSpec.TAG, "NormalChildTaskDraftQuery", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getInput: creationId=").append(str)));

        // commonParentTaskInput may be null here and is passed on as is.
        return new DraftQueryTaskInput(creationAsyncTaskInfo.source, str, commonParentTaskInput);
    }

    @Override
    public CreationAsyncTask<DraftQueryTaskInput, DraftQueryTaskOutput> getTask() {
        return this.task;
    }
}
