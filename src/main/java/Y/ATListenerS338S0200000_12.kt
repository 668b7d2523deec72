/*
 * Routes each touch event to one of three handlers picked by the type code given at construction,
 * and each handler casts target and extra to the classes it expects. Type 0 reacts to a finger
 * lift: it installs a titled tip as the end action of a search edit host, then sends the FFP main
 * fragment to a search page unless a search page is already current. Type 1 stores 2 in an int
 * holder and dismisses a popup on finger down. Type 2 shows the edit cursor on lift and reports
 * one search click while the assem is active.
 */
package Y

import android.view.MotionEvent
import android.view.View
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.EventParams3
import app.ui.EventTracker43
import app.ui.IconColorType
import app.ui.IntHolder
import app.ui.Popup2
import app.ui.ReflectionFactoryHolder
import app.ui.SearchEditHost
import app.ui.TipBuilder
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.relation.ffp.ui.FFPMainFragment
import com.ss.android.ugc.aweme.relation.ffp.ui.SearchResultFragment
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendsV2Fragment
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS371S0200000_12

// Touch listener whose behaviour is selected by [type].
class ATListenerS338S0200000_12(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val type: Int,
) : View.OnTouchListener {
    /**
     * Each handler's casts must match the type, or the first touch throws ClassCastException. Type
     * 1 asserts a non-null event with !!, while types 0 and 2 accept null. Unknown types return
     * false and leave the event unconsumed.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (type) {
            0 -> onTouch0(view, event)
            1 -> onTouch1(view, event!!)
            2 -> onTouch2(view, event)
            else -> false
        }
    }

    private fun onTouch0(view: View?, event: MotionEvent?): Boolean {
        // With a null event, event?.action is null and never equals ACTION_UP, so the handler does
        // nothing and returns false.
        if (event?.action == MotionEvent.ACTION_UP) {
            val searchEditHost = (target as SearchEditHost)
            searchEditHost.setEndAction(TipBuilder().apply {
                // The same string goes to the builder's text and to the title view when one
                // exists.
                val title = (extra as FFPMainFragment).getString(R.string.ek3)
                text = title
                titleView?.text = title
                setIconColor(IconColorType.SECONDARY)
                // The first two padding values get 16 dp converted to pixels and rounded, and the
                // last two stay 0.
                setPadding(
                    DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                    DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                    0,
                    0
                )
                // One listener instance serves both onClickAction and the title view's click, so
                // both paths run the same action.
                val clickListener = ACListenerS131S0100000_12(
                    AwS371S0200000_12(view, extra as FFPMainFragment, 52),
                    314
                )
                onClickAction = clickListener
                titleView?.let { ViewUtils5.setClickListener(it, clickListener) }
            })

            (extra as FFPMainFragment).let {
                val currentFragment = it.currentFragment
                // If either search page is already showing, nothing navigates and previousFragment
                // keeps its value, so repeated lifts do not overwrite the remembered page with a
                // search page.
                if (currentFragment !is SearchResultFragment && currentFragment !is SearchFriendsV2Fragment) {
                    it.previousFragment = currentFragment
                    it.getFfpMainFragmentVm().navigateTo(
                        ReflectionFactoryHolder.getKClassCached(
                            if ((extra as FFPMainFragment).isNowPageStyle()) {
                                SearchResultFragment::class.java
                            } else {
                                SearchFriendsV2Fragment::class.java
                            }
                        )
                    )
                }
            }
        }
        // Returning false lets the view run its own touch handling after this listener.
        return false
    }

    private fun onTouch1(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            (target as IntHolder).element = 2
            (extra as Popup2).dismiss()
        }
        // Returning true consumes every event, including moves and lifts, so the view's own touch
        // handling never runs for it.
        return true
    }

    private fun onTouch2(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            (target as SearchEditHost).editTextView.isCursorVisible = true
            val assem = extra as RelationSearchAssem
            // The flag is cleared before reporting, so only the first lift while it is set sends
            // the event, and later lifts skip the report until something sets it again.
            if (assem.isActive) {
                assem.isActive = false
                val enterFrom = assem.getSearchVM().getEnterFrom()
                // Report the search box click once.
                val params = EventParams3()
                params.appendParam("enter_from", enterFrom)
                EventTracker43.onEventV3("fans_following_page_click_search", params.builder)
            }
        }
        return false
    }
}
