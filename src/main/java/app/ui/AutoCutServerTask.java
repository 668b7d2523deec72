/*
 * Turns the shared PublicTaskInput into the request for the auto-cut server step, then folds that
 * step's result back into it. createInput takes the prompt and business extras from the parent
 * input. It takes the segments JSON and total duration from the composition output, and the video
 * id, frame zip URL and draft query fields from the other child outputs, putting "" or 0 in place
 * of anything missing. recordOutput then writes a new AutoCutServerTaskOutput into childTaskOutPut
 * and serializes the whole PublicTaskInput into a copy of the CreationAsyncTaskInfo, so the
 * returned info carries the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.DraftQueryTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.FrameUploadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.SummaryCompositionTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.VideoUploadTosTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.Map;

import kotlin.text.a0;

/**
 * [!] 子任务步骤: 构建 AutoCutServerTaskInput 并保存 AutoCutServerTaskOutput
 */
final public class AutoCutServerTask extends AbstractTask3 {

    /**
     * [!] 任务步骤
     */
    public final TaskStep step;

    /**
     * [!] AutoCutServerTaskInput -> AutoCutServerTaskOutput
     */
    public final CreationAsyncTask<AutoCutServerTaskInput, AutoCutServerTaskOutput> task;

    /**
     * The step goes to the superclass and is also kept for getStep; the cast through the raw
     * CreationAsyncTask type is unchecked, so the generic types are not verified here.
     */
    public AutoCutServerTask(AutoCutServerTask2 autoCutServerTask2, TaskStep taskStep) {
        super(autoCutServerTask2, taskStep);
        this.task = (CreationAsyncTask<AutoCutServerTaskInput, AutoCutServerTaskOutput>) (CreationAsyncTask) autoCutServerTask2;
        this.step = taskStep;
    }

    @Override
    public TaskStep getStep() {
        return step;
    }

    /**
     * [!] 无跳过判断, 总是构建输入
     */
    @Override
    public TaskInput createInput(CreationAsyncTaskInfo creationAsyncTaskInfo,
                                 PublicTaskInput publicTaskInput) {
        // Every string below falls back to "" when its source object or field is null; clipId is
        // the one value left as null instead.
        String textPrompt = "";
        // parentTaskInput and childTaskOutPut are dereferenced without checks, so they must be
        // non-null; only commonParentTaskInput and the individual child outputs may be null.
        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
        if (commonParentTaskInput != null) {
            String prompt = commonParentTaskInput.promptText;
            if (prompt != null) {
                textPrompt = prompt;
            }
        }
        // SummaryCompositionTaskOutput
        SummaryCompositionTaskOutput compositionTaskOutput = publicTaskInput.childTaskOutPut.compositionTaskOutput;
        String segmentInfo = "";
        if (compositionTaskOutput != null) {
            String segmentsJson = compositionTaskOutput.segmentsJson;
            segmentInfo = segmentsJson != null ? segmentsJson : segmentInfo;
        }
        // VideoUploadTosTaskOutput
        VideoUploadTosTaskOutput videoUploadTaskOutput = publicTaskInput.childTaskOutPut.videoUploadTaskOutput;
        String vid = null;
        if (videoUploadTaskOutput != null) {
            vid = videoUploadTaskOutput.vid;
        }
        // Both a missing upload output and a null vid give "", so a run without a video upload
        // still sends taskVid "".
        String taskVid = vid != null ? vid : "";
        // FrameUploadTaskOutput
        FrameUploadTaskOutput frameUploadTaskOutput =
                publicTaskInput.childTaskOutPut.frameUploadTaskOutput;
        String frameZipUrl = "";
        if (frameUploadTaskOutput != null) {
            String zipUri = frameUploadTaskOutput.zipUrl;
            frameZipUrl = zipUri != null ? zipUri : frameZipUrl;
        }
        // DraftQueryTaskOutput
        DraftQueryTaskOutput draftQueryTaskOutput = publicTaskInput.childTaskOutPut.draftQueryTaskOutput;
        String contentSource = "";
        String shootWay = "";
        String contentType = "";
        if (draftQueryTaskOutput != null) {
            String type = draftQueryTaskOutput.contentType;
            contentType = type != null ? type : contentType;
            String source = draftQueryTaskOutput.contentSource;
            contentSource = source != null ? source : contentSource;
            String way = draftQueryTaskOutput.shootWay;
            shootWay = way != null ? way : shootWay;
        }
        // SummaryCompositionTaskOutput
        long totalDuration = 0L;
        // Without a composition output, the duration passed on is 0.
        if (compositionTaskOutput != null) {
            totalDuration = compositionTaskOutput.totalDurationMs;
        }
        String themeId = "";
        // clipId stays null when commonParentTaskInput, bizExtras or the clip_id key is absent,
        // and also when the value fails the check below.
        String clipId = null;
        if (commonParentTaskInput != null) {
            Map<String, String> bizExtras = commonParentTaskInput.bizExtras;
            if (bizExtras != null) {
                String id = bizExtras.get("theme_str");
                themeId = id != null ? id : themeId;
            }
            // The same bizExtras map is read again; theme_str and clip_id are looked up
            // independently, so either can be present without the other.
            Map<String, String> bizExtras1 = commonParentTaskInput.bizExtras;
            if (bizExtras1 != null) {
                String id = bizExtras1.get("clip_id");
                if (id != null) {
                    // 空白的 clip_id 视为无
                    clipId = a0.LJJJ(id) ^ true ? id : null;
                }
            }
        }
        // The creation id falls back to "" when creativeInfo or its id is null.
        CreativeInfo creativeInfo = publicTaskInput.parentTaskInput.creativeInfo;
        String creationId = "";
        if (creativeInfo != null) {
            String id = creativeInfo.getCreationId();
            creationId = id != null ? id : creationId;
        }
        // The minutes setting is multiplied by 60 in int arithmetic before boxing to Long, so a
        // value of 5 yields 300. businessScene and jobType become "" when the parent input or the
        // field is null.
        return new AutoCutServerTaskInput(
                creationAsyncTaskInfo.source,
                segmentInfo,
                taskVid,
                creationId,
                commonParentTaskInput != null && commonParentTaskInput.businessScene != null ? commonParentTaskInput.businessScene : "",
                commonParentTaskInput != null && commonParentTaskInput.jobType != null ? commonParentTaskInput.jobType : "",
                textPrompt,
                "",
                Long.valueOf(((Number) AutoCutMinuteSetting.minutes.getValue()).intValue() * 60),
                commonParentTaskInput,
                "",
                frameZipUrl,
                contentType,
                contentSource,
                shootWay,
                totalDuration,
                themeId,
                clipId
        );
    }

    @Override
    public CreationAsyncTask<AutoCutServerTaskInput, AutoCutServerTaskOutput> getTask() {
        return task;
    }

    /**
     * [!] 存储该任务的输出结果到通用 taskInput
     *
     * @param absTaskOutput
     * @return creationAsyncTaskInfo
     */
    @Override
    public CreationAsyncTaskInfo recordOutput(CreationAsyncTaskInfo creationAsyncTaskInfo,
                                              PublicTaskInput publicTaskInput,
                                              AbsTaskOutput absTaskOutput) {
        // A null output returns null without touching childTaskOutPut or producing new json.
        AutoCutServerTaskOutput autoCutServerTaskOutput = (AutoCutServerTaskOutput) absTaskOutput;
        if (autoCutServerTaskOutput == null) {
            return null;
        }
        ChildTaskOutput childTaskOutPut = publicTaskInput.childTaskOutPut;
        // Status, error code, error message and fail reason come from the task info, not from the
        // server output; only nleDraft and musicInfo are kept from the server result, and the
        // fifth field is set to "".
        String status = creationAsyncTaskInfo.status;
        int errorCode = creationAsyncTaskInfo.errorCode;
        String errorMsg = creationAsyncTaskInfo.errorMsg;
        String failReason = creationAsyncTaskInfo.failReasonMsg;
        String nleDraft = autoCutServerTaskOutput.nleDraft;
        childTaskOutPut.autoCutServerTaskOutput = new AutoCutServerTaskOutput(
                status,
                errorCode,
                errorMsg,
                failReason,
                "",
                nleDraft,
                autoCutServerTaskOutput.musicInfo
        );
        // Runs after the assignment above, so the json includes the new autoCutServerTaskOutput; a
        // null result from toJson becomes "".
        String json = GsonUtils4.toJson(publicTaskInput);
        if (json == null) {
            json = "";
        }
        // The returned info is a copy of the incoming one that carries the new json string.
        return CreationAsyncTaskInfo.copy$default(
                creationAsyncTaskInfo, null, null, null, null, null, null, null, 0,
                null, null, null, 0, null, json, null, 0,
                null, null, null, 0L, null,
                0L, null, null, null, 0, null, 268427263);
    }
}
