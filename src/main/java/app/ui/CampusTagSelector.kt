/*
 * Handles a tag selection. The first page in the list becomes the active page. On its first
 * showing, its view is launched through AssemLifecycleHelper and the page is recorded in
 * shownPages. Then visibility is set on every page view and the window style is applied.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowFragment
import kotlin.jvm.internal.AwS213S0300000_2

internal class CampusTagSelector(
    private val fragment: CampusFlowFragment
) : (Any?, List<CampusPage>) -> Unit {
    override fun invoke(selfObj: Any?, tags: List<CampusPage>) {
        val page = ListUtils17.first(tags)
        if (!fragment.shownPages.contains(page)) {
            val view = fragment.pageViews[page]
            if (view != null) {
                AssemLifecycleHelper.launch(fragment, false, null, AwS213S0300000_2(fragment, page, view, 2), 3)
                fragment.shownPages.add(page)
            }
        }
        // 0 and 4 are Android's VISIBLE and INVISIBLE, so hidden pages keep their layout space.
        for ((p, v) in fragment.pageViews) {
            if (p == page) {
                ViewUtils5.setVisibility(0, v)
            } else {
                ViewUtils5.setVisibility(4, v)
            }
        }
        fragment.applyTabWindowStyle(page)
    }
}
