/*
 * Coroutine body for the next step. It lets the view model handle the given action, then resumes
 * the continuation that is waiting on it.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import kotlin.coroutines.resume

internal class DoNextBehaviorCoroutine(
    private val model: CampusFlowViewModel,
    private val action: FlowAction,
    private val continuation: CancellableContinuation3<Unit>
) {
    suspend operator fun invoke() {
        TraceLogger.begin("CampusFlowViewModel@b7a5.doNextBehavior\$2\$1\$1")
        this.model.handleEvents(action)
        // The resume comes after handleEvents returns, so the suspended caller continues only once
        // the action has been processed.
        this.continuation.resume(Unit)
        TraceLogger.end("CampusFlowViewModel@b7a5.doNextBehavior\$2\$1\$1")
    }
}
