/*
 * Shows or hides the stickers that fail filter. Disabling records each rejected sticker with its
 * index and drops it, and enabling puts the recorded stickers back at those indices. Both paths
 * work on a copy of the current list and hand it to a task on the main thread.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 开启时把之前移除的贴纸放回原位置，关闭时移除未通过过滤的贴纸并记录其位置，
 * 然后在主线程更新列表。
 */
internal suspend inline fun InfoStickerListViewModel.enableMusicSticker(enabled: Boolean) {
    AsmHooks.traceBegin("InfoStickerListViewModel@dce1.enableMusicSticker\$1")
    // 避免对 livedata 的value执行 add 操作
    val targetList = items.value?.let { ArrayList<Effect>(it) } ?: ArrayList<Effect>()
    if (enabled) {
        if (removedStickers.isEmpty()) {
            AsmHooks.traceEnd("InfoStickerListViewModel@dce1.enableMusicSticker\$1")
            return
        }
        // Pairs are stored in ascending index order, so each insert rebuilds the positions that
        // later indices depend on. For example, [A,C] with (1,B) and (3,D) becomes [A,B,C] and
        // then [A,B,C,D].
        removedStickers.forEach {
            ListProtector.add(targetList, it.first, it.second)
        }
        removedStickers.clear()
        withContext(Dispatchers.Main) {
            EnableMusicStickerAddTask(this@enableMusicSticker, targetList).run()
        }
    } else {
        targetList.forEachIndexed { index, effect ->
            if (!filter.invoke(effect)) {
                removedStickers.add(Pair(index, effect))
            }
        }
        if (removedStickers.isEmpty()) {
            AsmHooks.traceEnd("InfoStickerListViewModel@dce1.enableMusicSticker\$1")
            return
        }
        removedStickers.forEach {
            // Removes by value, which takes out the first element equal to the recorded sticker.
            targetList.remove(it.second)
        }
        withContext(Dispatchers.Main) {
            EnableMusicStickerRemoveTask(this@enableMusicSticker, targetList).run()
        }
    }
    AsmHooks.traceEnd("InfoStickerListViewModel@dce1.enableMusicSticker\$1")
}
