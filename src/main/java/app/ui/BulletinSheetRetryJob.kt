/*
 * Makes the same onRefresh call as the init job, so a retry repeats it.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailViewModel

class BulletinSheetRetryJob(
    private val model: BulletinEmojiDetailViewModel,
) : TracedSuspendJob {
    override suspend fun run() {
        model.onRefresh()
    }
}
