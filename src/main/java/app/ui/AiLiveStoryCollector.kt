package app.ui

class AiLiveStoryCollector(private val handler: AiLiveStoryToolbarHandler) {
    
    /**
     * 启动收集器
     */
    suspend fun collect() {
        val api = handler.api
        val progressFlow = api?.observeProgress()
        // Suspends until the flow ends or the caller is cancelled; when handler.api is null,
        // nothing is collected and it returns at once.
        progressFlow?.collect { progress ->
            handler.onProgressUpdate(progress)
        }
    }

}
