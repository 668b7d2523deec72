/*
 * AITaskService whose methods all return at once without suspending. It gives empty draft and task
 * responses with all-null fields, Unit for deletion, a permission result built from -1 and "mock",
 * and a null business id. No method reads its arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.AITaskService;
import com.ss.android.ugc.aweme.aikit.api.common.task.GetDraftDetailResponse;
import com.ss.android.ugc.aweme.aikit.api.common.task.GetTaskInfoResponse;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;

import kotlin.Unit;

public final class MockAITaskService implements AITaskService {
    public static final MockAITaskService INSTANCE = new MockAITaskService();

    @Override
    public final Object getDraftDetail(String draftId, CoroutineContinuation<? super GetDraftDetailResponse> $completion) {
        return new GetDraftDetailResponse(null, null, null);
    }

    @Override
    public final Object queryTaskInfo(String taskId, String messageId, CoroutineContinuation<? super GetTaskInfoResponse> $completion) {
        return new GetTaskInfoResponse(null, null, null);
    }

    @Override
    public final Object deleteDraft(String taskId, String businessId, CoroutineContinuation<? super Unit> $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object checkCreativeModelPermission(CreativeModel creativeModel, boolean fromCreateAction, CoroutineContinuation<? super PermissionResult> $completion) {
        // The -1 code and the "mock" message are passed to ResultFactory2.singleResponse as they
        // are.
        return ResultFactory2.singleResponse(-1, "mock");
    }

    @Override
    public final Object getDraftBusinessId(String draftId) {
        return null;
    }
}
