/*
 * Deferred fallback click search: invoking it logs "fallbackCS" and forwards the stored arguments
 * to the dispatcher. Its reuse check asks the view model at dispatch time whether cardIndex was
 * already searched. With a null dispatcher, only the log happens.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import kotlin.jvm.functions.Function0

class ClickSearchFallbackAction(
    val callback: ClickSearchDispatcher?,
    val cardType: ClickSearchCardType,
    val keyword: String,
    val srcId: String,
    val cardIndex: Int,
    val params: Map<String, Any?>?,
    val extra: ClickSearchExtra?,
    val viewModel: ClickSearchViewModel,
) : Function0<Unit> {
    override fun invoke() {
        SearchServiceLocator.getService().logEvent("fallbackCS", null, null)
        callback?.dispatch(cardType, keyword, srcId, cardIndex, params, { viewModel.hasSearched(cardIndex) }, extra, {})
    }
}
