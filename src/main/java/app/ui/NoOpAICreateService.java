/*
 * AICreateService that does nothing. Void methods ignore their arguments, getCreateId returns an
 * empty string and every other method returns null. It holds no state, so one shared INSTANCE
 * serves all callers.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;

import java.util.List;

public final class NoOpAICreateService implements AICreateService {
    public static final NoOpAICreateService INSTANCE = new NoOpAICreateService();

    @Override
    public final void cancelCreation(String taskId) {}

    @Override
    public final String getCreateId(AIGCCreateParam param) {
        // Empty rather than null, so a caller such as SubmitWorkflowContinuation gets a non-null
        // id straight from this service.
        return "";
    }

    @Override
    public final Object fetchCreateState(String taskId, Continuation continuation) {
        // Returns null immediately instead of suspending, so a caller waiting on a state receives
        // null.
        return null;
    }

    @Override
    public final Object submitAigcCreation(String taskId, AIGCCreationModel model, LifecycleConfig lifecycleConfig) {
        return null;
    }

    @Override
    public final Object fetchTags(String taskId, Continuation<? super List<String>> continuation) {
        return null;
    }

    @Override
    public final void startTheaterCreation(AttachedComponent component, AITheaterCreationModel model) {}

    @Override
    public final void saveAigcCreation(String key, AIGCCreationModel model) {}
}
