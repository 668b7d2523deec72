/*
 * Runs the given view model's onRefresh once each time this job executes.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailViewModel

class BulletinSheetInitJob(
    private val model: BulletinEmojiDetailViewModel,
) : TracedSuspendJob {
    override suspend fun run() {
        model.onRefresh()
    }
}
