/*
 * Switches to the main dispatcher before applying the rank list change, because that change
 * touches the RecyclerView and its adapter.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveGameFloatView.profileListInit(profileList: List<AudienceRankItem>) {
    TraceSection.begin("LiveGameMsgView2@4005.initProfileListView\$4\$1")
    withContext(Dispatchers.Main) {
        this@profileListInit.profileListChange(profileList)
    }
    TraceSection.end("LiveGameMsgView2@4005.initProfileListView\$4\$1")
}
