/*
 * Reloads the share-panel suggestion list, reusing cached users when asked to and when the earlier
 * load job has finished; otherwise it starts a fresh load. sendManager.refresh() runs both before
 * and after, and the default list is republished only when no search keyword is set.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.ContactSelectVM

private suspend fun runSuggestLoad(vm: ContactSelectVM, useCache: Boolean) {
    TraceLogger.begin("ContactSelectVM@ce1.loadSuggestData$1")
    vm.sendManager.refresh()
    when {
        useCache -> {
            val existJob = ShareUserSource.loadJob
            // A load job that is missing or still running falls back to loadUsers, so half-loaded
            // cache data is never applied.
            if (existJob != null && existJob.isCompleted) {
                // toList copies the cache, so clearing userList cannot empty the users being added
                // back, even if both refer to one list.
                val users = ShareUserSource.cachedUsers.toList()
                ShareUserSource.applyUsers(users)
                ShareUserSource.userList.run {
                    clear()
                    addAll(users)
                }
            } else ShareUserSource.loadUsers()
        }
        else -> ShareUserSource.loadUsers()
    }
    if (vm.searchKeyword.isEmpty()) vm.publishDefaultList(false)
    vm.sendManager.refresh()
    Unit.also { TraceLogger.end("ContactSelectVM@ce1.loadSuggestData$1") }
}
