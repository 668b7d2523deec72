/*
 * Runs a template review as a suspend lambda against the bottom-area view model. It sends the edit
 * store's root data and the item to the repository's review, then publishes the result in
 * saveTemplateStatus and clears isReviewingText.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel
import kotlinx.coroutines.CoroutineScope

class DoReviewCoroutine(
    private val model: TemplateEditBottomAreaViewModel,
    private val item: TemplateItem,
    private val onSuccess: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TemplateEditBottomAreaViewModel@a013.doReview\$2")
        // Root data comes from the edit store's current state, if there is one
        val rootData = model.templateEditStore?.getState()?.rootData
        val result = model.repository.review(rootData, item)
        // Only a successful result runs onSuccess, and it runs before the state update; error code
        // 3 and other failures set the same state, so callers tell them apart through the wrapped
        // result.
        if (result.saveSuccess) {
            onSuccess?.invoke()
            model.setState { copy(saveTemplateStatus = AsyncSuccess(result), isReviewingText = false) }
        } else if (result.errorCode == 3) {
            model.setState { copy(saveTemplateStatus = AsyncSuccess(result), isReviewingText = false) }
        } else {
            model.setState { copy(saveTemplateStatus = AsyncSuccess(result), isReviewingText = false) }
        }
        TraceLogger.end("TemplateEditBottomAreaViewModel@a013.doReview\$2")
    }
}
