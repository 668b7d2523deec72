/*
 * Bridges an effect-list fetch callback into the cache helper. On failure it runs the failure
 * callback and records the fetch under the page key. On success it starts an asynchronous save of
 * the returned effects on the helper's scope and records the fetch under the category key instead.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.launch

class FetchCategoryListener(
    private val onFailCallback: () -> Unit,
    private val effectCacheHelper: EffectCacheHelper,
    private val pageKey: String,
    private val needsRefresh: Boolean,
    private val fetchTime: Long,
    private val categoryModel: CategoryEffectModel,
    private val onSuccessCallback: () -> Unit,
) : IFetchEffectListListener {
    override fun onFail(exceptionResult: ExceptionResult?) {
        onFailCallback()
        effectCacheHelper.recordFetch(fetchTime, needsRefresh, pageKey)
    }

    override fun onSuccess(it: MutableList<Effect>?) {
        val categoryKey = categoryModel.category_key
        // The save runs in a launched coroutine, so recordFetch below can run before the save
        // completes and before onSuccessCallback fires.
        effectCacheHelper.scope.launch {
            effectCacheHelper.saveCategoryRemoteData(categoryKey, onSuccessCallback, it, needsRefresh)
        }
        effectCacheHelper.recordFetch(fetchTime, needsRefresh, categoryKey)
    }
}
