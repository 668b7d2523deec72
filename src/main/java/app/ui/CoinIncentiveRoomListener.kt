package app.ui

import com.bytedance.android.livesdk.api.coin.incentive.ICoinIncentiveService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AFwS211S0000000_30

object CoinIncentiveRoomListener : RoomLifecycleListener2 {

    @JvmField
    val coinIncentiveService: Lazy<ICoinIncentiveService?> = lazy(AFwS211S0000000_30.`get$arr$`(556))

    @JvmField
    val roomListeners: List<RoomLifecycleListener2> = buildList {
        add(WatchLiveStatusTracker)
        add(RoomWatchDurationTracker)
    }

    override fun onRoomEnter(room: Room) {
        coinIncentiveService.value?.hideTaskPanel()
        for (listener in roomListeners) {
            listener.onRoomEnter(room)
        }
    }

    override fun onRoomRefresh(room: Room) {
        coinIncentiveService.value?.refreshTasks()
        for (listener in roomListeners) {
            listener.onRoomRefresh(room)
        }
    }

    override fun onRoomReset(room: Room) {
        coinIncentiveService.value?.resetTasks()
        for (listener in roomListeners) {
            listener.onRoomReset(room)
        }
    }

    override fun onRoomClear(room: Room) {
        coinIncentiveService.value?.clearTasks()
        for (listener in roomListeners) {
            listener.onRoomClear(room)
        }
    }
}
