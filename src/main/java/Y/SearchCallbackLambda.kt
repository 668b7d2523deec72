package Y

import X.SearchContextSource
import X.SearchInnerStateController
import X.SearchTabInfo2
import X.SearchTabManager
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoImmersiveVM
import kotlin.jvm.internal.AFwS231S0000000_9

/**
 * Lambda for search callbacks; [kind] selects the callback.
 */
public class SearchCallbackLambda(
    public var target: Any?,
    public val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p: Any?): Any? = when (kind) {
        0 -> { // updates the immersive video state
            val vm = target as SearchVideoImmersiveVM
            when ((p as Number).toInt()) {
                0 -> vm.setStateImmediate(AFwS231S0000000_9.`get$arr$`(208))
                1 -> vm.setStateImmediate(AFwS231S0000000_9.`get$arr$`(209))
            }
            Unit
        }
        1 -> { // stores the general suggestion view
            (target as BaseDiscoverAndSearchFragmentNew).generalSugView = p as SearchInnerStateController
            null
        }
        2 -> { // stores the ecommerce suggestion view
            (target as BaseDiscoverAndSearchFragmentNew).ecomSugView = p as SearchInnerStateController
            null
        }
        3 -> { // refreshes the search context with the current fragment
            val scf = target as SearchContainerFragment; val lq = p as SearchContextSource
            lq.copy(lq.immutableData, lq.mutableData.refreshFragmentData(scf.getCurrentFragment().fragment))
        }
        4 -> { // returns to the top tab when disabled
            val scf = target as SearchContainerFragment; val enabled = p as Boolean
            if (!enabled) {
                scf.selectTab(SearchTabManager.getTopTabIndex())
            }
            null
        }
        5 -> { // switches the pager to the tab of the event
            val scf = target as SearchContainerFragment; val evt = p as SearchTabInfo2
            if (!scf.isNavigatingState) {
                val idx = SearchTabManager.getTabIndex(evt.type)
                scf.viewPager.setCurrentItem(idx)
            }
            null
        }
        else -> null
    }
}
