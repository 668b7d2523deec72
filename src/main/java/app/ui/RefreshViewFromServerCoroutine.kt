package app.ui

import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveInteractModuleVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.api.feed.TabMGTopLive

// Loads the top live module from the server and hands it to the view model on the main thread
object RefreshViewFromServerCoroutine {
    /**
     * When the fetch yields null, the view model is left untouched and only the trace section is
     * closed.
     */
    suspend fun run(state: String, vm: MultiTopLiveInteractModuleVM, scene: String) {
        TraceSection.begin("MultiTopLiveInteractModuleVM@2cfd.refreshViewFromServer\$1")
        val tabMGTopLive: TabMGTopLive? = MultiTopLiveDataManager.fetchHangoutTabTopLive(state)
        if (tabMGTopLive != null) {
            withContext(Dispatchers.Main) {
                RefreshViewLambda.run(vm, tabMGTopLive, scene)
            }
        }
        TraceSection.end("MultiTopLiveInteractModuleVM@2cfd.refreshViewFromServer\$1")
    }
}
