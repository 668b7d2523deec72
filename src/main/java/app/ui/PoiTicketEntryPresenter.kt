/*
 * Drives a feed item's POI ticket status row. bind caches three child views and wires a click that
 * opens the ticket detail. It shows the row with a clock or warning icon and text only when
 * PoiTicketChecker accepts the item, and hides it otherwise. onStart and unbind toggle the started
 * flag that gates refreshAction, and onStart reads itemParams, so it relies on an earlier bind.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.tiktok.lite.R

/**
 * Shows the status (under review / unapproved) of a POI ticket on a feed item.
 */
class PoiTicketEntryPresenter(private val fragment: Fragment) : VideoItemListener2 {

    private var started = false
    private var ticketVisible = false
    private var statusIcon: TuxIconView? = null
    private var statusText: TuxTextView? = null
    private var chevronIcon: TuxIconView? = null
    /**
     * Set by refreshAction and cleared by each onStart.
     */
    private var refreshed = false

    // Marks the entry as refreshed once per start while the ticket is shown.
    private val refreshAction: () -> Unit = {
        if (started && ticketVisible && !refreshed) {
            refreshed = true
        }
    }
    private var itemParams: VideoItemParams? = null
    private var rootView: View? = null

    override fun onRelease() {}

    override fun bind(view: View?, params: VideoItemParams?) {
        rootView = view
        // Each child view is looked up only while still null, so later binds reuse the views found
        // first.
        if (statusIcon == null) {
            statusIcon = view?.findViewById(R.id.qmm)
        }
        if (statusText == null) {
            statusText = rootView?.findViewById(R.id.qmo)
        }
        if (chevronIcon == null) {
            chevronIcon = rootView?.findViewById(R.id.qmk)
        }

        itemParams = params

        // The listener reads itemParams when clicked, so it uses the aweme from the most recent
        // bind.
        ViewUtils5.setOnClickListener(
            View.OnClickListener { PoiTicketRouter.openTicketDetail(fragment, itemParams?.aweme) },
            view,
        )

        val aweme = itemParams?.aweme
        val mEventType = itemParams?.mEventType
        if (PoiTicketChecker.isTicketVisible(aweme, mEventType)) {
            ticketVisible = true
            // Does nothing during a bind that comes before onStart, since started is still false
            // then.
            refreshAction()
            rootView?.let { ViewUtils5.setVisibility(View.VISIBLE, it) }

            val context = rootView?.context ?: return

            val aweme2 = itemParams?.aweme
            // Without a result status the row stays visible, but its icons and text are left
            // unchanged.
            aweme2?.ugcPoiTicketDetail?.resultStatus ?: return

            run {
                val builder = IconDrawableBuilder()
                builder.iconRes = R.raw.icon_chevron_right_ltr
                builder.tintColorAttr = R.attr.e5
                chevronIcon?.setTuxIcon(builder)
            }

            val detail1 = itemParams?.aweme?.ugcPoiTicketDetail
            // Under review is checked first and returns, so it wins if both statuses match.
            if (TicketStatusUtils.isUnderReview(detail1)) {
                run {
                    val builder = IconDrawableBuilder()
                    builder.iconRes = R.raw.icon_clock_fill
                    builder.tintColorAttr = R.attr.e5
                    statusIcon?.setTuxIcon(builder)
                }
                statusText?.text = context.getString(R.string.q45)
                return
            }

            val detail2 = itemParams?.aweme?.ugcPoiTicketDetail
            if (TicketStatusUtils.isUnapproved(detail2)) {
                run {
                    val builder = IconDrawableBuilder()
                    builder.iconRes = R.raw.icon_exclamation_mark_triangle_fill
                    builder.tintColorAttr = R.attr.e5
                    statusIcon?.setTuxIcon(builder)
                }
                statusText?.text = context.getString(R.string.q46)
            }
            return
        }

        rootView?.let { ViewUtils5.setVisibility(View.GONE, it) }
    }

    override fun onStart() {
        started = true
        refreshed = false
        val aweme = itemParams?.aweme
        val mEventType = itemParams?.mEventType
        // This branch only hides the row; the row is made visible only in bind.
        if (PoiTicketChecker.isTicketVisible(aweme, mEventType)) {
            refreshAction()
        } else {
            rootView?.let { ViewUtils5.setVisibility(View.GONE, it) }
        }
    }

    override fun unbind() {
        // Until the next onStart, refreshAction leaves refreshed unchanged.
        started = false
    }
}
