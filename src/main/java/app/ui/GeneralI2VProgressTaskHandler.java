/*
 * Defines the polling step of an image-to-video task. createState passes "ASYNC" and "PROGRESS"
 * into a draft copy. createInput builds a progress-polling input from the draft's source and
 * server task id plus a configured timeout. applyServerOutput records the server's video result on
 * the shared child output and returns an updated draft. Every draft change goes through
 * DraftTask.copyWith.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VServerProgressTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VServerProgressTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class GeneralI2VProgressTaskHandler extends AbstractTask2 {

    /**
     * Held here as well as passed to the superclass, so getTask can return it with its concrete
     * input and output types.
     */
    @NotNull
    public final AbstractChildUploadTask<GeneralI2VServerProgressTaskInput, GeneralI2VServerProgressTaskOutput> task;

    @NotNull
    public final TaskStep progressConfig;

    @Override
    public final AbstractChildUploadTask<GeneralI2VServerProgressTaskInput, GeneralI2VServerProgressTaskOutput> getTask() {
        return this.task;
    }

    @Override
    public final TaskStep getTaskConfig() {
        return this.progressConfig;
    }

    /**
     * Giving the same task and config to super and to the fields keeps getTask and getTaskConfig
     * consistent with the superclass.
     */
    public GeneralI2VProgressTaskHandler(@NotNull AbstractChildUploadTask task, @NotNull TaskStep progressConfig) {
        super(task, progressConfig);
        this.task = task;
        this.progressConfig = progressConfig;
    }

    @NotNull
    @Override
    public final DraftTask createState(@NotNull DraftTask draftTask) {
        // Apart from the "ASYNC" and "PROGRESS" strings, every argument is null or zero except the
        // final int, which is passed as given.
        return DraftTask.copyWith(
                draftTask,
                null, null,
                null, null, null,
                "ASYNC", "PROGRESS", 0,
                null, null, null,
                0, null, null,
                null, 0, null,
                null, null, 0L,
                null, 0L,
                null, null,
                null, 0,
                null, 268435359
        );
    }


    @Override
    public final TaskInput createInput(@NotNull DraftTask draftTask, @NotNull PublicTaskInput publicTaskInput) {

        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
        // Without a common parent input that carries a server task id there is nothing to poll, so
        // null is returned and no input is built.
        if (commonParentTaskInput == null || commonParentTaskInput.serverTaskId == null) {
            return null;
        }
        Source source = draftTask.source;
        String serverTaskId = draftTask.serverTaskId;
        // The setting is in minutes and is converted to seconds; with the default of 30 the
        // timeout is 1800.
        long pollingTimeout = TimeUnit.MINUTES.toSeconds(SettingsManager.getInstance().getIntValue("aigc_offline_process_polling_limit_minutes", 30));

        // The same common parent input is read again and handed to the task input unchanged.
        CommonParentTaskInput commonParentTaskInput2 = publicTaskInput.parentTaskInput.commonParentTaskInput;
        return new GeneralI2VServerProgressTaskInput(source, serverTaskId, pollingTimeout, commonParentTaskInput2);

    }

    @Override
    public final DraftTask applyServerOutput(@NotNull DraftTask draftTask, @NotNull PublicTaskInput input, @NotNull AbsTaskOutput out) {

        // The cast throws ClassCastException for any other output type; a null output yields a
        // null draft.
        GeneralI2VServerProgressTaskOutput tmp = (GeneralI2VServerProgressTaskOutput) out;

        if (tmp == null) {
            return null;
        } else {

            ChildTaskOutput childTaskOutPut = input.childTaskOutPut;
            // Combines the draft's current status, error code and message with the output's error
            // source, video URL, URL type, URL list and extra. The result replaces
            // i2VServerTaskOutput on the child output shared through the public input.
            childTaskOutPut.i2VServerTaskOutput = new I2VServerTaskOutput(draftTask.status, draftTask.errorCode, draftTask.errorMsg,
                    tmp.errorSource, null, tmp.videoUrl, tmp.videoUrlType, null,
                    tmp.videoUrlList, null, 0L, 0L,
                    tmp.extra, null, null, 0L, null, 126608, null);

            // A null from InputResolver is stored as an empty string in the copied draft.
            String commitWord = InputResolver.resolve(input);

            // The log extra's workflow status gets ", polling: finished" appended, so a status S
            // becomes "S, polling: finished".
            return DraftTask.copyWith(
                    draftTask,
                    null, null,
                    null, null, null,
                    null, null, 0,
                    null, null, null,
                    0, null, commitWord == null ? "" : commitWord,
                    null, 0, null, null,
                    null, 0L, null, 0L,
                    TaskLogExtra.copyWith(draftTask.logExtra, null, null, null,
                            StringBuilderCache.release(StringBuilderCache.obtain().append(draftTask.logExtra.aigcWorkflowStatus).append(", polling: finished")),
                            0, null, null, null, null, 260095),
                    null, null, 0,
                    null, 260038655
            );

        }
    }

}
