/*
 * Presenter for a multi-host invite list that, on each loadRivalsList call, reads the current room
 * from the global data channel and asks CoHostApi.rivalsListForMultiCoHost for rival rooms,
 * routing success and failure to onRivalsListLoaded and onRivalsListFailed. Construction registers
 * it with LiveServiceLocator and subscribes to countdown events on the data channel; onDestroy
 * undoes both and clears EventTracker19's reported items. Auto-refresh depends on the rooms list,
 * which starts empty.
 */
package app.ui

import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostEOYInviteListFragment
import com.bytedance.android.live.liveinteract.multihost.core.countdown.MultiCoHostCountDownEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostServerOptVersionSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.Calendar

class EoyInviteListPresenter(view: MultiHostEOYInviteListFragment, dataChannel: DataChannel) :
    BaseMultiCoHostInviteListPresenter(view, dataChannel) {
    var rooms: List<Room>

    /**
     * Does nothing on resume and does not call the base implementation.
     */
    override fun onResume() {
    }

    init {
        LiveServiceLocator.instance.register(this)

        // Countdown events on this data channel go to onCountDownEvent; the observer is keyed by
        // this presenter so onDestroy can remove it.
        dataChannel.observeEvent(
            MultiCoHostCountDownEvent::class.java,
            this
        ) { event -> onCountDownEvent(event) }

        rooms = emptyList()
    }

    /**
     * Auto-refresh is on only while rooms holds at least one entry.
     */
    override fun shouldAutoRefresh(): Boolean {
        return !CollectionUtils3.isEmpty(rooms)
    }

    override fun onDestroy() {
        super.onDestroy()
        (EventTracker19.reportedItems as LinkedHashMap<*, *>).clear()
        dataChannel.removeObserver(this)
        // register(this) keys the presenter by its class name; a newer presenter's entry is kept.
        if (LiveServiceLocator.instance.getService(javaClass.name) === this) {
            LiveServiceLocator.instance.unregister(javaClass.name)
        }
    }

    override fun loadRivalsList(requireCount: Int, isFirstLoad: Boolean) {
        val room = DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?

        val requestId: String = RequestIdGenerator.next()
        LogEventBuilder()
            .setSection(
                InviteSectionType.DEFAULT,
                requestId
            )
        val logEventBuilder = LogEventBuilder()
        // This logEventBuilder is the one handed to both the success and failure callbacks.
        val cohostApi = ServiceLocator12.instance().getService(
            CoHostApi::class.java
        )

        // With no room in the global channel, 0 is sent as the room id.
        val roomId = room?.id ?: 0L;
        val timeZoneId = Calendar.getInstance().timeZone.id
        // TimeZone.getOffset returns milliseconds for the current instant, daylight saving
        // included; dividing by 1000 gives seconds, e.g. UTC+8 gives 28800000 ms and 28800 s.
        var timeOffsetSeconds =
            Calendar.getInstance().timeZone.getOffset(System.currentTimeMillis())
        timeOffsetSeconds /= 1000

        val isLoading = loading

        val enterParams = atEmoteList.version
        // Extra request fields; the cohost server architecture version setting is sent as a
        // string.
        val extra = mutableMapOf<String, String>()
        extra.put(
            "cohost-arch-version",
            CohostServerOptVersionSetting.getValue().toString()
        )
        (cohostApi.rivalsListForMultiCoHost(
            1, roomId,
            requireCount, timeZoneId, timeOffsetSeconds, 0, isLoading, 0, 0,
            extra, enterParams, requestId, 2, "", null, 0, ""
        ).compose(IoMainSchedulerTransformer())
            .subscribeOn<Any>(getSubscribeScheduler()) as ShareObservable).subscribe(
            { response -> onRivalsListLoaded(response, logEventBuilder) },
            { throwable -> onRivalsListFailed(throwable, logEventBuilder) }
        )

    }
}
