/*
 * Frame-upload step of a creation task. getInput turns the parent input's composition media items
 * and creation id into a FrameUploadTaskInput. saveOutput writes the upload result back into the
 * shared PublicTaskInput and returns task info carrying that input re-serialized as JSON. The
 * collector is shared with the wrapped task and receives a failed output when no input can be
 * built, so the failure is reported even though the upload never runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem;
import com.ss.android.ugc.aweme.aigc.asynctask.FrameUploadTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.FrameUploadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.List;

public final class AutoPickFrameUploadTask2 extends AbstractTask3 {

    /**
     * Same object as the Deferred3 handed to the wrapper; getInput pushes failures into it.
     */
    public final ValueErrorCollector<FrameUploadTaskOutput> collector;

    public AutoPickFrameUploadTask2(AutoPickFrameUploadTask autoPickFrameUploadTask, Deferred3 deferred3) {
        // The upload task runs inside SafeFrameUploadWrapper, together with the same deferred that
        // becomes the collector.
        super(new SafeFrameUploadWrapper(autoPickFrameUploadTask, deferred3), TaskStep.FRAME_UPLOAD);

        this.collector = deferred3;
    }

    @Override
    public CreationAsyncTaskInfo saveOutput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        FrameUploadTaskOutput frameUploadTaskOutput = (FrameUploadTaskOutput) absTaskOutput;
        String str = "";
        // A null output is recorded as a FAILED result with code 7106 rather than skipped, so the
        // saved JSON always holds a frame upload output.
        if (frameUploadTaskOutput == null) {
            frameUploadTaskOutput = new FrameUploadTaskOutput("FAILED", 7106, "output is null", "");
        }
        ToolsLog.info(AutoCutDataNetSpec.TAG, "AutoPickFrameUploadBgTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveOutput: status=").append(frameUploadTaskOutput.status).append(", zipUrl=").append(frameUploadTaskOutput.zipUrl)));
        // Stores a new copy of the output, not the passed object.
        publicTaskInput.childTaskOutPut.frameUploadTaskOutput = new FrameUploadTaskOutput(frameUploadTaskOutput.status, frameUploadTaskOutput.errorCode, frameUploadTaskOutput.errorMsg, frameUploadTaskOutput.zipUrl);
        String json2 = GsonUtils4.toJson(publicTaskInput);
        // If serialization fails, the returned info carries the empty string in place of the JSON.
        if (json2 != null) {
            str = json2;
        }

        return CreationAsyncTaskInfo.copy$default(creationAsyncTaskInfo, null, null, null, null, null, null, null, 0, null, null, null, 0, null, str, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0, null, 268427263);
    }

    @Override
    public TaskInput getInput(CreationAsyncTaskInfo creationAsyncTaskInfo, PublicTaskInput publicTaskInput) {
        CreativeInfo creativeInfo = publicTaskInput.parentTaskInput.creativeInfo;
        String str2 = creativeInfo != null ? creativeInfo.getCreationId() : null;
        // A missing creation id becomes the empty string rather than stopping the step.
        if (str2 == null) {
            str2 = "";
        }
        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
        List<CompositionMediaItem> mediaItems = commonParentTaskInput != null ? commonParentTaskInput.compositionMediaItems : null;
        // Null and empty lists are treated alike: a FAILED output with code 7106 goes to the
        // collector and no input is returned.
        if (mediaItems == null || mediaItems.isEmpty()) {
            ToolsLog.info(AutoCutDataNetSpec.TAG, "AutoPickFrameUploadBgTask", "getInput: mediaItems is null or empty");
            this.collector.acceptValue(new FrameUploadTaskOutput("FAILED", 7106, "mediaItems is null or empty", ""));

            return null;
        }
        ToolsLog.info(AutoCutDataNetSpec.TAG, "AutoPickFrameUploadBgTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getInput: mediaItems count=").append(mediaItems.size())));

        // A non-empty mediaItems list means commonParentTaskInput was non-null, so here the copy,
        // which is passed the resolved creation id, is always made.
        CommonParentTaskInput commonParentTaskInput2 = commonParentTaskInput != null
                ? CommonParentTaskInput.copy(commonParentTaskInput, null, null, str2, 16769023) : null;
        return new FrameUploadTaskInput(creationAsyncTaskInfo.source, mediaItems, str2, commonParentTaskInput2);
    }
}
