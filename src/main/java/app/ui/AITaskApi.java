/*
 * Declares three suspend-style network calls: AI generation task detail, cameo draft detail and
 * cameo draft deletion. Each takes a CoroutineContinuation as its last parameter and returns
 * Object, so it can either hand back the response or suspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.task.CommonResponse;
import com.ss.android.ugc.aweme.aikit.api.common.task.DeleteCameoDraftBody;
import com.ss.android.ugc.aweme.aikit.api.common.task.GetDraftDetailResponse;
import com.ss.android.ugc.aweme.aikit.api.common.task.GetTaskInfoResponse;

public interface AITaskApi {
    /**
     * Both task_id and dm_client_msg_id are sent as request parameters with the lookup.
     */
    @ApiEndpoint("/api/ai_gen_lifecycle/detail")
    Object getTaskInfo(@ApiParam("task_id") String taskId, @ApiParam("dm_client_msg_id") String localMessageId, CoroutineContinuation<? super GetTaskInfoResponse> continuation);

    @ApiEndpoint("/api/cameo/draft/detail")
    Object getDraftDetail(@ApiParam("draft_id") String draftId, CoroutineContinuation<? super GetDraftDetailResponse> continuation);

    /**
     * Deletion sends its data as a request body rather than as named parameters.
     */
    @ApiAction("/api/cameo/draft/delete")
    Object deleteCameoDraft(@ApiBody DeleteCameoDraftBody body, CoroutineContinuation<? super CommonResponse> continuation);
}
