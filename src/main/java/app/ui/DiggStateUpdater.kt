/*
 * Copies an ad-traffic Aweme's like flag and like count from a one-shot into the digg view model
 * and its state; any other Aweme is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

/**
 * 动态更新数据
 */
class DiggStateUpdater : (VideoDiggAssem, OneShot<Aweme?>?) -> Unit {

    override fun invoke(assem: VideoDiggAssem, oneshot: OneShot<Aweme?>?) {
        if (oneshot == null) return
        val vm = assem.diggVM
        val aweme = oneshot.value ?: return

        if (!aweme.isAdTraffic()) return

        vm.isDigged = aweme.userDigg == 1
        val diggCount = aweme.statistics?.diggCount ?: 0L
        // A missing count reads as 0 and a negative one, such as -3, is clamped to 0.
        vm.diggCount = if (diggCount >= 0L) diggCount else 0L
        val currentCount = vm.diggCount
        vm.setState {
            copy(
                isDigging = vm.isDigged,
                diggCount = currentCount,
            )
        }
    }
}
