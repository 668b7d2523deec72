package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel

internal class PrepareBulletinListJob(
    private val model: BulletinListViewModel,
) {

    /**
     * Collects the sync events of the bulletin list once the view model is prepared.
     */
    suspend fun onPrepared() {
        // Without a sync helper, nothing is collected. Otherwise this suspends for as long as the
        // flow emits.
        val events = model.listSyncHelper()?.events ?: return
        events.collect { model.onSyncEvent(it) }
    }
}
