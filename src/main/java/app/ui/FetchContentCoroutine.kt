package app.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope

/**
 * Loads the contact list for a refresh, reusing the cached list or a running load when possible,
 * and starts the background fetches that depend on the loaded contact ids.
 */
internal suspend fun SuggestedContactsViewModel.fetchContent(): SearchSuccessResult = coroutineScope {
    // Paired with the end call placed just before the result is returned.
    TraceSection.begin("FriendContentTabDataSourceProtocol@b484.onRefresh\$2")
    val cached = cachedContacts
    // The cached list is used first. Otherwise the call joins a load still running instead of
    // starting a second one, and launches a new load only when none is active.
    val contacts = if (cached != null) {
        cached
    } else {
        val job = loadJob
        if (job != null && job.isActive) {
            job.await() as List<ContactCellData>
        } else {
            CoroutineLauncher.launch<List<ContactCellData>>(
                this,
                null,
                null,
                LoadDataCoroutine(this@fetchContent, null),
                3
            ).await() as List<ContactCellData>
        }
    }

    // Filter to get ContactCellData list
    val filtered = contacts.filterIsInstance<ContactCellData>()

    // Map to contact ids
    val contactIds = filtered.map { it.contactId }

    // Deduplicate
    val ids = ListUtils10.distinct(contactIds)

    val currentTime = System.currentTimeMillis()
    val needRefresh = AlertToneSyncState.lastSyncTime
    val timeDiff = currentTime - needRefresh
    // Runs only when at least 10000 ms have passed since lastSyncTime. For example, 9999 ms skips
    // the fetch and 10000 ms launches it.
    if (timeDiff >= 10000) {
        val dispatcher = Dispatchers2.getBackgroundDispatcher()
        // Failures of the background fetch are swallowed here and never reach this refresh.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        // Background scope with its own exception handler
        val scope = CoroutineScopeFactory.create(dispatcher + exceptionHandler)

        // Launch the Coroutine
        CoroutineLauncher.launchIn(
            scope,
            null,
            null,
            GroupPermissionFetchCoroutine(ids, null),
            3
        )
    }

    // Start a related friends fetch unless one is already running
    val mgr = RelatedFriendsDataMgr
    // Empty ids start nothing. A job that is still active is kept, so these ids are not fetched by
    // this call.
    if (ids.isNotEmpty()) {
        val currentJob = mgr.getJob()
        if (currentJob == null || !currentJob.isActive) {
            mgr.setJob(CoroutineLauncher.launchIn(
                mgr.getScope(),
                null,
                null,
                { mgr.fetchRelatedFriends(ids) },
                3
            ))
        }
    }

    // Holds the full loaded list, not the filtered ids.
    val result = SearchSuccessResult(contacts)
    TraceSection.end("FriendContentTabDataSourceProtocol@b484.onRefresh\$2")
    result
}
