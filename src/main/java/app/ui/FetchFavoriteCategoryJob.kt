/*
 * Loads the editing-effect list and passes it to onResult with 0. If there is no view model or the
 * search fails, it calls onEmpty instead; every exit closes the trace.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

suspend fun EditEffectPanel.fetchFavoriteCategoryData(onResult: (List<Effect>, Int) -> Unit, onEmpty: () -> Unit) {
        TraceLogger.begin("EditEffectPageView@b66d.fetchFavoriteCategoryData\$1")
        val vm = effectViewModel ?: run {
            onEmpty()
            TraceLogger.end("EditEffectPageView@b66d.fetchFavoriteCategoryData\$1")
            return
        }
        val favorite = vm.searchEffects("editingeffect", forceReload = false).getOrNull() ?: run {
            onEmpty()
            TraceLogger.end("EditEffectPageView@b66d.fetchFavoriteCategoryData\$1")
            return
        }
        // Visibility 8 is View.GONE, so the loading view is hidden only on success.
        UIUtils.setViewVisibility(loadingView, 8)
        onResult(favorite, 0)
        TraceLogger.end("EditEffectPageView@b66d.fetchFavoriteCategoryData\$1")
}
