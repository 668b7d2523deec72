/*
 * Runs a template save as a suspend lambda. It passes the edit store's root data, the current item
 * and the edited newItem to the repository's save, then stores the result in saveTemplateStatus,
 * leaving isReviewingText unchanged unlike the review path.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel
import kotlinx.coroutines.CoroutineScope

class DoSaveCoroutine(
    private val model: TemplateEditBottomAreaViewModel,
    private val item: TemplateItem,
    private val newItem: TemplateItem,
    private val onSuccess: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("TemplateEditBottomAreaViewModel@a013.doSave\$2")
        // Root data comes from the edit store's current state, if there is one
        val rootData = model.templateEditStore?.getState()?.rootData
        val result = model.repository.save(rootData, item, newItem)
        // Both success and failure are wrapped in AsyncSuccess, so readers of saveTemplateStatus
        // must check saveSuccess on the result; only success runs onSuccess first.
        if (result.saveSuccess) {
            onSuccess?.invoke()
            model.setState { copy(saveTemplateStatus = AsyncSuccess(result)) }
        } else if (result.errorCode == 3) {
            model.setState { copy(saveTemplateStatus = AsyncSuccess(result)) }
        } else {
            model.setState { copy(saveTemplateStatus = AsyncSuccess(result)) }
        }
        TraceLogger.end("TemplateEditBottomAreaViewModel@a013.doSave\$2")
    }
}
