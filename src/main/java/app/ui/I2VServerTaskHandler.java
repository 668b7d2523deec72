/*
 * Defines the server step of an image-to-video task. createState puts "SERVER" and the task's id
 * into a draft copy. createInput gathers effect, request, prompt and scene values from the common
 * parent input, plus uploaded image ids, to build the server request. applyServerOutput stores the
 * server result on the shared child output and copies its task id, log id and a finished marker
 * into the draft. Image ids come from the image upload output in the same public input; without it
 * the request carries an empty image list.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 图生视频任务的服务端步骤
 */
public final class I2VServerTaskHandler extends AbstractTask2 {

    @org.jetbrains.annotations.NotNull
    public final AbstractChildUploadTask<TaskInput, I2VServerTaskOutput> task;

    @org.jetbrains.annotations.NotNull
    public final TaskStep taskConfig;

    @Override
    public final AbstractChildUploadTask<TaskInput, I2VServerTaskOutput> getTask() {
        return this.task;
    }

    @Override
    public final TaskStep getTaskConfig() {
        return this.taskConfig;
    }

    public I2VServerTaskHandler(@org.jetbrains.annotations.NotNull AbstractChildUploadTask task, @org.jetbrains.annotations.NotNull TaskStep taskConfig) {
        super(task, taskConfig);
        this.task = task;
        this.taskConfig = taskConfig;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public final DraftTask createState(@org.jetbrains.annotations.NotNull DraftTask draftTask) {
        // this.task.getTaskId() ties the draft to this step's task; the other copied values are
        // null or zero apart from the final int.
        return DraftTask.copyWith(draftTask, null, null, null,
                null, null, null, "SERVER",
                0, this.task.getTaskId(), null, null,
                0, null, null, null, 0, null,
                null, null, 0L, null, 0L,
                null, null, null, 0, null, 268435135);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final TaskInput createInput(@org.jetbrains.annotations.NotNull DraftTask draftTask, @org.jetbrains.annotations.NotNull PublicTaskInput publicTaskInput) {

        // Each optional string falls back to "" when the common parent input or the field is null,
        // so the request never carries null for these. taskType instead falls back to
        // "image2video".
        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
        String effectId  = commonParentTaskInput == null || commonParentTaskInput.effectId == null ? "" : commonParentTaskInput.effectId;
        String algoReq = commonParentTaskInput == null || commonParentTaskInput.algoReq == null ? "" : commonParentTaskInput.algoReq;
        String reqJson = commonParentTaskInput == null || commonParentTaskInput.reqJson == null ? "" : commonParentTaskInput.reqJson;
        Source source = draftTask.source;
        String promptText = commonParentTaskInput == null || commonParentTaskInput.promptText == null ? "" : commonParentTaskInput.promptText;
        ImageUploadTaskOutput imageUploadTaskOutput = publicTaskInput.childTaskOutPut.imageUploadTaskOutput;
        // A missing upload output or id list gives EmptyImmutableList.INSTANCE, so the request is
        // still built but with no images.
        List iamages = imageUploadTaskOutput == null || imageUploadTaskOutput.imageXIdList == null ?
                EmptyImmutableList.INSTANCE : imageUploadTaskOutput.imageXIdList;
        String businessScene = commonParentTaskInput == null || commonParentTaskInput.businessScene == null ? "" : commonParentTaskInput.businessScene;
        String taskType = commonParentTaskInput == null || commonParentTaskInput.taskType == null ? "image2video" : commonParentTaskInput.taskType;

        // A missing creative info or creation id becomes an empty effect creation id.
        CreativeInfo creativeInfo = publicTaskInput.parentTaskInput.creativeInfo;
        String creationId = creativeInfo == null ? null : creativeInfo.getCreationId();
        String effectCreationId = creationId == null ? "" : creationId;
        CommonParentTaskInput commonParentTaskInput2 = publicTaskInput.parentTaskInput.commonParentTaskInput;

        // Minutes from settings, default 30, converted to seconds: 30 gives 1800.
        long pollingTimeout = TimeUnit.MINUTES.toSeconds(SettingsManager.getInstance().getIntValue("aigc_offline_process_polling_limit_minutes", 30));

        // Arguments not gathered above are passed as null or false.
        return new I2VServerTaskInput(source, effectCreationId, effectId, null, algoReq, reqJson, null, iamages, businessScene,
                taskType, promptText, null, pollingTimeout, commonParentTaskInput2,
                null, null, false, null, 247880, null);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final DraftTask applyServerOutput(@org.jetbrains.annotations.NotNull DraftTask draftTask, @org.jetbrains.annotations.NotNull PublicTaskInput input, @org.jetbrains.annotations.NotNull AbsTaskOutput out) {

        // A null output returns null without touching the child output; a different output type
        // fails the cast.
        I2VServerTaskOutput tmp = (I2VServerTaskOutput) out;
        if (tmp == null) {
            return null;
        } else {

            ChildTaskOutput childTaskOutPut = input.childTaskOutPut;
            // Unlike the progress step, this keeps the server task id, log id and server create
            // and end times alongside the draft's status and error fields.
            childTaskOutPut.i2VServerTaskOutput = new I2VServerTaskOutput(draftTask.status, draftTask.errorCode, draftTask.errorMsg,
                    tmp.errorSource, null, tmp.videoUrl, tmp.videoUrlType, tmp.serverTaskId,
                    tmp.videoUrlList, tmp.logId, tmp.serverCreateTime, tmp.serverEndTime,
                    tmp.extra, null, null, 0L, null, 122896, null);

            // A null commit word is stored as an empty string.
            String commitWord = InputResolver.resolve(input);

            // The copy receives the output's server task id and log id. The workflow status gains
            // ", server: finished", so a status S becomes "S, server: finished".
            return DraftTask.copyWith(
                    draftTask,
                    null, null,
                    null, null, null, null, null,
                    0, null,
                    null, null, 0,
                    null, commitWord == null ? "" : commitWord,
                    null, 0, null, null, null,
                    0L, tmp.serverTaskId, 0L,
                    TaskLogExtra.copyWith(draftTask.logExtra, tmp.logId, null, null,
                            StringBuilderCache.release(StringBuilderCache.obtain().append(draftTask.logExtra.aigcWorkflowStatus).append(", server: finished")),
                            0, null, null, null, null, 260091),
                    null, null, 0, null,
                    257941503);
        }
    }
}
