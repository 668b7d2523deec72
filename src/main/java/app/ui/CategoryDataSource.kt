/*
 * Supplies a category's effect list in one of two ways: a page fetch through EffectCacheHolder,
 * answered via CategoryPageCallback2, or a synchronous read of the category effects held by
 * ListUtilsHolder.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class CategoryDataSource : EffectCategoryLoader2 {

    override fun onDestroy() {
        EffectCacheHolder.get()
        AudioEffectManager.getInstance().effectManager.release(1)
    }

    override fun loadFirstPage(callback: ThreeArgCallback<List<Effect>?, Int?, String?, Unit>) {
        val holder = EffectCacheHolder.get()
        val fragmentHost = CategoryPageCallback2(callback)
        holder.fetchCategoryPage(fragmentHost)
    }

    override fun loadCachedPage(callback: ThreeArgCallback<List<Effect>?, Int?, String?, Unit>) {
        // If there are no category effects, the list is null. The error code and message passed
        // here are always null.
        val holder = ListUtilsHolder.get().getCategoryEffects()
        val list = holder?.getEffects()
        callback.invoke(list, null, null)
    }
}
