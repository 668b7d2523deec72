package app.ui

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import app.lambdas.CoverRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinAutoPlayViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS208S0000000_28

/**
 * 直播间卡片 ViewHolder
 */
class LiveRoomCardHolder(
    stub: ViewStub,
    val ability: BulletinCommonAbility?,
    val model: BulletinAutoPlayViewModel?
) : BulletinViewHolder {
 
    val iconFirst = LazyFactory.create(AFwS208S0000000_28.`get$arr$`(4))
    val iconSecond = LazyFactory.create(AFwS208S0000000_28.`get$arr$`(3))
 
    val rootView: View
    val coverImage: RemoteImageView
    val statusText: TuxTextView
    val liveTagText: TuxTextView
    val userCountText: TuxTextView
    val blurBackground: View
    val countContainer: FrameLayout
    val errorView: View
    val messageText: TuxTextView
    val footerView: View
    val loadingView: View
 
    var roomId = 0L
    var roomStruct: LiveRoomStruct? = null
    var isLiveRoom = false
    var isFinished = false
    var isPaidEvent = false
    var paused = false
    var statusCode = -1
    var hasShownStatus = false
    var cardData: BulletinLiveRoomItem? = null
    var requestSubscription: CancelableRequest? = null
    var lastRefreshTime = 0L
 
    var isWatching = false
    var liveStartTime = 0L
    var liveSession: LivePreviewWidgetApi? = null
    var kickOutState: Pair<Long, Boolean>? = null
    var isPrivateAccount = false
 
    override val view: View
        get() = throw NullPointerException()
 
    init {
        stub.layoutResource = R.layout.a3n
        rootView = stub.inflate()
 
        coverImage = rootView.findViewById(R.id.k3a)
        statusText = rootView.findViewById(R.id.z3o)
        liveTagText = rootView.findViewById(R.id.z30)
        userCountText = rootView.findViewById(R.id.yho)
        blurBackground = rootView.findViewById(R.id.bmv)
        countContainer = rootView.findViewById(R.id.ht3)
        errorView = rootView.findViewById(R.id.acn)
        messageText = rootView.findViewById(R.id.acx)
        footerView = rootView.findViewById(R.id.etf)
        loadingView = rootView.findViewById(R.id.jfw)
    }
 
    fun getEnterFromMerge(): String {
        val method = if (isLiveRoom) {
            "live_detail"
        } else if (ability?.styleConfig?.sceneName == "others_homepage") {
            "others_homepage"
        } else {
            "message"
        }
        return method
    }
 
    fun getEnterMethod(): String {
        return if (isLiveRoom) {
            "bb_profile"
        } else {
            "${ability?.styleConfig?.sceneName}_bb_card"
        }
    }
 
    fun reportLiveShow() {
        EventTracker43.trackEventAll("livesdk_live_show", ParamsBuilder().apply {
            put("enter_from_merge", getEnterFromMerge())
            put("enter_method", getEnterMethod())
            put("anchor_id", "${roomStruct?.owner?.uid}")
            putLong(roomId, "room_id")
            put("action_type", "click")
            put("request_id", "${roomStruct?.getRequestId()}")
        }.params)
    }
 
    fun bind(item: BulletinLiveRoomItem, statusCode: Int) {
        cardData = item
 
        val data = item.liveRoomCard
        roomId = data?.getRoomId() ?: 0L
        roomStruct = data?.getRoomStruct()
        isLiveRoom = ability?.isLive() ?: false
        isFinished = data?.isFinished() ?: false
        isPaidEvent = data?.getRoomStruct()?.liveEventInfo?.isPaidEvent() ?: false
        isPrivateAccount = data?.getRoomStruct()?.owner?.isAccuratePrivateAccount() ?: false
        this.statusCode = statusCode
 
        roomStruct?.takeIf { it.ownerUserId <= 0L }?.let {
            it.ownerUserId = parseLongOrNull(it.owner.uid) ?: 0L
        }
 
        errorView.hide()
 
        val errorMsg: String? = when (statusCode) {
            4003110 -> getStringRes(R.string.oe6)
            4003157 -> getStringRes(R.string.udg)
            4003160 -> getStringRes(R.string.n72)
            4003175, 4003176 -> getStringRes(R.string.ras)
            4003182 -> getStringRes(R.string.hhr)
            4003185, 4003186 -> getStringRes(R.string.hhp)
            else -> null
        }
 
        if (hasText(errorMsg)) {
            hasShownStatus = true
            statusText.hide()
            userCountText.hide()
            liveTagText.hide()
            loadingView.hide()
            setViewVisibility(View.INVISIBLE, coverImage)
            footerView.hide()
            setViewVisibility(View.VISIBLE, errorView)
            messageText.text = errorMsg
        } else if (isFinished) {
            showFinishedState()
        } else {
            setViewVisibility(View.VISIBLE, statusText)
            userCountText.hide()
            liveTagText.hide()
            setViewVisibility(View.VISIBLE, coverImage)
            setViewVisibility(View.VISIBLE, footerView)
 
            updateCover(roomStruct)
 
            val userCount = roomStruct?.user_count ?: 0
            if (userCount > 0) {
                runCatching {
                    userCountText.text = getQuantity(
                        R.plurals.tf,
                        userCount,
                        NumberFormatter5.format(userCount)
                    )
                    setViewVisibility(View.VISIBLE, userCountText)
                }
            } else {
                userCountText.hide()
            }
 
            setLayoutSize(-1, -1, countContainer)
        }
 
        EventBusHelper.register(this)
    }
 
    fun updateCover(struct: LiveRoomStruct?) {
        loadingView.hide()
 
        val avatar = struct?.roomCover ?: struct?.owner?.getAvatarLarger()
        val blurredCover = struct?.blurredCover
 
        if (blurredCover != null) {
            HandlerHook.viewPost(coverImage, CoverRunnable(blurredCover, this, 2))
        } else if (avatar != null) {
            HandlerHook.viewPost(coverImage, CoverRunnable(avatar, this, 3))
        } else {
            applyBackgroundColor(this)
            setViewVisibility(View.VISIBLE, loadingView)
        }
    }
 
    fun canShowLive(): Boolean {
        return paused.not() &&
                statusCode == 0 &&
                isFinished.not() &&
                isLiveRoom.not() &&
                hasShownStatus.not() &&
                (kickOutState?.first != roomId || kickOutState?.second != true) &&
                isPrivateAccount.not() &&
                !isPaidEvent
    }
 
    fun showFinishedState() {
        statusText.hide()
        userCountText.hide()
        setViewVisibility(View.VISIBLE, liveTagText)
        setViewVisibility(View.VISIBLE, coverImage)
        setViewVisibility(View.VISIBLE, footerView)
 
        updateCover(roomStruct)
    }
 
    fun stopLive(type: String?) {
        if (isWatching) {
            val time = System.currentTimeMillis() - liveStartTime
            if (liveStartTime > 0 && time > 0) {
                EventTracker43.trackEventAll("livesdk_live_window_duration_v2", ParamsBuilder().apply {
                    put("enter_from_merge", getEnterFromMerge())
                    put("enter_method", getEnterMethod())
                    put("anchor_id", "${roomStruct?.owner?.uid}")
                    putLong(roomId, "room_id")
                    put("action_type", "click")
                    put("request_id", "${roomStruct?.getRequestId()}")
                    putLong(time, "duration")
 
                    val liveService = pluggableSpi(ILiveOuterService::class.java)
                    if (liveService?.getRoomController()?.getBoolean(true,
                            "live_sdk_feed_preview_add_multi_guest_params") == true) {
                        putInt(
                            roomStruct?.multiLiveUserSettings?.multiLiveUserApplySettings?.multiGuestLayoutInfo?.guestCnt?.toInt() ?: 0,
                            "guest_cnt"
                        )
                    }
                }.params)
            }
            "stopLive: reason = $type"
        }
 
        applyBackgroundColor(this)
        setViewVisibility(View.VISIBLE, coverImage)
 
        liveSession?.release()
        liveSession?.close(null, true)
        liveSession = null
        isWatching = false
        liveStartTime = 0L
    }
 
    fun subscribeRoomState() {
        if (roomId <= 0L) return
        // Refresh the room state at most once every 5 seconds
        if (System.currentTimeMillis() - lastRefreshTime < 5000L) return
 
        lastRefreshTime = System.currentTimeMillis()
        requestSubscription?.dispose()
 
        requestSubscription = ServiceManager.get().getService(ILiveOuterService::class.java)
            .getLiveRoomService()
            .subscribe("search", null, roomId, LiveStateListener3(this))
    }
 
    companion object {
        const val IDLE_STATE = 0
 
        @JvmStatic
        fun applyBackgroundColor(holder: LiveRoomCardHolder) {
            holder.blurBackground.context?.let { ctx ->
                resolveColorAttr(R.attr.zc, ctx)?.let { color ->
                    holder.blurBackground.setBackgroundColor(color)
                }
            }
        }
    }
 
    @BusSubscriber
    fun onEvent(event: KickOutEvent) {
        if (event.roomId == roomId) {
            kickOutState = roomId to true
            stopLive("kickOut")
        }
    }
}
