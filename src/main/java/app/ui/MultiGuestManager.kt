/*
 * Resolves the current multi-guest layout and sends multi-guest requests. Each layout query
 * branches on FeatureFlags.isEnabled. With the flag on, it reads the shared LinkMicManager layout
 * state. With the flag off, it derives a business type from the room's default layout via
 * BusinessTypeResolver and maps it through LayoutTypeMapper. The lazily created singleton
 * registers one MultiGuestDataHolder in ScopedInjector on construction. Instance methods create a
 * link channel and update the guest camera mirror setting, each reporting back through the
 * callback it is given.
 */
package app.ui

import Y.LiveGuestEventConsumer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownRemainTaskSetting
import com.bytedance.android.livesdk.chatroom.api.LinkApi
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizCreateChannelParams
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.getMaxCount
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestFloatLayoutStyleMapSettings
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.LinkedHashMap

import webcast.data.multilive_biz.BizResumeParams

class MultiGuestManager {

    /**
     * Set only when this instance registered the holder. If another holder was already registered
     * in ScopedInjector, this stays null.
     */
    @JvmField
    var dataHolder: MultiGuestDataHolder? = null

    companion object {
        @JvmStatic
        val instance: MultiGuestManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MultiGuestManager()
        }

        /**
         * Fallback guest count used by getMaxGuestCount when no seat count is available.
         */
        private val defaultMaxCount: Int
            get() = 8

        @JvmStatic
        @StrategyMarker
        fun getCurrentBusinessType(): LayoutBusinessType? {
            return if (FeatureFlags.isEnabled()) {
                LayoutTypeMapper.toBusinessType(LinkMicManager.getInstance().layoutState)
            } else {
                BusinessTypeResolver.resolve(
                    MultiGuestUtils.getRoomInfo(
                        LiveInteractServices.getMultiGuestV3Service()
                    )?.defaultLayout?.businessType
                )
            }
        }

        @JvmStatic
        @StrategyMarker
        fun getCurrentBusinessTypeOrNormal(): LayoutBusinessType {
            return getCurrentBusinessType() ?: LayoutBusinessType.NORMAL
        }

        @JvmStatic
        fun resolveLayoutType(businessType: LayoutBusinessType?): LayoutMode {
            return LayoutTypeMapper.toLayoutType(businessType?.businessType)
        }

        @JvmStatic
        fun getMaxPosition(): Int {
            val maxCount = if (FeatureFlags.isEnabled()) {
                LinkMicManager.getInstance().layoutState.getMaxSeatCount()
            } else {
                LiveInteractServices.getMultiGuestV3Service().linkSession
                    ?.linkRoomState?.defaultLayout.getMaxCount()
            }
            return maxCount - 1
        }

        @JvmStatic
        @StrategyMarker
        fun getCurrentLayoutType(): LayoutMode {
            if (FeatureFlags.isEnabled()) {
                LiveLogger.i(
                    "OneVn_MultiGuestV3Manager",
                    "tovanek getCurrentLayoutType, isOptFeatOpen=${MultiGuestLayoutFlags.hasLayoutFunction(7)} layoutStyle:${LinkMicManager.getInstance().layoutState.layoutStyle()} panelLayoutType:${LinkMicManager.getInstance().layoutState.panelLayoutType}"
                )
                if (MultiGuestLayoutFlags.hasLayoutFunction(7)) {
                    val layoutPair = Pair(
                        LinkMicManager.getInstance().layoutState.layoutStyle(),
                        LinkMicManager.getInstance().layoutState.panelLayoutType
                    )
                    // Panel layout type 1 always maps to the normal layout
                    if (layoutPair.second == 1) {
                        return LayoutMode.NORMAL
                    }
                    return LayoutTypeMapper.toLayoutTypeFromCode(layoutPair.first)
                }
                LiveLogger.i(
                    "OneVn_MultiGuestV3Manager",
                    "tovanek default getCurrentLayoutType, isOptFeatOpen=${MultiGuestLayoutFlags.hasLayoutFunction(7)} layoutStyle:${LinkMicManager.getInstance().layoutState.layoutStyle()} panelLayoutType:${LinkMicManager.getInstance().layoutState.panelLayoutType}"
                )
                return LayoutTypeMapper.toLayoutTypeFromCode(
                    LinkMicManager.getInstance().layoutState.layoutStyle()
                )
            }
            return resolveLayoutType(getCurrentBusinessType())
        }

        @JvmStatic
        @StrategyMarker
        fun getLayoutTypeOf(layoutInfo: LinkMicLayoutController?): LayoutMode {
            return if (FeatureFlags.isEnabled()) {
                LayoutTypeMapper.toLayoutTypeFromCode(
                    LinkMicManager.getInstance().layoutState.layoutStyle()
                )
            } else {
                resolveLayoutType(
                    BusinessTypeResolver.resolve(
                        layoutInfo?.getDefaultLayout()?.getBusinessType()
                    )
                )
            }
        }

        @JvmStatic
        fun getLayoutType(): LayoutMode {
            return if (FeatureFlags.isEnabled()) {
                LayoutTypeMapper.toLayoutTypeFromCode(
                    LinkMicManager.getInstance().layoutState.layoutStyle()
                )
            } else {
                resolveLayoutType(getCurrentBusinessType())
            }
        }

        @JvmStatic
        fun muteGuest(param: AnchorOrModeratorMuteGuestParam): ResponseObservable<Any> {
            return RxNetClient
                .createApi(MultiLiveApi::class.java)
                .anchorOrModeratorMuteGuest(
                    param.roomId,
                    param.anchorId,
                    param.channelId,
                    param.guestId,
                    param.muteOp,
                    if (LinkModeUtils.isCoHostMode()) 4
                    else param.changeScene,
                    param.operateUserId
                )
                .compose(IoMainSchedulerTransformer())
        }

        @JvmStatic
        fun isFixedLayout(): Boolean {
            return if (FeatureFlags.isEnabled()) {
                if (MultiGuestLayoutFlags.hasLayoutFunction(7)
                    && LinkMicManager.getInstance().layoutState.panelLayoutType == 1
                ) {
                    false
                } else {
                    LinkMicManager.getInstance().layoutState.isFixedMode()
                }
            } else {
                val layoutType = getCurrentLayoutType()
                layoutType == LayoutMode.FLOATING_FIX
                        || layoutType == LayoutMode.GRID_FIX
            }
        }

        @JvmStatic
        fun isFloatingLayout(): Boolean {
            return if (FeatureFlags.isEnabled()) {
                if (MultiGuestLayoutFlags.hasLayoutFunction(7)
                    && LinkMicManager.getInstance().layoutState.panelLayoutType == 1
                ) {
                    false
                } else {
                    LinkMicManager.getInstance().layoutState.isFloatingMode()
                }
            } else {
                val layoutType = getCurrentLayoutType()
                layoutType == LayoutMode.FLOATING_FIX
                        || layoutType == LayoutMode.FLOATING
            }
        }

        @JvmStatic
        @StrategyMarker
        fun hasRoomLayout(): Boolean {
            return LiveInteractServices.getMultiGuestV3Service().linkSession != null
        }

        @JvmStatic
        fun getMaxGuestCount(): Int {
            val count = if (FeatureFlags.isEnabled()) {
                LinkMicManager.getInstance().layoutState.getMaxSeatCount()
            } else {
                LiveInteractServices.getMultiGuestV3Service().linkSession
                    ?.linkRoomState?.defaultLayout?.getMaxCount() ?: return defaultMaxCount
            }
            if (count == 0) {
                return defaultMaxCount
            }
            return count - 1
        }

        @JvmStatic
        fun getGuestCount(): Int {
            return if (hasRoomLayout()) {
                getMaxGuestCount()
            } else {
                LinkInRoomDataHolder.getInstance().inviteMode
            }
        }

        @JvmStatic
        fun isEligibleGuestState(param: GuestApplyParams?): Boolean {
            return param != null && (
                    param.state == 0
                            || param.state == 1
                            || param.state == 3
                            || param.state == 7
                            || param.state == 8
                            || param.state == 12
                            || param.state == 15
                            || param.state == 17
                            || param.state == 16
                            || param.state == 18
                            || param.state == 19
                    )
        }
    }

    /**
     * Builds the channel parameters, wraps them with the INNER arch type and sends the request
     * through linkSessionId. AnchorCreateChannelCallback receives the result along with this
     * manager, the caller's callback and the same CreateChannelParam. When linkSessionId is null
     * nothing is sent, and callback is never invoked.
     */
    fun createChannel(
        maxPosition: Int,
        layoutStyle: Int,
        scene: String,
        linkSessionId: LinkRoomController?,
        callback: ResultCallback<CreateChannelResult?>,
        openSource: PageOpenSource?,
        isCallback: DataChannel
    ) {
        val createParam = BizCreateChannelParams().also {
            it.displayId = 1
            it.layoutStyle = layoutStyle
            it.maxPosition = maxPosition
            it.userSetting = BizCreateChannelParams.UserSetting().also { userSetting ->
                userSetting.frameSetting = MultiGuestFloatLayoutStyleMapSettings.isInFrameRatio21Lab()
            }
        }

        val createChannelParam = CreateChannelParam(
            maxPosition,
            scene,
            createParam,
            null,
            LayoutArchType.INNER,
        )
        linkSessionId?.requestCreateChannel(
            createChannelParam,
            AnchorCreateChannelCallback(
                this,
                callback,
                openSource,
                isCallback,
                createChannelParam
            ),
            BizResumeParams().also {
                // The resume flags are read from settings at each call, so they reflect the
                // setting values at request time.
                it.needShowInfo = MultiGuestLiveShowSetting.isV1()
                it.needGuestShowdown =
                    MultiGuestGuestShowdownRemainTaskSetting.isRemainTaskOpenExcludeMinGuestCount()
            }
        )
    }

    val currentDataHolder: MultiGuestDataHolder?
        get() = dataHolder

    /**
     * Constructing an instance registers a data holder as a side effect when none exists yet.
     */
    constructor() {
        initDataHolder()
    }

    /**
     * Registration happens only once per injector scope, so later calls do nothing. The same
     * holder is shared with PreviewSourceHolder.
     */
    fun initDataHolder() {
        if (ScopedInjector.lookup("MULTI_GUEST_DATA_HOLDER") == null) {
            val dataHolder2 = MultiGuestDataHolder()
            ScopedInjector.provide(dataHolder2, "MULTI_GUEST_DATA_HOLDER")
            this.dataHolder = dataHolder2
            PreviewSourceHolder.dataHolder = dataHolder2
        }
    }

    /**
     * First reports an analytics event, then sends the mirror status i to the server with the room
     * and anchor ids. The request is cancelled at the owner's ON_DESTROY. Success goes to
     * LiveGuestEventConsumer and errors to GuestMirrorStatusConsumer, and both receive i and
     * function1.
     */
    fun updateGuestCameraMirror(
        room: Room,
        i: Int,
        lifecycleOwner: LifecycleOwner?,
        eventCamera: String,
        function1: Function1<Boolean?, Unit>
    ) {
        val hashMap = LinkedHashMap<String, String>()
        CommonEventParams.addCommonParams(hashMap)
        hashMap["user_id"] = ConnectionReporter.getUserId()
        hashMap["setting_position"] = eventCamera
        // Only the value 2 reports off. For example, 1 or 0 reports on.
        hashMap["switch_to"] = if (i != 2) "on" else "off"
        ConnectionReporter.reportEvent("livesdk_multi_guest_switch_camera_mirror_setting", hashMap)
        val hashMap2 = LinkedHashMap<String, String?>()
        hashMap2["room_id"] = room.id.toString()
        // The host live id is read but not sent with the request
        (ServiceLocator.getLazyService(IHostAppContext::class.java)).liveId().toString()
        hashMap2["anchor_id"] = room.owner.id.toString()
        hashMap2["guest_camera_mirror_status"] = i.toString()
        LiveLogger.i(
            "OneVn_MultiGuestV3Manager",
            "updateGuestMirrorStatus mirrorStatus:$i"
        )
        (RxNetClient.createApi(LinkApi::class.java)).updateGuestSetting(
            hashMap2
        ).compose(
            LifecycleBinder.bind(
                DataServiceProvider.lifecycleEvents(
                    lifecycleOwner,
                    Lifecycle.Event.ON_DESTROY
                ),
                IoMainSchedulerTransformer()
            )
        ).subscribe(
            LiveGuestEventConsumer(
                i,
                this,
                function1
            ),
            GuestMirrorStatusConsumer(
                i,
                function1
            )
        )
    }
}
