/*
 * Presents a live-event entrance card showing when an anchor's next upcoming event starts. The
 * dispatcher supplies the data channel and the role info at construction, and that role info fixes
 * whether the card is enabled. bind skips the time text and the click target while initViews has
 * not looked them up in the content view. bind labels the first event's start as yesterday, today,
 * tomorrow, this year or a full date, shows the card and logs a show event. Clicks log a click
 * event through logEntranceEvent, which also reads the anchor stored by bind.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.model.LiveEventInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class LiveEventEntrancePresenter(callbackDispatcher: CallbackDispatcher) : EntranceCardPresenter(callbackDispatcher) {
    var entranceContainer: ViewGroup? = null
    var timeText: LiveTextView? = null
    var extraContainer: FrameLayout? = null
    var anchor: User? = null
    /**
     * Attached to every event that logEntranceEvent builds.
     */
    val dataChannel: DataChannel = callbackDispatcher.dataChannel
    val entranceType: CardType = CardType.LIVE_EVENT
    val enabled: Boolean

    init {
        val roleInfo = callbackDispatcher.roleInfo
        // Computed once at construction, so later role or config changes do not enable or disable
        // the card.
        enabled = roleInfo.isCoHostAnchor || roleInfo.isLinkedAnchor || callbackDispatcher.config.coHostEnable
    }

    override fun hide() {
        ViewUtils.setGone(contentView)
    }

    override fun getCardType(): CardType {
        return entranceType
    }

    override fun getLayoutId(): Int {
        return R.layout.h10
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Returns true only when the user is valid and has at least one upcoming event, and only the
     * first event in the list is shown.
     */
    override fun bind(user: User, data: Any?): Boolean {
        val invalid = isInvalidUser(user)
        var shown = false
        if (!invalid) {
            anchor = user
            val upcomingEventList = user.upcomingEventList
            if (upcomingEventList != null) {
                val eventInfo = upcomingEventList.firstOrNull()
                if (eventInfo != null) {
                    val textView = timeText
                    if (textView != null) {
                        val startTime = eventInfo.startTime
                        // startTime is in seconds, so 1,700,000 s becomes 1,700,000,000 ms.
                        val startMillis = TimeUnit.SECONDS.toMillis(startTime)
                        val timeLabel: String
                        if (startTime == 0L) {
                            timeLabel = ""
                        } else {
                            val zero = 0L
                            val zeroMinutes = zero * 60L
                            // one day in milliseconds
                            val dayOffset = zero * 1000L + zero + zeroMinutes * 1000L + zeroMinutes * 60L * 1000L + 1 * 24L * 60L * 60L * 1000L
                            // dayOffset comes to one day, 86,400,000 ms, because every zero term
                            // drops out. Yesterday is today's range shifted back by that offset.
                            val yesterdayRange = DayRangeUtil.today()
                            yesterdayRange.start -= dayOffset
                            val yesterdayStart = yesterdayRange.start
                            val yesterdayEnd = yesterdayRange.end - dayOffset
                            // Bounds are exclusive, so a start exactly at a range edge falls
                            // through to the next check.
                            if (startMillis > yesterdayStart && startMillis < yesterdayEnd) {
                                timeLabel = LiveTimeFormats.YESTERDAY_FORMAT.value.format(startMillis, Locale.getDefault())
                            } else {
                                val todayRange = DayRangeUtil.today()
                                if (startMillis > todayRange.start && startMillis < todayRange.end) {
                                    timeLabel = LiveTimeFormats.TODAY_FORMAT.value.format(startMillis, Locale.getDefault())
                                } else {
                                    // Tomorrow is today's range shifted forward one day. A start
                                    // outside yesterday, today and tomorrow goes on to the year
                                    // check.
                                    val tomorrowRange = DayRangeUtil.today()
                                    tomorrowRange.start += dayOffset
                                    val tomorrowStart = tomorrowRange.start
                                    val tomorrowEnd = tomorrowRange.end + dayOffset
                                    if (startMillis > tomorrowStart && startMillis < tomorrowEnd) {
                                        timeLabel = LiveTimeFormats.TOMORROW_FORMAT.value.format(startMillis, Locale.getDefault())
                                    } else {
                                        val now = Calendar.getInstance()
                                        val startCalendar = Calendar.getInstance()
                                        startCalendar.setTimeInMillis(startMillis)
                                        // Field 1 is Calendar.YEAR, so events in the current
                                        // calendar year use the shorter format.
                                        timeLabel = if (startCalendar.get(1) == now.get(1)) {
                                            LiveTimeFormats.SAME_YEAR_FORMAT.value.format(startMillis, Locale.getDefault())
                                        } else {
                                            LiveTimeFormats.FULL_DATE_FORMAT.value.format(startMillis, Locale.getDefault())
                                        }
                                    }
                                }
                            }
                        }
                        textView.setText(timeLabel)
                    }
                    val container = entranceContainer
                    if (container != null) {
                        // The listener only logs a click event, using the event and the list
                        // captured here.
                        val clickListener = View.OnClickListener {
                            logEntranceEvent(
                                if (cardContext.roleInfo.isSelfAnchor) "livesdk_live_event_anchor_entrance_click"
                                else "livesdk_live_event_user_entrance_click",
                                "click", eventInfo, upcomingEventList
                            )
                        }
                        ClickBinder.bind(container, clickListener, false, cardContext, ClickType.BUSINESS, "live_event", null)
                    }
                    // The card becomes visible only on the path that found an event. Otherwise it
                    // is left as it was, and false is returned.
                    ViewUtils.setVisible(contentView)
                    logEntranceEvent(
                        if (cardContext.roleInfo.isSelfAnchor) "livesdk_live_event_anchor_entrance_show"
                        else "livesdk_live_event_user_entrance_show",
                        "show", eventInfo, upcomingEventList
                    )
                    shown = true
                }
            }
        }
        return shown
    }

    override fun initViews() {
        val view = contentView
        // Each lookup yields null while there is no content view, which makes bind skip that part.
        entranceContainer = if (view != null) view.findViewById<View>(R.id.h09) as ViewGroup? else null
        val view1 = contentView
        view1?.findViewById<View>(R.id.h0i)
        val view2 = contentView
        timeText = if (view2 != null) view2.findViewById<View>(R.id.h0j) as LiveTextView? else null
        val view3 = contentView
        extraContainer = if (view3 != null) view3.findViewById<View>(R.id.h07) as FrameLayout? else null
    }

    fun logEntranceEvent(eventName: String, actionType: String, eventInfo: LiveEventInfo, eventInfoList: List<LiveEventInfo>) {
        val event = LiveEventLogger.create(eventName)
        event.setDataChannelLogs(dataChannel)
        // putValue takes the value first and the key second.
        event.putValue("profile", "enter_from")
        event.putValue(if (!eventInfo.isPaidEvent) 1 else 0, "is_free")
        event.putValue(if (cardContext.roleInfo.viewerIsAnchor) "anchor" else "user", "user_type")
        event.putValue(actionType, "action_type")
        val relation = cardContext.roleInfo
        // For anchor viewers, request_page tells a self anchor from a linked anchor. For
        // audiences, it tells a co-host anchor from a linked anchor.
        event.putValue(
            if (relation.viewerIsAnchor) {
                if (relation.isSelfAnchor) "self_anchor" else "link_anchor"
            } else {
                if (relation.isCoHostAnchor) "audience_c_host_anchor" else "audience_c_link_anchor"
            },
            "request_page"
        )
        event.putValue("profile", "event_page")
        // is_multi_event is 1 only when more than one upcoming event exists.
        event.putValue(if (ViewUtils.isTrue(eventInfoList.size > 1)) 1 else 0, "is_multi_event")
        event.putValue(eventInfo.eventId, "main_live_event_id")
        event.putValue("upcoming", "main_live_event_status")
        // One "upcoming" is written per event, so three events log "upcoming,upcoming,upcoming"
        // alongside their comma-joined ids.
        event.putValue(eventInfoList.joinToString(",") { "upcoming" }, "live_event_status")
        event.putValue(eventInfoList.joinToString(",") { it.eventId.toString() }, "live_event_id")
        // Falls back to 0 when bind has not stored an anchor.
        event.putValue(anchor?.id ?: 0L, "anchor_id")
        event.log()
    }
}
