package app.ui

// Suspending function that closes the PagedReadHandle with exception safety
suspend fun pagedReadCloseJob(handle: PagedDataSource<DiffItem2>) {
    TraceLogger.begin("SkylightFriendsStoryDataCenter@6193.closePagedReadHandle\$1")
    try {
        // Any close failure is swallowed, so callers never see it.
        handle.close()
    } catch (ignore: Throwable) {
    }
    TraceLogger.end("SkylightFriendsStoryDataCenter@6193.closePagedReadHandle\$1")
}
