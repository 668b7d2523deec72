/*
 * Refreshes the categories and sticker list from a cache result. The filtered tabs are posted to
 * categoryLiveData, which accepts posts from any thread, and the reordered items go to a list task
 * built on the main thread.
 */
package app.ui

import X._0zQT
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 用缓存数据刷新分类和贴纸列表，列表在主线程更新。 */
internal suspend inline fun InfoStickerListViewModel.refreshFromCache(cacheResult: CacheResult<EffectCategoryResponse, Effect>) {
    AsmHooks.traceBegin("InfoStickerListViewModel@dce1.refreshFromCache\$1")
    val tabs = filterCategories(cacheResult)
    categoryLiveData.postValue(tabs)
    // The size is null when _0zQT.LJJJLIIL(tabs) or its second element is null.
    val extraItems = moveInteractiveStickersToFront(_0zQT.LJJJLIIL(tabs)?.second?.size, cacheResult.data)
    withContext(Dispatchers.Main) {
        RefreshCacheListTask(this@refreshFromCache, extraItems)
    }
    AsmHooks.traceEnd("InfoStickerListViewModel@dce1.refreshFromCache\$1")
}
