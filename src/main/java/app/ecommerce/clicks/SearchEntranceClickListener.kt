/*
 * Routes throttled clicks on search entrances to one of two handlers chosen by kind. The target is
 * cast per handler, and text is used either as the entry source or as the value for refreshSearch.
 * Kind 0 opens a personalized-search consent dialog from a shop search fragment. Kind 1 refreshes
 * a vertical video assem with text. Any other kind uses the base behaviour.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.BaseClickListener
import app.ui.ConsentType
import app.ui.MapUtils
import app.ui.PersonalizedConsentHelper
import app.ui.SearchSessionHolder
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.HalfDynamicSearchShopFragment
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.video.assem.VideoVerticalAssem
import kotlin.jvm.internal.AwS536S0100000_9

open class SearchEntranceClickListener(
    @JvmField var target: Any?,
    @JvmField var text: String,
    @JvmField val kind: Int
) : BaseClickListener(
    700L
) {

    // Dispatches to the click handler selected by kind
    final override fun onThrottledClick(view: View?) {
            // Kind 0 needs target to be a HalfDynamicSearchShopFragment and kind 1 needs a
            // VideoVerticalAssem, otherwise the cast throws.
            when (kind) { 0 -> { settingsClick(this, view); return } 1 -> { searchClick(this, view); return } else -> { return super.onThrottledClick(view) } }
    }

    companion object {

    @JvmStatic
    fun settingsClick(listener: SearchEntranceClickListener, view: View?) {
            if (view != null) {
            val consentType = ConsentType.TT_DSA_SEARCH_CONSENT
            val hashMap = MapUtils.mutableMapOf(
                Pair("enter_method", "click_setting"),
                Pair("enter_from", listener.text)
            )
            // search_id is an empty string when no last search is recorded.
            val search = (SearchSessionHolder.getInstance().getLastSearch()?.search_id) ?: ""
            hashMap.put("search_id", search)
            val fragment = listener.target as HalfDynamicSearchShopFragment
                // This is the default page name, replaced whenever the entrance data carries a
                // page_type string.
                var pageName = "fyp_seven_tenths_search_page"
                val searchResultParam = fragment.searchParamProvider?.getSearchResultParam()
                val searchEnterParam = searchResultParam?.getSearchEnterParam()
                val stringOrNullStrategy = searchEnterParam?.getEcSearchEntranceData()?.getStringOrNullStrategy("page_type")
                if (stringOrNullStrategy != null) {
                    pageName = stringOrNullStrategy
                }
                hashMap.put("page_name", pageName)
                // Two callbacks bound to the fragment, with codes 1180 and 1181, serve as the
                // dialog's two result handlers.
                val blind = AwS536S0100000_9(fragment, 1180)
                val decline = AwS536S0100000_9(fragment, 1181)
                PersonalizedConsentHelper.showConsentDialog(fragment, consentType, hashMap, blind, decline, true)
            }
    }

    @JvmStatic
    fun searchClick(listener: SearchEntranceClickListener, view: View?) {
            // Passes text unchanged to refreshSearch.
            if (view != null) {
            (listener.target as VideoVerticalAssem).refreshSearch(listener.text)
            }
    }
    }
}
