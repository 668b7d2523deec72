package app.ui

import support.ObjectAdapter
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.OnSelfWindowCreatedEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS189S0000000_13

class MultiHostGuestWindowManager {

    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var parentLayout: FrameLayout? = null
    @JvmField
    val enabledFlag: LazyValue = LazyValues.create(AFwS189S0000000_13.`get$arr$`(333))
    @JvmField
    var hostLayout: FrameLayout? = null

    @JvmField
    val windowAdapter = ObjectAdapter(this, 14)

    /**
     * 消息是否用于连麦观众窗口。
     *
     * @param linkMicId 观众的linkMicId
     */
    fun isMsgForGuestWindow(linkRoomController: LinkRoomController, linkMicId: String): Boolean {
        if (!GuestLinkUtils.isGuestLinked(LiveInteractServices.getMultiHostService().getLinkRoomController(), linkMicId)) {
            return false
        }

        if (CoHostLayoutSwitch.isEnabled()) {
            val layoutAdapter = LiveInteractServices.getMultiHostService().getCoHostLayoutAdapter()
                ?: return false
            val windowInfo = layoutAdapter.findWindowByStreamId(linkMicId) ?: return false
            LinkLogger.info(
                "MultiHostGuestWindowManager",
                buildString {
                    append("isMsgForGuestWindow").append("_2, ")
                    append("window=[").append(hashCode()).append("]; ")
                    append("linkMicId = ").append(linkMicId).append("}; ")
                    append("pos = ").append(windowInfo.position).append(";")
                },
            )
        } else {
            val window = linkRoomController.getLinkRoomState().getVideoView(linkMicId) ?: return false
            LinkLogger.info(
                "MultiHostGuestWindowManager",
                buildString {
                    append("isMsgForGuestWindow").append("_2, ")
                    append("window=[").append(window.hashCode()).append("]; ")
                    append("linkMicId = ").append(linkMicId).append("}; ")
                    append("pos = ").append(window.zOrder).append("; ")
                    append("state = ").append(window.renderState)
                },
            )
        }

        return true
    }

    fun updateWindow(
        cxt: Context?,
        datachannel: DataChannel?,
        window: CohostVideoView?,
        windowInfo: CoHostWindowLayoutInfoWithStreamState?,
    ) {
        if (!LiveInteractServices.getMultiHostService().isMultiHostEnabled()) {
            return
        }

        val linkMicId = window?.getUserId()
        val streamId = if (window != null && linkMicId != null) {
            linkMicId
        } else if (windowInfo != null) {
            windowInfo.getStreamOrLinkMicId() ?: return
        } else {
            return
        }

        val windowParentView = window?.container ?: windowInfo?.windowParentView ?: return

        val pos = window?.zOrder ?: windowInfo?.position ?: 0
        val state = window?.renderState ?: windowInfo?.linkState

        if (TextUtils.isEmpty(streamId)) {
            return
        }

        val windowView = windowParentView.findViewWithTag<View?>(streamId)
        LinkLogger.info(
            "MultiHostGuestWindowManager",
            buildString {
                append("updateWindow").append(", ")
                append("window=[").append(window?.hashCode() ?: 0).append("]; ")
                append("linkMicId = ").append(streamId).append("; ")
                append("pos = ").append(pos).append("; ")
                append("state = ").append(state).append("; ")
                append("windowView=").append(windowView?.javaClass?.name)
            },
        )

        var guestWindowView = windowView as? MultiHostGuestWindowView
        if (guestWindowView == null) {
            val context = cxt ?: windowParentView.context
            val guestStreamId = window?.getUserId() ?: windowInfo?.getStreamOrLinkMicId()
            val playerContainer: FrameLayout?
            val zOrder: Int?
            val windowState: WindowLinkState?
            val isMyMicOnly: Boolean?
            if (window != null) {
                playerContainer = window.container ?: windowInfo?.windowParentView
                zOrder = window.zOrder
                windowState = window.renderState ?: windowInfo?.linkState
                isMyMicOnly = window.getUserId() ==
                    LiveInteractServices.getMultiHostService().getLinkRoomController()?.getRtcUserInfo()?.getLinkMicId() &&
                    !window.isMuted
            } else {
                playerContainer = windowInfo?.windowParentView
                zOrder = windowInfo?.position
                windowState = windowInfo?.linkState
                isMyMicOnly = windowInfo?.isSelected ?: false
            }
            LinkLogger.info(
                "MultiHostGuestWindowManager",
                "createGuestViewAndAddToWindow, pos = $zOrder; state = $windowState",
            )
            LiveInteractServices.getMultiHostService().getLinkedUserList().forEach {
                LinkLogger.info(
                    "MultiHostGuestWindowManager",
                    "createGuestViewAndAddToWindow, linkedList item ${it.getLinkMicId()} " +
                        "type is ${it.getLinkUserType()}",
                )
            }
            LiveInteractServices.getMultiHostService().getGuestUserList().forEach {
                LinkLogger.info(
                    "MultiHostGuestWindowManager",
                    "createGuestViewAndAddToWindow, guest id ${it.guestId} " +
                        "username is ${it.nickName}",
                )
            }
            val multiHostGuestWindowView = MultiHostGuestWindowView(
                context,
                parentLayout,
                enabledFlag.value as Boolean,
            )
            multiHostGuestWindowView.attach(
                datachannel,
                window,
                windowInfo,
                LiveInteractServices.getMultiHostService().getGuestUser(guestStreamId),
            )
            multiHostGuestWindowView.setTag(guestStreamId)
            playerContainer?.let { ViewGroupUtils.clearChildren(it) }
            val guestWindowLayoutParams = FrameLayout.LayoutParams(-1, -1)
            ViewAttachTracker.track(multiHostGuestWindowView)
            multiHostGuestWindowView.layoutParams = guestWindowLayoutParams
            playerContainer?.addView(multiHostGuestWindowView)
            // 自己的窗口创建完成后发送事件
            if (isMyMicOnly == true && datachannel != null) {
                datachannel.bG2(OnSelfWindowCreatedEvent::class.java)
            }
            guestWindowView = multiHostGuestWindowView
        }
        guestWindowView.updateWindowState(window, windowInfo)
    }

    companion object {
        @JvmField
        val guestFlagCache: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

        @JvmStatic
        fun findWindowByTag(window: FrameLayout?, tag: String?): MultiHostGuestWindowView? {
            return window?.rootView?.findViewWithTag<View?>(tag) as? MultiHostGuestWindowView
        }
    }
}
