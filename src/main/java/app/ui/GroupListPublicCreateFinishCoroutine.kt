/*
 * After a public group is created, waits one second and then reloads the group list through the
 * assem's view model with false, inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.assem.GroupListAssem

class GroupListPublicCreateFinishCoroutine(
    private val assem: GroupListAssem,
) {
    suspend fun invoke() {
        TraceLogger.begin("GroupListAssem@3935.onPublicGroupCreateFinishEvent\$1")
        kotlinx.coroutines.delay(1000L)
        val vm = assem.getViewModel()
        vm.loadGroupList(false)
        TraceLogger.end("GroupListAssem@3935.onPublicGroupCreateFinishEvent\$1")
        return
    }
}
