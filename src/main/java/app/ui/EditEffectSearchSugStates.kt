/*
 * Search suggestion state; fetchSugCoroutine2 replaces sugResponse through copy, setting null
 * after failure.
 */
package app.ui

import com.ss.android.ugc.aweme.editeffect.search.middleware.sug.SearchSugResponse

data class EditEffectSearchSugStates(
    val diContainer: DiContainer,
    val sugResponse: SearchSugResponse?,
    val clearEvent: ConsumeOnce<Unit>?,
)
