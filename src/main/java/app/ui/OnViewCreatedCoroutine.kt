/*
 * Collects the container's school flow through a read-only view and hands each emitted value to a
 * collector bound to the container.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import Y.SwitchingCollector

internal class OnViewCreatedCoroutine(private val assem: FindSchoolFriendsPageContainerAssem) {
    suspend operator fun invoke() {
        TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.onViewCreated\$11")
        val schoolFlow = FlowExtensions.asReadOnlyFlow(this.assem.schoolFlow)
        schoolFlow.collect(SwitchingCollector(assem, 14))
        // This line runs only if collect returns. The coroutine then fails with AsyncTaskException
        // instead of completing normally.
        throw AsyncTaskException()
    }
}
