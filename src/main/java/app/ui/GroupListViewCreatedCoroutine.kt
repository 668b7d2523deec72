/*
 * When the view is created, reloads the group list with true and wraps the call in begin and end
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.assem.GroupListAssem

class GroupListViewCreatedCoroutine(
    private val assem: GroupListAssem,
) {
    suspend fun invoke() {
        TraceLogger.begin("GroupListAssem@3935.onViewCreated\$2")
        val vm = assem.getViewModel()
        vm.loadGroupList(true)
        TraceLogger.end("GroupListAssem@3935.onViewCreated\$2")
        return
    }
}
