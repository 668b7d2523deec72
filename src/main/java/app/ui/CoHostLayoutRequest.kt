/*
 * Keeps the local linked-user order and the mic-position map in step with a co-host layout, then
 * passes that layout to the link room state if it implements CoHostLayoutDelegate.
 * switchNewLayoutData is the entry point. It reorders the local user list by slot position,
 * rebuilds the position map, and only then asks the delegate to switch layout, with an optional
 * debug report at the end. Companion helpers look up the current session's room state on every
 * call and cast it to CoHostLayoutDelegate. They return null or do nothing when there is no
 * session or the cast fails.
 */
package app.ui

import android.os.Build
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.jvm.internal.AwS224S0300000_13
import kotlin.jvm.internal.AwS575S0100000_13

class CoHostLayoutRequest(
    val channel: DataChannel,
    val isCoHost: Boolean
) {

    companion object {

        /**
         * Formats the current local time to millisecond precision, using java.time on API 26 and
         * above and SimpleDateFormat with the default locale below that.
         */
        fun getTimeString(): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime.now().format(
                    DateTimeFormatter.ofPattern("HH:mm:ss.SSS")
                )
            } else {
                val formatter = SimpleDateFormat("HH:mm:ss.SSS")
                formatter.format(Date())
            }
        }

        /**
         * This and the next three lookups resolve the room state anew on each call, so results
         * reflect the session at that moment. They yield null when there is no session, no room
         * state, or the room state is not a CoHostLayoutDelegate.
         */
        fun currentInteractionRequest(): InteractionRequest? {
            val layoutManager = ServiceLocator7.getMultiHostService().getLinkSession()?.getLinkRoomState()
            val newLayoutInterface = layoutManager as? CoHostLayoutDelegate
            return newLayoutInterface?.getInteractionRequest()
        }

        fun currentContainerInfo(): ContainerInfo? {
            val layoutManager = ServiceLocator7.getMultiHostService().getLinkSession()?.getLinkRoomState()
            val newLayoutInterface = layoutManager as? CoHostLayoutDelegate
            return newLayoutInterface?.getContainerInfo()
        }

        fun currentLayoutSlots(): List<LayoutSlot>? {
            val layoutManager = ServiceLocator7.getMultiHostService().getLinkSession()?.getLinkRoomState()
            val newLayoutInterface = layoutManager as? CoHostLayoutDelegate
            return newLayoutInterface?.getLayoutSlots()
        }

        fun currentArchType(): LinkArchInfo? {
            val layoutManager = ServiceLocator7.getMultiHostService().getLinkSession()?.getLinkRoomState()
            val newLayoutInterface = layoutManager as? CoHostLayoutDelegate
            return newLayoutInterface?.getArchType()
        }

        /**
         * In co-host mode this asks the delegate to drop the CROSS layout with reason DROP.
         * Otherwise it calls startPlay on the room state without any cast. Both branches log the
         * room state first and stop silently when it is null.
         */
        fun removeLayout(isCoHost: Boolean, trigerInfo: LayoutSize) {
            if (isCoHost) {
                val layoutManager = ServiceLocator7.getMultiHostService().getLinkSession()?.getLinkRoomState()
                Logger20.info("CoHostLayoutAdapter", "removeLayoutModel layoutManager=$layoutManager")
                val newLayoutInterface = layoutManager as? CoHostLayoutDelegate
                newLayoutInterface?.dropLayout(
                    LinkArchInfo.CROSS,
                    DropReason.DROP,
                    trigerInfo
                )
            } else {
                val layoutManager = ServiceLocator7.getMultiHostService().getLinkSession()?.getLinkRoomState()
                Logger20.info("CoHostLayoutAdapter", "dropLayout layoutManager=$layoutManager")
                layoutManager?.startPlay()
            }
        }
    }

    /**
     * Nullable callback slots that stay null until other code assigns them; nothing in this class
     * reads or invokes them.
     */
    var onLayoutAdd: AwS575S0100000_13? = null

    var onLayoutUpdate: AwS575S0100000_13? = null

    var onLayoutRemove: AwS575S0100000_13? = null

    var onLayoutSwap: AwS575S0100000_13? = null

    var onSwitchRequest: AwS224S0300000_13? = null

    var onSwitchResult: AwS224S0300000_13? = null

    var onPositionUpdate: AwS575S0100000_13? = null

    /**
     * Built during construction with a reference to this instance; property initializers run in
     * declaration order, so the callback fields above are already null by then.
     */
    val helper: ExternalLinkMicLayoutDelegate = ExternalLinkMicLayoutDelegate(this)

    // 联麦布局切换
    fun switchNewLayoutData(
        layoutData: CoHostSwitchLayoutData,
        triggerScene: LayoutStrategy2,
        sorterData: String
    ) {
        // The user list and the position map are refreshed before switchLayout is requested. These
        // local updates still happen when no delegate is available.
        updateLocalLinkedList(layoutData.slotItems)
        updatePositionInfoMap(layoutData.layoutState, layoutData.slotItems)

        val layoutManager = ServiceLocator7.getMultiHostService().getLinkSession()?.getLinkRoomState()
        val newLayoutInterface = layoutManager as? CoHostLayoutDelegate
        Logger20.info(
            "CoHostLayoutAdapter",
            "cohost_layout_main, switchNewLayoutData layoutManager=$layoutManager, " +
                    "newLayoutInterface=${newLayoutInterface}, layoutData=${JsonConverterHolder.toJson(layoutData)}, " +
                    "triggerScene=${triggerScene.javaClass.kotlin.simpleName}"
        )
        // Slots keep the order of slotItems.
        val slots = layoutData.slotItems.map { it.slot }
        val updateLayoutInfo = ExternalLinkMicUpdateLayoutInfo(
            layoutData.layoutState, slots, layoutData.archInfo, layoutData.containerInfo
        )
        // The LayoutSize carries the trigger scene type as a string plus sorterData; the safe call
        // skips the switch when the cast at the line above failed.
        newLayoutInterface?.switchLayout(
            LinkArchInfo.CROSS, updateLayoutInfo, LayoutSize(
                triggerScene.type.toString(),
                sorterData
            )
        )

        // debug数据上报
        if (DebugFlags16.isEnabled()) {
            // Only built when the debug flag is on; a null JSON result is reported as an empty
            // string.
            val params = mutableListOf<Pair<String, String>>()
            params.add(Pair("time", getTimeString()))
            params.add(Pair("desc", "trigger switch layout"))
            params.add(Pair("func", "switchNewLayoutData"))
            params.add(Pair("param scene", triggerScene.type.toString()))
            params.add(Pair("param updateInfo", JsonConverterHolder.toJson(updateLayoutInfo)?: ""))
            StateManager10.getInstance().report(params)
        }
    }

    fun updateLocalLinkedList(slotItems: List<LayoutSlotItem>) {
        // Only slots whose posIdentity has type 1 and a non-null value take part. Each is keyed by
        // that value and maps to its 1-based position; for duplicate values associate keeps the
        // last one.
        val slots = slotItems.filter {
            val info = it.slot.posIdentity
            info != null && info.type == 1 && info.value != null
        }
        val sourceOrder = slots.associate { upSlot ->
            val position = upSlot.slot
            val key = position.posIdentity?.value ?: ""
            key to position.position
        }
        val oldList = ServiceLocator7.getMultiHostService().getLinkUserList()
        var needUpdate = false
        // Checks whether any user is out of place. A user at index 0 with slot position 2 gives
        // newIndex 1, which differs from 0, so an update is needed. Positions 0 and 1 both map to
        // index 0 through max, and a user with no matching slot also forces an update.
        oldList.forEachIndexed { index, user ->
            val newIndex = sourceOrder[user.linkMicId]?.let { Math.max(it.toInt() - 1, 0) }
            if (newIndex == null || newIndex != index) {
                needUpdate = true
            }
        }
        if (needUpdate) {
            val anotherList =  mutableListOf<LinkUser>()
            anotherList.addAll(oldList)
            // compareBy puts users with no slot position first, because null sorts before any
            // value, and the sort is stable, so ties keep their old order.
            val sortedList = anotherList.sortedWith(compareBy<LinkUser> { sourceOrder[it.linkMicId] })
            val sortList = sortedList.toMutableList()
            // The room owner is moved to index 0 whatever its slot position is.
            val ownerUser = sortList.find {
                it.userId == CompetitionUtils.getOwnerId(ViewUtils.getRoom(channel)) }
            if (ownerUser != null) {
                sortList.remove(ownerUser)
                ListProtector.add(sortList, 0, ownerUser)
            }
            Logger20.info(
                "CoHostLayoutAdapter",
                "cohost_layout_main, switchNewLayoutData, updateLocalLinkedList, " +
                        "before:oldList=${oldList.mapIndexed {idx, user -> Pair(idx, "name=${user.userId}," +
                        "linkMicId=${user.linkMicId}")}}}," +
                        "newList=${sortList.mapIndexed { idx, user -> Pair(idx, "name=${user.userId}," +
                        "linkMicId=${user.linkMicId}") }}}, "
            )
            val linkMicEventCenter = ServiceLocator7.getMultiHostService().getLinkSession()
            // Pushes the reordered list into link statistics; the list is re-read afterwards only
            // for logging.
            linkMicEventCenter?.getLinkStatistics()?.updateLinkedUsers(sortList, null)
            val updatedUserList = ServiceLocator7.getMultiHostService()
                .getLinkUserList()
            Logger20.info(
                "CoHostLayoutAdapter",
                "cohost_layout_main, switchNewLayoutData, updateLocalLinkedList, " +
                        "after:updatedList=${updatedUserList.mapIndexed { idx, user -> Pair(idx, "name=${user.userId}," +
                        "linkMicId=${user.linkMicId}") }}}, "
            )
        }
    }

    // 更新连麦位置信息
    fun updatePositionInfoMap(layoutState: InteractionRequest, slotItems: List<LayoutSlotItem>) {
        // Keyed by a user id string; a later slot with the same key overwrites an earlier one.
        val positionInfoMap = mutableMapOf<String?, MicPositionContentInfo>()
        // Drops slots whose posIdentity type is 0; slots with a null posIdentity are kept.
        slotItems.filter {
            !(it.slot.posIdentity != null && it.slot.posIdentity?.type == 0)
        }.forEach {
            val position = it.slot
            val info = position.posIdentity
            // For type 2 the value becomes userId; for type 1 it becomes linkUserId.
            val containWindow = info != null && info.type == 2
            var userId = if (containWindow) info?.value?: "" else ""
            var linkUserId = if ( info?.type == 1) info.value ?: "" else ""
            // When userId is non-empty, linkUserId is replaced by the item's linkMicId and
            // layoutExtra is decoded for contentType. In every other case contentType defaults to
            // 0.
            val extra = if (StringUtils10.isNotEmpty(userId)) {
                linkUserId = it.linkMicId ?: ""
                val result = LayoutExtraParser.decodeWindowLayoutExtra(position.layoutExtra)
                result
            } else {
                null
            }
            val contentType = extra?.contentType ?: 0
            // The key falls back to linkUserId. Slots with a null posIdentity therefore all share
            // the empty key, and the last one wins.
            if (!StringUtils10.isNotEmpty(userId)) {
                userId = linkUserId
            }
            // Positions are stored 0-based, so slot position 3 becomes 2.
            positionInfoMap.put(userId, MicPositionContentInfo(position.position.toInt() - 1, contentType, linkUserId))
        }

        // In the other-anchor-zoomed layout, the owner's entry is found by using the owner's
        // linkMicId as the map key.
        if (CoHostLayoutChecker.isLayoutIdMatch(layoutState.layoutId, CoHostLayoutChecker.getOtherAnchorZoomedLayoutId())) {
            val ownerUserId = CompetitionUtils.getOwnerId(ViewUtils.getRoom(channel))
            val linkUserId = ServiceLocator7.getMultiHostService().getLinkSession()
                ?.getLinkUsers()?.firstOrNull { it.userId == ownerUserId }?.linkMicId
            val ownerSelfInfo = positionInfoMap.get(linkUserId)
            // Moves the owner to position 0 and shifts only the entries that were before it. For
            // example, owner at 2 and others at 0, 1 and 3 become owner 0 and others 1, 2 and 3.
            // If no owner entry exists, ownerPosition is -1 and nothing shifts.
            val ownerPosition = positionInfoMap.get(linkUserId)?.position ?: -1

            // owner优先，放到第一个
            positionInfoMap.get(linkUserId)?.position = 0

            positionInfoMap.values.forEach {
                if (it.position < ownerPosition && it != ownerSelfInfo) {
                    it.position = it.position + 1
                }
            }
        }

        Logger20.info(
            "CoHostLayoutAdapter",
            "cohost_layout_main, updatePositionInfoMap, updateMicPositionMap, " +
                    "positionInfoMap=${JsonConverterHolder.toJson(positionInfoMap)}"
        )
        // Replaces the session's mic positions with the whole map.
        ServiceLocator7.getMultiHostService().getLinkSession()?.setMicPositions(positionInfoMap)
    }
}
