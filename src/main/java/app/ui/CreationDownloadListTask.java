/*
 * Runs the download-list step for a creation. createState first stamps the task info with the
 * DOWNLOAD step and the runner's task id. buildInput reads the server step's video URLs from the
 * shared child output and points the download at the creation's offline-processing cache
 * directory. applyOutput stores the downloaded items back into the shared output and returns a
 * task info that carries a JSON record of those items and the server extra, plus a log entry
 * noting the list download finished.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadListTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.DownloadItemResult;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType;

import java.util.List;

public final class CreationDownloadListTask extends AbstractTask2 {
    public final CreationAsyncTask<CreationDownloadTaskInput, CreationDownloadListTaskOutput> runner;
    public final TaskStep step;

    public CreationDownloadListTask(CreationAsyncTask<CreationDownloadTaskInput, CreationDownloadListTaskOutput> creationAsyncTask, TaskStep taskStep) {
        super(creationAsyncTask, taskStep);
        this.runner = creationAsyncTask;
        this.step = taskStep;
    }

    // Marks the task info as being in the download step of this runner.
    @Override 
    public CreationAsyncTaskInfo createState(CreationAsyncTaskInfo creationAsyncTaskInfo) {
        return CreationAsyncTaskInfo.copy$default(
            creationAsyncTaskInfo, 
            null, null, null, null, null, null, "DOWNLOAD",
            0, runner.getTaskId(), null, null, 0, null,
            null, null, 0, null, null, null, 0L, null,
            1000L, null, null, null, 0, null,
            264240831
        );
    }

    @Override
    public TaskStep getStep() {
        TaskStep step = this.step;
        return step;
    }

    @Override
    public TaskInput buildInput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput) {
        List list;
        String str;
        CommonParentTaskInput commonParentTaskInput;
        // Without a non-empty creation id and a version of at least 0 there is nothing to resolve
        // a path for, so the step gets no input (null).
        if (
            creationAsyncTaskInfo.creationId == null ||
            (creationAsyncTaskInfo.creationId.length() <= 0) || 
            (creationAsyncTaskInfo.creationVersion < 0)
        ) {
            return null;
        }
        // The server step may not have run or may have left fields unset. Each missing value falls
        // back: an empty URL list, an empty single URL and the VIDEO result type.
        I2VServerTaskOutput i2VServerTaskOutput = publicTaskInput.childTaskOutPut.i2VServerTaskOutput;
        if (i2VServerTaskOutput == null || (
            list = i2VServerTaskOutput.videoUrlList) == null
        ) {
            list = SharedEmptyList.INSTANCE;
        }
        Source source = creationAsyncTaskInfo.source;
        if (i2VServerTaskOutput == null || (str = i2VServerTaskOutput.videoUrl) == null) {
            str = "";
        }
        AIGCResultType videoUrlType;
        if (i2VServerTaskOutput == null || (
            videoUrlType = i2VServerTaskOutput.videoUrlType) == null
        ) {
            videoUrlType = AIGCResultType.VIDEO;
        }
        // The download directory comes from the creation id and version under the
        // OFFLINE_PROCESSING cache type.
        IPathService pathService = ServiceLocator3.getInstance().getServices().getPathService();
        CreativeInfo creativeInfo = new CreativeInfo(creationAsyncTaskInfo.creationId, creationAsyncTaskInfo.creationVersion, null);
        String resolvePath = pathService.resolvePath(creativeInfo, 
            CacheDirType.OFFLINE_PROCESSING, "", true);
        
        CommonParentTaskInput commonParentTaskInput2 = publicTaskInput.parentTaskInput.commonParentTaskInput;
        // With no common parent input the request gets null; otherwise it gets a copy carrying the
        // task info's resource id and server task id.
        if (commonParentTaskInput2 == null) {
            commonParentTaskInput = null;
        } else {
            commonParentTaskInput = CommonParentTaskInput.copy$default(
                commonParentTaskInput2, 
                creationAsyncTaskInfo.resourceId, 
                creationAsyncTaskInfo.serverTaskId, 
                null, 
                16771071
            );
        }
        // The creation id and version come from the task info checked above, not from the parent
        // creative info.
        CreationDownloadTaskInput creationDownloadTaskInput = new CreationDownloadTaskInput(
            source, str, resolvePath, 
            creationAsyncTaskInfo.creationId, 
            creationAsyncTaskInfo.creationVersion, 
            list, commonParentTaskInput, videoUrlType
        );
        
        return creationDownloadTaskInput;
    }

    @Override
    public CreationAsyncTask<CreationDownloadTaskInput, CreationDownloadListTaskOutput> getRunner() {
        return runner;
    }

    @Override
    public CreationAsyncTaskInfo applyOutput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        CreationDownloadListTaskOutput creationDownloadListTaskOutput = (CreationDownloadListTaskOutput) absTaskOutput;
        if (creationDownloadListTaskOutput != null) {
            // The child output copy takes status, error code and message from the task info, and
            // the file path and item list from the runner's output.
            ChildTaskOutput childTaskOutPut = publicTaskInput.childTaskOutPut;
            String status = creationAsyncTaskInfo.status;
            int errorCode = creationAsyncTaskInfo.errorCode;
            String errorMsg = creationAsyncTaskInfo.errorMsg;
            String fileLocalPath = creationDownloadListTaskOutput.fileLocalPath;
            List<DownloadItemResult> downloadItemList = creationDownloadListTaskOutput.downloadItemList;
            childTaskOutPut.creationDownloadListTaskOutput = new CreationDownloadListTaskOutput(status, errorCode, errorMsg, fileLocalPath, downloadItemList);
            List<DownloadItemResult> downloadItemList2 = creationDownloadListTaskOutput.downloadItemList;
            I2VServerTaskOutput i2VServerTaskOutput = publicTaskInput.childTaskOutPut.i2VServerTaskOutput;
            String extra;
            // The server extra defaults to an empty string when there is no server output or its
            // extra is null.
            if (i2VServerTaskOutput == null || (extra = i2VServerTaskOutput.extra) == null) {
                extra = "";
            }
            AigcArchDownloadListTaskOutput aigcDownloadListTask = new AigcArchDownloadListTaskOutput(downloadItemList2, extra);
            // A null JSON result is stored as an empty string.
            String string = GsonUtils.toJson(aigcDownloadListTask);
            if (string == null) string = "";
            TaskLogExtra taskLogExtra = TaskLogExtra.copy$default(creationAsyncTaskInfo.logExtra, null, 
                null, null, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(creationAsyncTaskInfo.logExtra.aigcWorkflowStatus).append(", download list: finished")), 
                0, null, null, null, null, 260095
            );
            // Returns a task info copy holding the JSON record and the updated log extra.
            return CreationAsyncTaskInfo.copy$default(
                creationAsyncTaskInfo, 
                null, null, null, null, null, null, null,
                0, null, null, null, 0, null,
                string, null, 0, null, null, null,
                0L, null, 0L, taskLogExtra,
                null, null, 0, null,
                260038655
            );
        }
        TaskLogExtra.copy$default(creationAsyncTaskInfo.logExtra, 
            null, null, null, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(creationAsyncTaskInfo.logExtra.aigcWorkflowStatus).append(", download list: failed")), 
            0, null, null, null, null, 260095
        );

        // A null runner output gives no task info update, only null.
        return null;
    }
}
