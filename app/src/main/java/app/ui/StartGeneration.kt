/*
 * Navigation event that starts an AIGC offline generation, carrying the model, creative info,
 * extra resource strings, a delay for the generate-in-draft button and whether going back saves
 * straight to draft.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class StartGeneration(val model: AIGCOfflineModel?, val creativeInfo: CreativeInfo?, val extraResourcesList: List<String>, val generateInDraftButtonAppearDelay: Long, val directlySaveToDraftWhenClickBack: Boolean) : BaseEditNavigationEvent() {
    /**
     * Fills extraResourcesList with an empty list, so callers with no extra resources need not
     * pass one.
     */
    constructor(model: AIGCOfflineModel?, creativeInfo: CreativeInfo?, generateInDraftButtonAppearDelay: Long, directlySaveToDraftWhenClickBack: Boolean) :
        this(model, creativeInfo, emptyList(), generateInDraftButtonAppearDelay, directlySaveToDraftWhenClickBack)
}
