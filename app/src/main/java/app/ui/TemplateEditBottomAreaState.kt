/*
 * Immutable state for the template edit bottom area, holding load states for saving, displaying
 * and the multi-display sheet, plus an optional cached template item with its cache key and a
 * text-review flag. The coroutines below replace it through copy inside setState.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

data class TemplateEditBottomAreaState(
    val saveTemplateStatus: LoadState3<SaveTemplateStatus> = AsyncUninitialized,
    val displayTemplateStatus: LoadState3<Boolean> = AsyncUninitialized,
    val showMultiDisplaySheetStatus: LoadState3<Boolean> = AsyncUninitialized,
    val cachedTemplateItem: TemplateItem? = null,
    val templateCacheKey: String? = null,
    val isReviewingText: Boolean = false,
) : ViewState {
    // region Debug
    override fun toString(): String {
        // Lists every property in declaration order, so a newly added property must also be added
        // here or it will not appear in debug output.
        return "TemplateEditBottomAreaState(saveTemplateStatus=$saveTemplateStatus, " +
                "displayTemplateStatus=$displayTemplateStatus, " +
                "showMultiDisplaySheetStatus=$showMultiDisplaySheetStatus, " +
                "cachedTemplateItem=$cachedTemplateItem, " +
                "templateCacheKey=$templateCacheKey, " +
                "isReviewingText=$isReviewingText)"
    }
    // endregion
}
