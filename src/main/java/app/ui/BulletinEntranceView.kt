/*
 * Shows a 44dp bulletin entrance icon with an optional red dot, but only for template-style
 * entrances. bind works out the red dot from the entrance style and the redDotEnabled switch. It
 * collects the entrance's tracking key/value pairs into an extras list, an attribution map, an
 * event name and an entrance type. A click listener then opens the board popup through the view
 * model and reports a click. A show event is reported at most once per view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance
import com.ss.android.ugc.aweme.notification.api.EventExtra
import com.ss.android.ugc.tiktok.lite.R

class BulletinEntranceView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Once set, this is never cleared within this class, so later binds of the same view skip the
     * show report.
     */
    var exposureReported = false

    // When false the red dot stays hidden whatever style the entrance asks for.
    var redDotEnabled = true
    /**
     * These lookups are lazy, so findViewById first runs on use, after init has inflated the
     * layout.
     */
    private val icon: TuxIconView by lazy { findViewById<TuxIconView>(R.id.icon) }
    val redDot: View? by lazy { findViewById<View>(R.id.ih1) }

    init {
        inflate(getContext(), R.layout.a45, this)
        val w = 44.dp.roundedInt
        val h = 44.dp.roundedInt
        val params = LayoutParams(w, h)
        ViewAttachTracker.track(this)
        layoutParams = params
    }

    fun setRedDotVisible(visible: Boolean) {
        redDot?.let {
            ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, it)
        }
    }

    fun bind(
        entrance: BulletinBarEntrance,
        param: BulletinBoardParam?,
        shouldReportShow: Boolean,
        bulletinViewModel: BulletinProfileViewModel
    ) {
        // Any other show type returns here, leaving the view's visibility and click listener as
        // they were.
        if (entrance.showType != BarEntranceShowType.BAR_ENTRANCE_SHOW_TYPE_TEMPLATE.type) return
        VisibilityHelper.setVisibility(View.VISIBLE, this)

        val redDotVisible = if (redDotEnabled) {
            // A style that is missing or not numeric falls back to NONE. For example, "abc" leads
            // to NONE, so the dot is hidden.
            val redDotStyle = entrance.reddotStruct?.reddotStyle?.toIntOrNull()?.let { BulletinReddotStyle.from(it) }
                ?: BulletinReddotStyle.BULLETIN_REDDOT_STYLE_NONE
            redDotStyle != BulletinReddotStyle.BULLETIN_REDDOT_STYLE_NONE
        } else {
            false
        }
        setRedDotVisible(redDotVisible)

        InboxTuxHelper.setIcon(icon, entrance.iconUrlModel, null)

        val eventExtraList = mutableListOf<EventExtra>()
        val attributionMap = mutableMapOf<String, String>()
        var entranceType: BulletinEntranceType = BulletinEntranceType.UNKNOWN
        var eventName: String? = null

        // Pairs with an empty key or value are dropped. Every kept pair goes into eventExtraList,
        // but only keys other than the event name and channel go into the attribution map.
        entrance.eventTrackingFields?.forEach { kvStruct ->
            val key = kvStruct?.key.orEmpty()
            val value = kvStruct?.value.orEmpty()
            if (key.isEmpty() || value.isEmpty()) return@forEach
            eventExtraList.add(EventExtra(key, value))
            when (key) {
                "track_event_name" -> eventName = value
                "event_channel" -> {
                    // A non-numeric channel becomes 0. A channel with no matching entry, such as
                    // one with no enum value, leaves the type as UNKNOWN.
                    val channel = value.toIntOrNull() ?: 0
                    entranceType = BulletinEntranceType.entries.firstOrNull { it.value == channel }
                        ?: BulletinEntranceType.UNKNOWN
                }
                else -> attributionMap[key] = value
            }
        }

        // The click lambda captures the values built in this bind. The red dot visibility,
        // however, is read at click time.
        ViewUtils.setOnClickAction({
            bulletinViewModel.showAppBoardPopWindow(entrance, param, entranceType, eventExtraList)
            BulletinEventReporter.reportBoardAnalytics(
                param?.bulletinBoardId.orEmpty(),
                "click_board_bar",
                eventName,
                attributionMap.takeUnless(Map<*, *>::isEmpty),
                redDot?.visibility == View.VISIBLE
            )
        }, this)

        if (shouldReportShow && !exposureReported) {
            exposureReported = true
            val boardId = param?.bulletinBoardId.orEmpty()
            val showReddot = redDot?.visibility == View.VISIBLE
            BulletinEventReporter.reportBoardAnalytics(
                boardId,
                "show",
                eventName,
                attributionMap.takeUnless(Map<*, *>::isEmpty),
                showReddot
            )
        }
    }
}
