/*
 * One click listener serves four unrelated click handlers, picking one by caseIndex and casting
 * firstRef and secondRef to the types that handler expects. A caseIndex that does not match the
 * objects passed makes the cast throw ClassCastException on click. Case 0 selects a visual-search
 * option, cases 1 and 2 pass a feedback choice to the fragment's callbacks, and case 3 opens a
 * feed item when the network check succeeds or otherwise shows a toast.
 */
package app.listeners

import android.view.View
import app.ui.FeedItemHolder
import app.ui.NetworkMonitor
import app.ui.OptionViewHolder
import app.ui.SelectorItem2
import app.ui.ToastBuilder2
import app.ui.TuxDialogHelper
import app.ui.VisualSearchHalfScreenHelper
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.ui.SearchFeedbackOptionalFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchHeaderContainerVM
import com.ss.android.ugc.tiktok.lite.R

class FeedbackClickListener(
    @JvmField var index: Int,
    @JvmField var firstRef: Any?,
    @JvmField var secondRef: Any?,
    @JvmField val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A caseIndex outside 0 to 3 makes the click do nothing.
        when (caseIndex) {
            0    -> onClick0(view)
            1    -> onClick1(view)
            2    -> onClick2(view)
            3    -> onClick3(view)
        }
    }

    // Ignores a click on the already selected item unless in half-screen mode.
    fun onClick0(view: View?) {
        val vp1 = firstRef as OptionViewHolder
        val vp2 = secondRef as SelectorItem2

        val tryGetAbility = VisualSearchHalfScreenHelper.getAbility(TuxDialogHelper.findActivity(vp1.itemView.context))
        // This is null when no ability is found, and the check below treats null as not
        // half-screen.
        val inHalfScreen  = tryGetAbility?.isHalfScreenMode()
        val headerVM = vp1.headerVmLiveData.getValue() as VisualSearchHeaderContainerVM?
        val sameAndNotHalf = headerVM != null && index == headerVM.currentIndex && inHalfScreen != true
        // For example, with currentIndex 2 and index 2 outside half-screen the click is skipped,
        // while index 3 selects. A null header VM always selects.
        if (!sameAndNotHalf) {
            vp1.onOptionSelected(index, vp2)
        }
    }

    // The last option has its own callback.
    fun onClick1(view: View?) {
        val vp1 = firstRef as SearchFeedbackOptionalFragment
        val vp2 = secondRef as FeedbackMultipleChoice
        // With four options, only index 3 goes to lastOptionCallback. A null callback makes the
        // click do nothing.
        if (index == vp1.options.size - 1) {
            vp1.lastOptionCallback?.invoke(vp2, index)
        } else {
            vp1.optionCallback?.invoke(vp1, vp2, index)
        }
    }

    fun onClick2(view: View?) {
        onClick1(view)  // same body as case 1
    }

    fun onClick3(view: View?) {
        val vp1 = firstRef as FeedItemHolder
        val vp2 = secondRef as Aweme
        var networkAvailable = false
        // a failing check counts as no network
        try { networkAvailable = NetworkMonitor.INSTANCE.isNetworkAvailable() } catch (ignore: Exception) {}
        if (networkAvailable) {
            vp1.clickHandler.onItemClick(index, view, vp2, vp1.sourceType, false)
        } else {
            val toast = ToastBuilder2(vp1.context)
            toast.setText(R.string.lg1)
            toast.show()
        }
    }
}
