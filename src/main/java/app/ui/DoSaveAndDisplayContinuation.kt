/*
 * Hands save-and-display to the template source, together with this view model's banner template,
 * both items, the container and the changeFrame flag. The first callback runs onSaveSuccess, and
 * the second stores the save status that the source passes back.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel

private suspend inline fun  TemplateEditBottomAreaViewModel.doSaveAndDisplay(newItem: TemplateItem, item: TemplateItem, container: ViewGroup, changeFrame: Boolean) {
    TraceLogger.begin("TemplateEditBottomAreaViewModel@a013.doSaveAndDisplay\$2")
    // The changeFrame flag is passed through unchanged, and each callback opens and closes its own
    // trace span.
    this@doSaveAndDisplay.templateSource.saveAndDisplay(
        this@doSaveAndDisplay.bannerTemplate, newItem, item, container, changeFrame,
        {
            TraceLogger.begin("TemplateEditBottomAreaViewModel@a013.doSaveAndDisplay\$2\$1")
            this@doSaveAndDisplay.onSaveSuccess()
            TraceLogger.end("TemplateEditBottomAreaViewModel@a013.doSaveAndDisplay\$2\$1")
        }
    ) {
        TraceLogger.begin("TemplateEditBottomAreaViewModel@a013.doSaveAndDisplay\$2\$2")
        // The status passed to this callback is stored as saveTemplateStatus, and fromNet is set
        // to false in the same state copy.
        this.setState { copy(saveTemplateStatus = it, fromNet = false) }
        TraceLogger.end("TemplateEditBottomAreaViewModel@a013.doSaveAndDisplay\$2\$2")
    }
    TraceLogger.end("TemplateEditBottomAreaViewModel@a013.doSaveAndDisplay\$2")
}
