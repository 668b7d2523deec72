/*
 * Drives a lazily inflated button shown beside a user in search results, for either a next-live
 * reminder or a live event registration, and reports its show and click analytics. The caller
 * fills searchUser, searchParams and liveStruct, checks shouldShowLiveEntry, calls ensureViews,
 * then binds the button. bindNotifyState handles the reminder states, and its click listener calls
 * subscribeNextLive, whose success callback updates the struct and rebinds. bindSubscribeState
 * handles registration, which onEventUpdate rebinds when an update event arrives. Every show or
 * click event is built from buildParams, and notifyShown limits show events to one per bind.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.discover.model.SearchUser
import com.ss.android.ugc.aweme.discover.model.SubscribeLiveStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService
import com.ss.android.ugc.tiktok.lite.R

class LiveSearchEntry(val viewStub: ViewStub) : EventObserver {

    var notifyContainer: LinearLayout? = null
    var statusText: TuxTextView? = null
    var notifyButton: TuxTextView? = null
    @Volatile
    var subscribing = false

    var searchUser: SearchUser? = null
    var searchParams: ItemMobParam? = null
    var liveStruct: SubscribeLiveStruct? = null
    var liveEntryShown: Boolean = false
    var isBound: Boolean = false
    var subscription: SubscriptionHandle? = null

    val liveEventService by lazy {
        ServiceManager.get().getService(ILiveEventOuterService::class.java)
    }

    /**
     * True only for a "general_search" search with a liveStruct that has a non-blank eventId or a
     * nonzero hasSubscribedNextLive. For example, a null eventId with hasSubscribedNextLive 0
     * gives false.
     */
    fun shouldShowLiveEntry(): Boolean {
        val shouldShow = TextUtils.equals(searchParams?.searchType, "general_search")
        val struct = liveStruct ?: return false
        return shouldShow && (!struct.eventId.isNullOrBlank() || struct.hasSubscribedNextLive != 0)
    }

    /**
     * anchor_id falls back to an empty string when there is no user. search_page and show_page are
     * fixed, whatever the actual search type.
     */
    fun buildParams(): Map<String, String> {
        val builder = EventMapBuilder()
        builder.appendParam("anchor_id", searchUser?.user?.uid.orEmpty())
        builder.appendIntParam(searchUser?.user?.getFollowStatus(), "follow_status")
        builder.appendParam("search_id", searchParams?.searchId)
        builder.appendParam("search_keyword", searchParams?.keyword)
        builder.appendParam("search_page", "general_search")
        builder.appendParam("show_page", "search_result")
        builder.appendParam("live_event_time", liveStruct?.startTime)
        return builder.map
    }

    var notifyShown = false

    /**
     * A ViewStub can be inflated only once, so the notifyContainer check stops a second inflate on
     * later calls.
     */
    fun ensureViews() {
        if (notifyContainer != null) return
        val inflated = viewStub.inflate() as? LinearLayout
        notifyContainer = inflated
        if (statusText == null) statusText = notifyContainer?.findViewById<TuxTextView>(R.id.yt_)
        if (notifyButton == null) notifyButton = notifyContainer?.findViewById<TuxTextView>(R.id.ce8)
    }

    /**
     * Reports the show event at most once, until one of the bind methods clears notifyShown.
     */
    fun reportNotifyShow(notifyStatus: String) {
        if (notifyShown) return
        notifyShown = true
        val params = buildParams() as HashMap<String, String>
        params["notify_status"] = notifyStatus
        EventTracker43.trackEventAll(
            "livesdk_notify_button_show",
            params
        )
    }

    /**
     * Click events are not deduplicated, so each tap reports once.
     */
    fun reportNotifyClick(clickStatus: String) {
        val params = buildParams() as HashMap<String, String>
        params["click_status"] = clickStatus
        EventTracker43.trackEventAll(
            "livesdk_notify_button_click",
            params
        )
    }

    /**
     * Does nothing if the user id is missing or not numeric, or if a request is already in flight.
     * Any earlier subscription is disposed before the new one replaces it.
     */
    fun subscribeNextLive(struct: SubscribeLiveStruct, isSubscribeNextLive: Boolean) {
        val uid = searchUser?.user?.uid?.toLongOrNull() ?: return
        if (subscribing) return
        subscribing = true
        subscription?.dispose()
        subscription = ServiceManager
            .get()
            .getService(ILiveOuterService::class.java)
            .getLiveService()
            .registerNextLiveNotice(false, uid, isSubscribeNextLive)?.subscribe(
                { _ ->
                    if (isSubscribeNextLive) {
                        // Subscribing adds one to remindCountToday, for example 3 becomes 4, and
                        // sets state 1. The rebind uses fromUpdate false, so a fresh "notifying"
                        // show event is reported.
                        struct.remindCountToday += 1
                        struct.hasSubscribedNextLive = 1
                        bindNotifyState(struct, false)
                    } else {
                        // Unsubscribing removes one from the count and sets state 2, which rebinds
                        // as the not-notifying button.
                        struct.remindCountToday -= 1
                        struct.hasSubscribedNextLive = 2
                        bindNotifyState(struct, false)
                    }
                    subscribing = false
                },
                { _ ->
                    subscribing = false
                }
            ) as SubscriptionHandle?
    }

    fun openLiveEventSpark(struct: SubscribeLiveStruct) {
        // Does nothing until ensureViews has inflated the container.
        val context = notifyContainer?.context ?: return
        liveEventService.openLiveEventSparkContainer(context, struct.eventId, "search")
    }

    /**
     * State 1 means the reminder is set: a click reports "not_notify" and cancels it. State 2
     * means it is not set: a click reports "notify" and subscribes. Any other value hides the
     * container. With fromUpdate true, the show event is skipped.
     */
    fun bindNotifyState(struct: SubscribeLiveStruct, fromUpdate: Boolean) {
        when (struct.hasSubscribedNextLive) {
            1 -> {
                notifyButton?.setTextColorRes(R.attr.a0t)
                notifyButton?.setText(R.string.wpx)
                notifyButton?.setClickListener {
                    reportNotifyClick("not_notify")
                    subscribeNextLive(struct, false)
                }
                VisibilityUtils.setVisibility(View.VISIBLE, notifyContainer)
                if (!fromUpdate) {
                    notifyShown = false
                    reportNotifyShow("notifying")
                }
            }
            2 -> {
                notifyButton?.setTextColorRes(R.attr.vp)
                notifyButton?.setText(R.string.wpx)
                notifyButton?.setClickListener {
                    reportNotifyClick("notify")
                    subscribeNextLive(struct, true)
                }
                VisibilityUtils.setVisibility(View.VISIBLE, notifyContainer)
                if (!fromUpdate) {
                    notifyShown = false
                    reportNotifyShow("not_notify")
                }
            }
            else -> {
                VisibilityUtils.setVisibility(View.GONE, notifyContainer)
            }
        }
    }

    /**
     * Both branches open the same event container on click and differ only in color, text and the
     * reported status. The container is always made visible.
     */
    fun bindSubscribeState(struct: SubscribeLiveStruct, fromUpdate: Boolean) {
        if (struct.hasSubscribed) {
            notifyButton?.setTextColorRes(R.attr.a0t)
            notifyButton?.setText(R.string.iq9)
            notifyButton?.setClickListener {
                openLiveEventSpark(struct)
            }
        } else {
            notifyButton?.setTextColorRes(R.attr.vp)
            notifyButton?.setText(R.string.iq8)
            notifyButton?.setClickListener {
                openLiveEventSpark(struct)
            }
        }
        VisibilityUtils.setVisibility(View.VISIBLE, notifyContainer)
        if (!fromUpdate) {
            notifyShown = false
            reportNotifyShow(if (struct.hasSubscribed) "registered" else "register")
        }
    }

    /**
     * Rebinds only when the update's id matches the current event and the subscribed flag actually
     * changed, so a repeated identical update neither redraws nor reports again.
     */
    override fun onEventUpdate(event: DataEvent) {
        if (event.eventName != "live_event_update_result") return
        val json = event.data ?: return
        val liveEvent = JsonUtils19.getObject(json, "live_event") ?: return
        val eventId = JsonUtils19.getString(liveEvent, "id", "")
        val hasSubscribed = JsonUtils19.getBoolean(liveEvent, "has_subscribed", false)
        val struct = liveStruct ?: return
        if (struct.eventId == eventId && struct.hasSubscribed != hasSubscribed) {
            struct.hasSubscribed = hasSubscribed
            bindSubscribeState(struct, false)
        }
    }
}
