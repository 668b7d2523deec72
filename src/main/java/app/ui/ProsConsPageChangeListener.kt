/*
 * Keeps a pros/cons pager in step with the selected page. On selection it enables nested scrolling
 * only in the selected fragment's view tree and asks a view in the hosting sheet's dialog to lay
 * out again. It also marks each added tab provider as selected or not. Any scroll-state change
 * resets the panel view model to a new PagerState.
 */
package app.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui.SearchProsConsPanelFragment
import com.ss.android.ugc.tiktok.lite.R

class ProsConsPageChangeListener(
    private val fragment: SearchProsConsPanelFragment,
    private val pagerView: PagerView
) : PageChangeListener() {

    override fun onPageSelected(position: Int) {
        val count = pagerView.getFragmentItemOperator().getState().itemCount()
        for (i in 0 until count) {
            pagerView.getFragmentItemOperator().getFragmentAt(i)?.view?.let { NestedScrollUtils.setNestedScrollingEnabledRecursive(it, i == position) }
        }

        (((fragment.parentFragment as? TuxSheet) as? DialogFragment))?.getDialog()?.findViewById<View>(R.id.fdf)?.requestLayout()

        repeat(pagerView.getFragmentItemOperator().getState().itemCount()) { tabIndex ->
            val fragment = pagerView.getFragmentItemOperator().getFragmentAt(tabIndex)?.takeIf(Fragment::isAdded)
            if (fragment is SearchProsConsTabAssemProvider) {
                fragment.getTabAssemViewModel()?.setState { CourseTitleState(isSelected = position == tabIndex) }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        fragment.getAssemViewModel().setState { PagerState() }
    }
}
