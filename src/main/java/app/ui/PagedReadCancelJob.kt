package app.ui

// Suspending fun that cancels the paged read by closing its handle, with exception safety
suspend fun pagedReadCancelJob(handle: PagedDataSource<DiffItem2>) {
    TraceLogger.begin("InboxSkylightStoryDataCenter@fba4.cancelPagedRead\$1")
    try {
        // Close errors are ignored, so cancelling never fails because of close.
        handle.close()
    } catch (ignore: Throwable) {
    }
    TraceLogger.end("InboxSkylightStoryDataCenter@fba4.cancelPagedRead\$1")
}
