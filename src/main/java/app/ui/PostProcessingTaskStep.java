/*
 * Pipeline step for the post-processing stage of a creation async task. createState may move the
 * task info into POST_PROCESSING. createInput builds a GeneralI2VPostProcessingTaskInput from the
 * template fields and a source path. updateState folds the step's output back into a copied task
 * info. The AigcArchFixParentTaskParamExperiment flag decides whether data passes through
 * allOutputTaskInput's child outputs or through the task info itself. createInput and updateState
 * return null when the data they need is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra;
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcArchFixParentTaskParamExperiment;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class PostProcessingTaskStep extends AbstractTask2 {
    /**
     * A typed view of the same task object that is passed to the superclass.
     */
    public final CreationAsyncTask<GeneralI2VPostProcessingTaskInput, GeneralI2VPostProcessingTaskOutput> asyncTask;
    public final TaskStep stepInfo;

    public PostProcessingTaskStep(GeneralI2VPostProcessingTask asyncTask, TaskStep stepInfo) {
        super(asyncTask, stepInfo);
        // The double cast changes only the static type; the object is still the
        // GeneralI2VPostProcessingTask passed in.
        this.asyncTask = (CreationAsyncTask<GeneralI2VPostProcessingTaskInput, GeneralI2VPostProcessingTaskOutput>) (CreationAsyncTask) asyncTask;
        this.stepInfo = stepInfo;
    }

    /**
     * The feature flag is checked first, then the three template fields; any one of them empty or
     * zero returns taskInfo unchanged. Otherwise the copy sets POST_PROCESSING, the value 99 and
     * this task's id. The final argument of copy$default selects which positions are kept from
     * taskInfo. This check does not look at taskInfo.param, which createInput also requires.
     */
    @Override // app.ui.AbstractTask2
    public CreationAsyncTaskInfo createState(CreationAsyncTaskInfo taskInfo) {
        // Moves the task into the post-processing stage only when template info is complete.
        return OfflineProcessPostProcessFeature.isEnabled() && taskInfo.logExtra.templateImgPath.length() > 0
                && taskInfo.logExtra.templateResourceId.length() > 0 && taskInfo.logExtra.templateType != 0
                ? CreationAsyncTaskInfo.copy$default(taskInfo, null, null, null, null, null, null, "POST_PROCESSING", 99,
                this.asyncTask.getTaskId(), null, null, 0, null, null, null, 0, null, null, null, 0L, null, 0L, null,
                null, null, 0, null, 268435007) : taskInfo;
    }

    @Override // app.ui.AbstractTask2
    public TaskStep getStepInfo() {
        return this.stepInfo;
    }

    /**
     * The two template strings and param must be non-empty and the template type non-zero. For
     * example, templateType 0 goes straight to the log line and returns null.
     */
    @Override // app.ui.AbstractTask2
    public TaskInput createInput(CreationAsyncTaskInfo taskInfo, PublicTaskInput allOutputTaskInput) {
        if (taskInfo.logExtra.templateImgPath.length() != 0 && taskInfo.logExtra.templateResourceId.length() != 0
                && taskInfo.logExtra.templateType != 0 && taskInfo.param.length() != 0) {
            // The output location comes from the editor path service for this creation and
            // creative id pair, under the OFFLINE_PROCESSING type.
            String outputPath = CreativeServiceLocator.get().getEditorService().getPathService()
                    .getFilePath(new CreativeInfo(taskInfo.creationId, taskInfo.creativeId, null), FilePathType.OFFLINE_PROCESSING, "", true);
            String fileLocalPath;
            // With the flag on, a missing download output or a null path gives an empty source
            // path, not null. With it off, taskInfo.param is used, and the check above has already
            // ensured it is non-empty.
            if (AigcArchFixParentTaskParamExperiment.isEnabled()) {
                // The source video comes from the download step's output.
                CreationDownloadTaskOutput creationDownloadTaskOutput = allOutputTaskInput.childTaskOutPut.creationDownloadTaskOutput;
                if (creationDownloadTaskOutput != null) {
                    fileLocalPath = creationDownloadTaskOutput.fileLocalPath;
                    if (fileLocalPath == null) {
                        fileLocalPath = "";
                    }
                } else {
                    fileLocalPath = "";
                }
            } else {
                fileLocalPath = taskInfo.param;
            }
            TaskLogExtra extra = taskInfo.logExtra;
            String templateImgPath = extra.templateImgPath;
            String templateResourceId = extra.templateResourceId;
            int templateType = extra.templateType;
            Source source = taskInfo.source;
            CommonParentTaskInput commonParentTaskInput = allOutputTaskInput.parentTaskInput.commonParentTaskInput;
            // A missing parent input means post-processing failures are ignored. For example, a
            // null commonParentTaskInput gives true, while a present one passes on its own flag.
            boolean ignorePostProcessingFailure = commonParentTaskInput == null || commonParentTaskInput.ignorePostProcessingFailure;
            // The new parent input takes only resourceId, serverId and creationId from taskInfo.
            // Every other field is an empty string, zero, null, an empty map, or the single true
            // value.
            CommonParentTaskInput parentInput = new CommonParentTaskInput("", null, "", "", 0, 0, "", "", "", "", "",
                    taskInfo.resourceId, taskInfo.serverId, taskInfo.creationId, "", 0, "", "", "", MapDefaults.emptyMap(), true, 0, null, null);
            return new GeneralI2VPostProcessingTaskInput(fileLocalPath, templateImgPath, templateResourceId,
                    templateType, outputPath, source, parentInput, ignorePostProcessingFailure);
        }
        // Logs each value the check above tested, so the log shows which field was empty before
        // null is returned.
        AigcTaskLog.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("template info is empty: templateImgPath ")
                .append(taskInfo.logExtra.templateImgPath).append(" templateResourceId ").append(taskInfo.logExtra.templateResourceId)
                .append(" templateType ").append(taskInfo.logExtra.templateType).append(" param ").append(taskInfo.param)));
        return null;
    }

    @Override // app.ui.AbstractTask2
    public CreationAsyncTask<GeneralI2VPostProcessingTaskInput, GeneralI2VPostProcessingTaskOutput> getAsyncTask() {
        return this.asyncTask;
    }

    /**
     * Returns the copied task info, or null when there is nothing to record.
     */
    @Override // app.ui.AbstractTask2
    public CreationAsyncTaskInfo updateState(CreationAsyncTaskInfo taskInfo, PublicTaskInput allOutputTaskInput, AbsTaskOutput taskOutput) {
        // The output is cast without a type check; a null output falls through to the null return.
        com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput ppOutPut = (GeneralI2VPostProcessingTaskOutput) taskOutput;
        if (ppOutPut != null) {
            // With the flag on, the output is stored in allOutputTaskInput's child outputs, and
            // only the workflow status changes. For example, "download: finished" becomes
            // "download: finished, postprocess: finished". The output's file path is not checked
            // on this branch.
            if (AigcArchFixParentTaskParamExperiment.isEnabled()) {
                allOutputTaskInput.childTaskOutPut.generalI2VPostProcessingTaskOutput = ppOutPut;
                return CreationAsyncTaskInfo.copy$default(taskInfo, null, null, null, null, null, null, null, 0, null, null, null, 0, null, null, null, 0, null, null, null, 0L, null, 0L, TaskLogExtra.copy$default(taskInfo.logExtra, null, null, null, taskInfo.logExtra.aigcWorkflowStatus + ", postprocess: finished", 0, null, null, null, null, 260095), null, null, 0, null, 260046847);
            }
            // With the flag off, the output's file path is copied into the task info along with
            // the same status suffix. A null path makes this step return null.
            if (ppOutPut.fileLocalPath != null) {
                return CreationAsyncTaskInfo.copy$default(taskInfo, null, null, null, null, null, null, null, 0, null, null, null, 0, null, ppOutPut.fileLocalPath, null, 0, null, null, null, 0L, null, 0L, TaskLogExtra.copy$default(taskInfo.logExtra, null, null, null, taskInfo.logExtra.aigcWorkflowStatus + ", postprocess: finished", 0, null, null, null, null, 260095), null, null, 0, null, 260038655);
            }
        }
        // Reached when there is no output, or when the flag is off and the output has no file
        // path.
        return null;
    }
}
