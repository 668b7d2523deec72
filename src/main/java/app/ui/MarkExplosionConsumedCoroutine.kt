/*
 * Runs the explosion consume step on the shared single dispatcher between begin and end trace
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel
import kotlinx.coroutines.withContext

suspend fun IMEffectNoticeViewModel.markExplosionConsumed(
    effectIds: List<String>,
    noticeEffectId: Long
) {
    TraceLogger.begin("IMEffectNoticeViewModel@2d.markConsumedForExplosion\$1")
    val disp = SingletonDispatcher
    // withContext suspends until the inner step finishes, so the end marker comes after that step.
    withContext(disp) { markExplosionConsumedInner(effectIds, noticeEffectId) }
    TraceLogger.end("IMEffectNoticeViewModel@2d.markConsumedForExplosion\$1")
}
