/*
 * Suspends until the bulletin service returns a board count for the video's aid, then passes that
 * count to BulletinToastSuspendLambda, which runs in its own coroutine on the IO dispatcher, all
 * between matching trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.fragment.ShareVideoPanelFragment

class BulletinCountSuspendLambda(
    private val aweme: Aweme,
    private val tuxButton: TuxButton,
    private val fragment: ShareVideoPanelFragment,
) {
    suspend fun run() {
        TraceLogger.begin("ShareVideoPanelFragment@457.initObservers\$2\$1\$1\$1")
        val bulletinService = BulletinServiceHolder.getService()
        val aid = aweme.aid
        val boardCount = bulletinService.fetchBoardCount(aid)
        // The loading state is cleared only after fetchBoardCount returns, whatever count it
        // gives.
        tuxButton.setLoading(false)
        CoroutineLauncher6.launch(IoDispatcher.instance) {
            BulletinToastSuspendLambda(boardCount, fragment, aweme).run()
        }
        TraceLogger.end("ShareVideoPanelFragment@457.initObservers\$2\$1\$1\$1")
    }
}
