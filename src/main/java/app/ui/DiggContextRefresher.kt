/*
 * Dispatches feedShare on the digg view model only when a one-shot carrying a non-null Aweme
 * arrives and the view model has a context.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 动态更新数据
 */
class DiggContextRefresher : (VideoDiggAssem, OneShot<Aweme?>?) -> Unit {

    override fun invoke(assem: VideoDiggAssem, oneshot: OneShot<Aweme?>?) {
        if (oneshot == null) return
        val vm = assem.diggVM
        val aweme = oneshot.value

        if (vm.context != null && aweme != null) {
            vm.dispatch { feedShare() }
        }
    }
}
