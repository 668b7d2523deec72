/*
 * Suspending action that looks up the mix-search ability for a view and calls loadMixSearchResult
 * for a list card, inside a named trace section.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility

internal suspend fun deleteContentCardAction(
    view: View,
    contentId: String,
    position: Int?
) {
    TraceSection.begin("EcomSearchServiceImpl@2921.deleteContentCard$1")
    // Any exception from the lookup or load is caught here, so the trace end below still runs.
    runCatching {
        val scope = AbilityScope.fromView(view, null)
        val ability = AbilityRegistry.getAbility(scope, IMixVSearchAbility::class.java, null)
        // Skipped when no ability is registered; position may be null.
        ability?.loadMixSearchResult(view, "ListCard", contentId, position)
    }
    TraceSection.end("EcomSearchServiceImpl@2921.deleteContentCard$1")
}
