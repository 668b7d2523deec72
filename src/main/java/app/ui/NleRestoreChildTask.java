/*
 * Adapts an NleRestoreTask as a child step. getInput builds an NleRestoreTaskInput from the task
 * info's creation id and version plus the NLE draft left by the auto-cut server step. saveOutput
 * records the restored model JSON into the shared PublicTaskInput and returns task info
 * re-serialized with this step's name. resetStatus returns a copy of the info with DOWNLOAD as its
 * step.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

public final class NleRestoreChildTask extends AbstractTask3 {


    public final CreationAsyncTask<NleRestoreTaskInput, NleRestoreTaskOutput> task;
    public final TaskStep taskType;

    public NleRestoreChildTask(NleRestoreTask nleRestoreTask, TaskStep taskType) {
        super(nleRestoreTask, taskType);
        // The cast through the raw CreationAsyncTask type lets the restore task be held with the
        // generic types that getTask returns.
        this.task = (CreationAsyncTask<NleRestoreTaskInput, NleRestoreTaskOutput>) (CreationAsyncTask) nleRestoreTask;
        this.taskType = taskType;
    }

    @Override
    public TaskStep getTaskType() {
        return this.taskType;
    }

    @Override
    public CreationAsyncTaskInfo saveOutput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        NleRestoreTaskOutput nleRestoreTaskOutput = (NleRestoreTaskOutput) absTaskOutput;
        // A null output yields null instead of updated info.
        if (nleRestoreTaskOutput == null) {
            return null;
        }
        // Status, error code and message come from the task info, not from the output; only
        // nleModelJson is taken from the output.
        publicTaskInput.childTaskOutPut.nleRestoreTaskOutput = new NleRestoreTaskOutput(creationAsyncTaskInfo.status, creationAsyncTaskInfo.errorCode, creationAsyncTaskInfo.errorMsg, nleRestoreTaskOutput.nleModelJson);
        String jsonStr = GsonUtils4.toJson(publicTaskInput);
        String str = (jsonStr == null) ? "" : jsonStr;
        
        // Unlike the draft-query step, this copy also passes taskType's step name.
        return CreationAsyncTaskInfo.copy$default(creationAsyncTaskInfo, null, null, null, null, null, null, taskType.getStepName(), 0, null, null, null, 0, null, str, null, 0, null, null, null, 0, null, 0, null, null, null, 0, null, 268427199);
    }

    @Override
    public TaskInput getInput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput) {

        String creationId = creationAsyncTaskInfo.creationId;
        if (creationId != null) {
            // Input is built only when the creation id is non-null and non-empty and
            // creationVersion is at least 0; a version of -1, for example, returns null.
            if (creationId.length() != 0) {
                if (creationAsyncTaskInfo.creationVersion >= 0) {

                    AutoCutServerTaskOutput autoCutServerTaskOutput = publicTaskInput.childTaskOutPut.autoCutServerTaskOutput;
                    String nleDraft;
                    // Without an auto-cut server output or its draft, the restore input gets an
                    // empty draft string.
                    if (autoCutServerTaskOutput == null || (nleDraft = autoCutServerTaskOutput.nleDraft) == null) {
                        nleDraft = "";
                    }
                    NleRestoreTaskInput nleRestoreTaskInput = new NleRestoreTaskInput(
                            creationAsyncTaskInfo.source,
                            "",
                            nleDraft,
                            creationAsyncTaskInfo.creationId,
                            creationAsyncTaskInfo.creationVersion,
                            publicTaskInput.parentTaskInput.commonParentTaskInput
                    );
                    return nleRestoreTaskInput;
                }
            }
        }
        return null;
    }

    @Override
    public CreationAsyncTask<NleRestoreTaskInput, NleRestoreTaskOutput> getTask() {
        return this.task;
    }

    @Override
    public CreationAsyncTaskInfo resetStatus(CreationAsyncTaskInfo creationAsyncTaskInfo) {

        // Passes "DOWNLOAD" in the slot saveOutput fills with the step name, along with the task
        // id and 1000.
        return CreationAsyncTaskInfo.copy$default(creationAsyncTaskInfo, null, null, null, null, null, null, "DOWNLOAD", 0, task.getTaskId(), null, null, 0, null, null, null, 0, null, null, null, 0, null, 1000, null, null, null, 0, null, 264240831);
    }
}
