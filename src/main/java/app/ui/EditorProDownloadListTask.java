/*
 * Runs the download-list step for editor-pro AIGC output. resetStatus stamps the task info with
 * the DOWNLOAD step and the runner's task id. buildInput builds a list-download request from the
 * server step's URL list, and applyOutput saves the downloaded items into the shared child output.
 * Unlike the other download tasks, it targets the EDITOR_PRO_AIGC cache directory and passes the
 * common parent input through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadListTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.ArrayList;
import java.util.List;

public final class EditorProDownloadListTask extends AbstractTask3 {
    public final CreationAsyncTask<CreationDownloadTaskInput, CreationDownloadListTaskOutput> runner;
    public final TaskStep step;

    public EditorProDownloadListTask(CreationDownloadListTask3 creationDownloadListTask3, TaskStep taskStep) {
        super(creationDownloadListTask3, taskStep);
        // The list runner is stored through a raw cast to the generic runner type.
        this.runner = (CreationAsyncTask) creationDownloadListTask3;
        this.step = taskStep;
    }

    // Marks the task info as being in the download step of this runner.
    @Override
    public CreationAsyncTaskInfo resetStatus(CreationAsyncTaskInfo entity) {
        return CreationAsyncTaskInfo.copy$default(entity, null, null, null, null, null, null, "DOWNLOAD",
                0, runner.getTaskId(), null, null, 0, null,
                null, null, 0, null, null, null, 0L, null,
                1000L, null, null, null, 0, null,
                264240831);
    }

    @Override
    public TaskStep getStep() {
        return step;
    }

    @Override
    public TaskInput buildInput(CreationAsyncTaskInfo taskInfo, PublicTaskInput upstreamInput) {
        List<AIGCServerTaskOutput> videoUrlList;
        // A missing or empty creation id or a negative version gives no input.
        if (taskInfo.creationId == null || (taskInfo.creationId.length() <=0 ) || taskInfo.creationVersion < 0) {
            return null;
        }
        I2VServerTaskOutput i2VServerTaskOutput = upstreamInput.childTaskOutPut.i2VServerTaskOutput;
        // A missing server output or URL list becomes a new empty list, so the request never holds
        // a null list.
        if (i2VServerTaskOutput == null || (videoUrlList = i2VServerTaskOutput.videoUrlList) == null) {
            videoUrlList = new ArrayList<>();
        }
        Source source = taskInfo.source;
        String resolvePath = ServiceLocator3.getInstance().getServices().getPathService().resolvePath(
            new CreativeInfo(taskInfo.creationId, taskInfo.creationVersion, null), CacheDirType.EDITOR_PRO_AIGC, "", true);
        String creationId = taskInfo.creationId;
        int creationVersion = taskInfo.creationVersion;
        // Passed as read, without copying in the task info's resource id or server task id.
        CommonParentTaskInput commonParentTaskInput = upstreamInput.parentTaskInput.commonParentTaskInput;

        // No single video url or result type: the downloads come from the url list.
        return new CreationDownloadTaskInput(source, 
            null, 
            resolvePath, 
            creationId, 
            creationVersion, 
            videoUrlList, 
            commonParentTaskInput, 
            null,
            130,
            null
        );
    }

    @Override
    public CreationAsyncTask<CreationDownloadTaskInput, CreationDownloadListTaskOutput> getRunner() {
        return runner;
    }

    @Override
    public CreationAsyncTaskInfo applyOutput (CreationAsyncTaskInfo taskInfo, PublicTaskInput input, AbsTaskOutput absTaskOutput) {
        CreationDownloadListTaskOutput creationDownloadListTaskOutput = (CreationDownloadListTaskOutput) absTaskOutput;
        // A null runner output returns null and leaves the shared input unchanged.
        if (creationDownloadListTaskOutput != null) {
            // The file path is left null here; only the item list and the task info's status and
            // error are kept.
            input.childTaskOutPut.creationDownloadListTaskOutput =
                new CreationDownloadListTaskOutput(taskInfo.status, 
                taskInfo.errorCode, 
                taskInfo.errorMsg, 
                null, 
                creationDownloadListTaskOutput.downloadItemList);
            // The whole input is serialized after the download output is set, so the JSON includes
            // the item list, and null becomes an empty string. The log extra is not updated here.
            String jsonFromInput = GsonUtils.toJsonFromInput(input);
            return CreationAsyncTaskInfo.copy$default(
                taskInfo, 
                null, null, null, null, null, null, null,
                0, null, null, null, 0, null,
                jsonFromInput == null ? "" : jsonFromInput, null, 0, null, null, null,
                0L, null, 0L, null,
                null, null, 0, null,
                268427263
            );
        }
        return null;
    }
}
