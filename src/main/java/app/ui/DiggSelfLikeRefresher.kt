/*
 * Dispatches feedShare when a DislikeEvent's aid matches the bound item's Aweme, that Aweme is
 * liked and the view model has a context.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/**
 * 自己点赞的视频产生的状态更新
 */
class DiggSelfLikeRefresher : (VideoDiggAssem, DislikeEvent?) -> Unit {

    override fun invoke(assem: VideoDiggAssem, event: DislikeEvent?) {
        if (event == null) return
        // A null aid becomes an empty string, and a missing bound Aweme makes the comparison
        // against null fail, so both cases stop here.
        val aid = event.aid ?: ""
        val aweme = (assem.diggVM.item as VideoItemParams?)?.aweme

        if (TextUtils.equals(aid, aweme?.aid)) {
            val selfItemAweme = (assem.diggVM.item as VideoItemParams?)?.aweme
            if (selfItemAweme != null && selfItemAweme.isLike) {
                val vm = assem.diggVM
                val currentAweme = (assem.diggVM.item as VideoItemParams?)?.aweme
                if (vm.context != null && currentAweme != null) {
                    vm.dispatch { feedShare() }
                }
            }
        }
    }
}
