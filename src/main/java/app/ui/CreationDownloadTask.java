/*
 * Runs a single-file download step for a creation. createState stamps the task info with the
 * DOWNLOAD step and the runner's task id. buildInput turns the server step's video URL output into
 * a download request under the offline-processing cache directory, and applyOutput records the
 * downloaded file path. Results go both into the shared child output, for later steps, and into a
 * copy of the task info along with a log entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType;

import java.util.List;

public final class CreationDownloadTask extends AbstractTask2 {
    public final CreationAsyncTask<CreationDownloadTaskInput, CreationDownloadTaskOutput> runner;
    public final TaskStep step;

    public CreationDownloadTask(CreationDownloadTask2 creationDownloadTask2, TaskStep taskStep) {
        super(creationDownloadTask2, taskStep);
        // The runner is a CreationDownloadTask2 viewed through the generic CreationAsyncTask type;
        // the raw cast is unchecked.
        this.runner = (CreationAsyncTask<CreationDownloadTaskInput, CreationDownloadTaskOutput>) (CreationAsyncTask) creationDownloadTask2;
        this.step = taskStep;
    }

    // Marks the task info as being in the download step of this runner.
    @Override
    public CreationAsyncTaskInfo createState(CreationAsyncTaskInfo creationAsyncTaskInfo) {
        return CreationAsyncTaskInfo.copy$default(creationAsyncTaskInfo, null, null, null, null, null, null, "DOWNLOAD", 0,
                runner.getTaskId(), null, null, 0, null, null, null, 0, null, null, null, 0L, null, 1000L, null, null,
                null, 0, null, 264240831);
    }

    @Override
    public TaskStep getStep() {
        return step;
    }

    @Override
    public TaskInput buildInput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput) {
        CommonParentTaskInput commonParentTaskInput;
        String str;
        // A null or empty creation id or a negative version gives no input.
        if (creationAsyncTaskInfo.creationId == null || creationAsyncTaskInfo.creationId.length() <= 0
                || creationAsyncTaskInfo.creationVersion < 0) {
            return null;
        }
        // Missing server output or fields fall back to an empty URL list, an empty URL and the
        // VIDEO type.
        I2VServerTaskOutput i2VServerTaskOutput = publicTaskInput.childTaskOutPut.i2VServerTaskOutput;
        List list;
        if (i2VServerTaskOutput == null || (list = i2VServerTaskOutput.videoUrlList) == null) {
            list = SharedEmptyList.INSTANCE;
        }
        Source source = creationAsyncTaskInfo.source;
        if (i2VServerTaskOutput == null || (str = i2VServerTaskOutput.videoUrl) == null) {
            str = "";
        }
        AIGCResultType videoUrlType;
        if (i2VServerTaskOutput == null ||
            (
                videoUrlType =
                    i2VServerTaskOutput.videoUrlType
            ) == null
        ) {
            videoUrlType = AIGCResultType.VIDEO;
        }
        // The path is built from the task info's id and version, while the request's creation id
        // below comes from the parent creative info and defaults to an empty string.
        IPathService pathService = ServiceLocator3.getInstance().getServices().getPathService();
        CreativeInfo creativeInfo = new CreativeInfo(creationAsyncTaskInfo.creationId, creationAsyncTaskInfo.creationVersion, null);
        CacheDirType cacheDirType = CacheDirType.OFFLINE_PROCESSING;
        String resolvePath = pathService.resolvePath(creativeInfo, cacheDirType, "", true);
        CreativeInfo creativeInfo2 = publicTaskInput.parentTaskInput.creativeInfo;
        String creationId;
        if (creativeInfo2 == null || (
            creationId = creativeInfo2.getCreationId()) == null) {
            creationId = "";
        }
        int creationVersion = creationAsyncTaskInfo.creationVersion;
        CommonParentTaskInput commonParentTaskInput2 = publicTaskInput.parentTaskInput.commonParentTaskInput;
        // The common parent input, when present, is copied with the task info's resource id and
        // server task id; when it is absent the request gets null.
        if (commonParentTaskInput2 == null) {
            commonParentTaskInput = null;
        } else {
            commonParentTaskInput = 
                CommonParentTaskInput.copy$default(
                    commonParentTaskInput2, creationAsyncTaskInfo.resourceId,
                    creationAsyncTaskInfo.serverTaskId, null, 16771071
                );
        }
        return new CreationDownloadTaskInput(
            source, str, resolvePath, creationId, creationVersion, list,
            commonParentTaskInput, 
            videoUrlType
        );
    }

    @Override
    public CreationAsyncTask<CreationDownloadTaskInput, CreationDownloadTaskOutput> getRunner() {
        return runner;
    }

    @Override
    public CreationAsyncTaskInfo applyOutput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        CreationDownloadTaskOutput creationDownloadTaskOutput = (CreationDownloadTaskOutput) absTaskOutput;
        // No runner output means no update, so the method returns null.
        if (creationDownloadTaskOutput == null) {
            return null;
        }
        // The shared output gets the task info's status and error together with the downloaded
        // file path and an empty fifth value.
        publicTaskInput.childTaskOutPut.creationDownloadTaskOutput =
            new CreationDownloadTaskOutput(
                creationAsyncTaskInfo.status, creationAsyncTaskInfo.errorCode, creationAsyncTaskInfo.errorMsg, 
                creationDownloadTaskOutput.fileLocalPath, ""
            );

        // The returned copy puts the local file path in the argument slot where the list tasks put
        // their JSON record, and appends ", download: finished" to the workflow status.
        return CreationAsyncTaskInfo.copy$default(
            creationAsyncTaskInfo,
            null, null, null, null, null, null, null,
            0, null, null, null, 0, null,
            creationDownloadTaskOutput.fileLocalPath, null, 0,
            null, null, null, 0L, null, 0L,
            TaskLogExtra.copy$default(creationAsyncTaskInfo.logExtra, null, null, null,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(creationAsyncTaskInfo.logExtra.aigcWorkflowStatus)
                    .append(", download: finished")), 0, null,
                null, null, null, 260095),
            null, null, 0, null, 260038655
        );
    }
}
