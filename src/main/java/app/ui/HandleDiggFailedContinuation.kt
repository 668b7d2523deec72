/*
 * Rolls back a failed like: reverses the current digged flag, moves the count by one, then writes
 * both into the view model state and broadcasts them.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.model.Aweme

class HandleDiggFailedContinuation(
    private val diggVM: VideoDiggVM,
    private val aweme: Aweme,
) {

    suspend fun run() {
        MethodTracer.begin("VideoDiggVM@76c8.handleDiggClickFailed\$1")
        // 点赞请求失败：回滚点赞数
        val isDigged: Boolean
        // Not digged: count +1 and flag true; digged: count -1 and flag false, so 10 while digged
        // becomes 9 unliked.
        if (!diggVM.isDigged) {
            diggVM.diggCount += 1L
            isDigged = true
        } else {
            isDigged = false
            diggVM.diggCount += -1L
        }
        val diggCount = diggVM.resolveDiggCount(
            aweme,
            isDigged,
        )
        diggVM.setState {
            copy(
                isDigging = isDigged,
                diggCount = diggCount,
            )
        }
        EventBus2.post(
            SyncDiggStateEvent(aweme.aid, diggCount, if (isDigged) 1 else 0, ListKind.ICON)
        )
        MethodTracer.end("VideoDiggVM@76c8.handleDiggClickFailed\$1")
    }
}
