/*
 * Declares how callers check, start, open and resume generation work that is keyed by a creation
 * id.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import android.app.Activity;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.List;

public interface AigcGenerationService {
    boolean canResume(AwemeDraft draft);

    /**
     * Kotlin suspend function seen from Java: the Object result is either the Boolean answer or
     * the suspended marker, and in that case the answer arrives through the continuation.
     */
    Object hasPendingGeneration(String creationId, String taskId, AIGCOfflineModel offlineModel, CreativeModel creativeModel, Continuation<? super Boolean> continuation);

    Object openGeneration(Activity activity, String creationId, Continuation continuation);

    /**
     * Like the other Object-returning methods, this one completes through the continuation passed
     * last.
     */
    Object resumeGeneration(Activity activity, String creationId, AIGCOfflineModel offlineModel, boolean flag, Continuation continuation);

    Object startGeneration(Activity activity, String creationId, List assets, Continuation continuation);
}
