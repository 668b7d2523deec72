/*
 * Coordinates the co-host layout for a live session. It wraps an optional layout request built
 * from the data channel, reads the current container and spot data back into per-window layout
 * descriptions, and starts layout switches. Each switch method builds a config from a
 * LayoutStrategy2 and stops early when there are too few linked users or the spot list is empty.
 * It then records the trigger in lastTrigger and, when the new-event setting is on, reports a
 * pipeline-trigger event under a fresh interaction id, before handing the layout to the request or
 * to the guest state. The query methods rebuild their answer from the live container info on every
 * call, and resetLayout undoes the callback wiring that bindLayoutCallbacks installs.
 */
package app.ui

import app.lambdas.WindowOrderComparator
import android.graphics.Rect
import android.graphics.RectF
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTakeStageLayoutAnimationDelayInterval
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionLayoutNewEventSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS224S0300000_13
import kotlin.jvm.internal.AwS575S0100000_13
import org.json.JSONObject

/**
 * When dataChannel is null, no layout request is created. Every query below then returns null,
 * false or an empty list, and the switch methods still log, set lastTrigger and report but switch
 * nothing.
 */
class CoHostLayoutAdapter2(
    @JvmField val dataChannel: DataChannel?,
    @JvmField val isUnionSession: Boolean
) {

    /**
     * Null exactly when the constructor got a null dataChannel. Several getters test it only as a
     * gate and then call static functions on CoHostLayoutAdapter3 rather than methods of this
     * instance.
     */
    @JvmField
    val layoutRequest: CoHostLayoutAdapter3?
    @JvmField
    val listeners: MutableList<LayoutInfoListener> = ArrayList()
    /**
     * The listeners list above is locked with synchronized(listeners) in addListener and
     * removeListener. The observer list here is filled once in init and is not locked by this
     * class.
     */
    @JvmField
    val layoutObservers: MutableList<LayoutObserver> = ArrayList()
    @JvmField
    val pendingTasks: MutableList<PipelineListener> = ArrayList()
    /**
     * Holds the trigger time in epoch milliseconds, the strategy and the business user list, which
     * switchNewLayout always stores as null. It is set only after a switch passes its early-return
     * checks, and resetLayout clears it.
     */
    @JvmField
    var lastTrigger: ValueTriple<Long, LayoutStrategy2, List<Long>?>? = null

    init {
        // A missing channel is reported but does not fail construction, so callers must cope with
        // the null request.
        if (dataChannel != null) {
            layoutRequest = CoHostLayoutAdapter3(dataChannel, isUnionSession)
        } else {
            layoutRequest = null
            ErrorReporter22.report("CoHostLayoutAdapter init with null dataChannel")
        }
        ArrayList<Any?>()
        // The collector and the observer both get this adapter and become the first entries of
        // their lists. A later addListener call with index 2 can still push a listener ahead of
        // the collector.
        val infoCollector = LayoutInfoCollector(this)
        val observer = CoHostLayoutAdapter(this)
        listeners.add(infoCollector)
        layoutObservers.add(observer)
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * The report puts each slot into the spot list as slotId, position type, position value
         * and the slot's decoded window extra as JSON, joined by colons, with slots separated by
         * commas. For example, slot 3 of type 1 with value "abc" gives an entry that starts with
         * "3:1:abc:". Unlike reportLayoutEvent, fail_reason and layout_extra are left out entirely
         * when they are null, not sent as empty strings.
         */
        @JvmStatic
        fun reportUnionLayoutEvent(
            eventType: SourceStage,
            request: LayoutConfig7?,
            slots: List<LayoutPosition>?,
            scene: String,
            sourceId: String,
            failReason: String?
        ) {
            // The linked count is read from the multi-host service at report time, so it reflects
            // the current link state, not the state when the layout was built.
            val linkUsers = LiveInteractServices.getMultiHostService().getLinkedMicUsers()
            val entries = ArrayList<String>()
            if (slots != null) {
                for (slot in slots) {
                    val extra = CohostLayoutUtils.decodeWindowLayoutExtra(slot.windowExtra)
                    val extraStr = extra?.let { JsonUtils11.toJson(it) }
                    entries.add(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append(slot.slotId)
                                .append(':')
                                .append(slot.posIdentity?.type)
                                .append(':')
                                .append(slot.posIdentity?.value)
                                .append(':')
                                .append(extraStr)
                        )
                    )
                }
            }
            val layoutExtra = CohostLayoutUtils.decodeLayoutExtra(request?.layoutExtra)
            val layoutExtraStr = layoutExtra?.let { JsonUtils11.toJson(it) }
            // LinkedHashMap keeps insertion order, so the tracker receives the keys in the order
            // they are put here.
            val params = LinkedHashMap<String, String>()
            if (failReason != null) {
                params["fail_reason"] = failReason
            }
            params["linked_count"] = linkUsers.size.toString()
            params["scene"] = scene
            // A null request still produces a report, with empty layout_key and layout_id values.
            params["layout_key"] = request?.layoutKey ?: ""
            params["spot_list"] = ListUtils17.joinToString(entries, ",", null, null, null, 62)
            params["layout_id"] = request?.layoutId ?: ""
            if (layoutExtraStr != null) {
                params["layout_extra"] = layoutExtraStr
            }
            params["source_id"] = sourceId
            LayoutPipelineTracker.instance.reportSourceStage(sourceId, eventType, params)
        }

        /**
         * Builds the same spot-list and layout fields as reportUnionLayoutEvent, but always writes
         * every key, using "" for a missing fail reason or layout extra. It sends the result to
         * the layout-stage tracker instead of the source-stage one.
         */
        @JvmStatic
        fun reportLayoutEvent(
            eventType: LayoutStage,
            request: LayoutConfig7?,
            slots: List<LayoutPosition>?,
            scene: String,
            sourceId: String,
            failReason: String?
        ) {
            val linkUsers = LiveInteractServices.getMultiHostService().getLinkedMicUsers()
            val entries = ArrayList<String>()
            if (slots != null) {
                for (slot in slots) {
                    val extra = CohostLayoutUtils.decodeWindowLayoutExtra(slot.windowExtra)
                    val extraStr = extra?.let { JsonUtils11.toJson(it) }
                    entries.add(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append(slot.slotId)
                                .append(':')
                                .append(slot.posIdentity?.type)
                                .append(':')
                                .append(slot.posIdentity?.value)
                                .append(':')
                                .append(extraStr)
                        )
                    )
                }
            }
            val layoutExtra = CohostLayoutUtils.decodeLayoutExtra(request?.layoutExtra)
            val layoutExtraStr = layoutExtra?.let { JsonUtils11.toJson(it) }
            val params = LinkedHashMap<String, String>()
            params["fail_reason"] = failReason ?: ""
            params["linked_count"] = linkUsers.size.toString()
            params["scene"] = scene
            params["layout_key"] = request?.layoutKey ?: ""
            params["spot_list"] = ListUtils17.joinToString(entries, ",", null, null, null, 62)
            params["layout_id"] = request?.layoutId ?: ""
            params["layout_extra"] = layoutExtraStr ?: ""
            params["source_id"] = sourceId
            LayoutPipelineTracker.instance.reportLayoutStage(sourceId, eventType, params)
        }

        /**
         * Gives the first element of the size pair, or "" when size is null.
         */
        @JvmStatic
        fun LinkMicPipelineSource.firstSizeIdOrEmpty(): String {
            return size?.first ?: ""
        }

        /**
         * Gives the second element of the size pair, and falls back to switchId when size is null.
         */
        @JvmStatic
        fun LinkMicPipelineSource.secondSizeIdOrSwitchId(): String {
            return size?.second ?: switchId
        }
    }

    /**
     * Any index other than 2 appends to the tail, so the value is a placement flag, not a list
     * position. The lock keeps this insert from interleaving with removeListener.
     */
    fun addListener(listener: LayoutInfoListener, index: Int) {
        synchronized(listeners) {
            // Index 2 puts the listener at the head of the list.
            if (index == 2) {
                listeners.add(0, listener)
            } else {
                listeners.add(listener)
            }
        }
    }

    /**
     * Null whenever the adapter was built without a data channel, even if the static request holds
     * a value.
     */
    fun getInteractionRequest(): LayoutConfig7? {
        return if (layoutRequest != null) CoHostLayoutAdapter3.getInteractionRequest() else null
    }

    /**
     * Returns null when there is no interaction request. Otherwise it turns each spot entry of the
     * container's full info into one window description, and ends with an empty window list when
     * the container or its spot entries are missing. Entries of position type 1, 2 and 0 become
     * windows with linkMicType 1, 2 and 3 respectively. Entries with any other type, or no
     * position identity, are skipped. The result is rebuilt from scratch on each call.
     */
    fun buildLayoutResult(): LayoutResult? {
        val request = if (layoutRequest != null) CoHostLayoutAdapter3.getInteractionRequest() else null
        val manager = if (layoutRequest != null) CoHostLayoutAdapter3.getContainerInfo() else null
        if (request == null) {
            return null
        }
        val windowList = ArrayList<CoHostWindowLayoutInfoWithStreamState>()
        val spotEntries = manager?.fullInfo?.spotEntries
        if (spotEntries != null) {
            val spotIdSizes = ArrayList<Pair<Long, Rect>>(CollectionUtils2.capacityFor(spotEntries, 10))
            for (spot in spotEntries) {
                spotIdSizes.add(Pair(spot.spotId, spot.shapeDescriptor.rect))
            }
        }
        // In a non-union session the window that belongs to the local user is found through the
        // owner's linkMicId. It comes from the first linked user whose userId equals the owner id.
        val ownerId = CohostUtils2.getOwnerUserId()
        var ownerLinkMicId: String? = null
        val linkedUsers = LiveInteractServices.getMultiHostService().getLinkRoomController()?.getLinkedUsers()
        // With no controller, or no matching user, ownerLinkMicId stays null and no entry is
        // marked local in a non-union session.
        if (linkedUsers != null) {
            for (user in linkedUsers) {
                if (user.userId != null && user.userId == ownerId) {
                    ownerLinkMicId = user.linkMicId
                    break
                }
            }
        }
        val fullInfo = manager?.fullInfo
        val spotEntriesForBuild = fullInfo?.spotEntries
        if (fullInfo != null && spotEntriesForBuild != null) {
            for (entry in spotEntriesForBuild) {
                val shape = entry.shapeDescriptor
                val isPlaceholder = entry.posIdentity?.type == 0
                val posValue = entry.posIdentity?.value ?: ""
                // A union session trusts the entry's own self flag. Otherwise a window is local
                // only when its linkMicId equals the owner's.
                val isSelf = if (isUnionSession) {
                    entry.self
                } else {
                    ownerLinkMicId != null && ownerLinkMicId == entry.linkMicId
                }
                when (entry.posIdentity?.type) {
                    1 -> {
                        // A container without a rect yields an empty RectF, so window geometry
                        // stays usable but is relative to a zero-size container.
                        val containerRect = fullInfo.containerRect ?: RectF()
                        // The one-based spot id becomes a zero-based index clamped at 0. Spot id 3
                        // gives index 2, and spot id 1 or 0 both give index 0. The Long is
                        // narrowed to Int first.
                        val index = Math.max(entry.spotId.toInt() - 1, 0)
                        val rect = shape.rect
                        val radius = shape.radius
                        val linkMicId = entry.linkMicId
                        // Inside this type-1 branch, isOwner and isPlaceholderForClient work out
                        // to false and innerPosValue to "".
                        val isOwner = entry.posIdentity?.type == 2
                        val streamId = entry.streamId
                        // The raw window state is converted to a link state here, so consumers of
                        // the result never see the raw value.
                        val linkState = LinkStateMapper.toLinkState(entry.winState)
                        val isPlaceholderForClient = entry.posIdentity?.type == 0
                        val innerPosValue = if (isPlaceholder) posValue else ""
                        val extraInfo = CohostLayoutUtils.decodeWindowLayoutExtra(entry.cohostSpotExtra)
                        windowList.add(
                            CoHostWindowLayoutInfoWithStreamState(
                                raw = entry,
                                containerRect = containerRect,
                                isLocalUser = isSelf,
                                spotIndex = index,
                                rect = rect,
                                radius = radius,
                                linkMicType = 1,
                                linkMicId = linkMicId,
                                isOwner = isOwner,
                                streamId = streamId,
                                winState = linkState,
                                isPlaceholderForClient = isPlaceholderForClient,
                                innerPosValue = innerPosValue,
                                extraInfo = extraInfo,
                                false,
                                null
                            )
                        )
                    }
                    2 -> {
                        val containerRect = fullInfo.containerRect ?: RectF()
                        val index = Math.max(entry.spotId.toInt() - 1, 0)
                        val rect = shape.rect
                        val radius = shape.radius
                        val linkMicId = entry.linkMicId
                        // Inside this type-2 branch, isOwner works out to true,
                        // isPlaceholderForClient to false and innerPosValue to "".
                        val isOwner = entry.posIdentity?.type == 2
                        val streamId = entry.streamId
                        val linkState = LinkStateMapper.toLinkState(entry.winState)
                        val isPlaceholderForClient = entry.posIdentity?.type == 0
                        val innerPosValue = if (isPlaceholder) posValue else ""
                        val extraInfo = CohostLayoutUtils.decodeWindowLayoutExtra(entry.cohostSpotExtra)
                        windowList.add(
                            CoHostWindowLayoutInfoWithStreamState(
                                raw = entry,
                                containerRect = containerRect,
                                isLocalUser = isSelf,
                                spotIndex = index,
                                rect = rect,
                                radius = radius,
                                linkMicType = 2,
                                linkMicId = linkMicId,
                                isOwner = isOwner,
                                streamId = streamId,
                                winState = linkState,
                                isPlaceholderForClient = isPlaceholderForClient,
                                innerPosValue = innerPosValue,
                                extraInfo = extraInfo,
                                false,
                                null
                            )
                        )
                    }
                    else -> {
                        // Only type-0 entries are kept here. They get isOwner false,
                        // isPlaceholderForClient true, and innerPosValue equal to the position
                        // value, which is "" when that value is null.
                        if (entry.posIdentity?.type == 0) {
                            val containerRect = fullInfo.containerRect ?: RectF()
                            val index = Math.max(entry.spotId.toInt() - 1, 0)
                            val rect = shape.rect
                            val radius = shape.radius
                            val linkMicId = entry.linkMicId
                            val isOwner = entry.posIdentity?.type == 2
                            val streamId = entry.streamId
                            val linkState = LinkStateMapper.toLinkState(entry.winState)
                            val isPlaceholderForClient = entry.posIdentity?.type == 0
                            val innerPosValue = if (isPlaceholder) posValue else ""
                            val extraInfo = CohostLayoutUtils.decodeWindowLayoutExtra(entry.cohostSpotExtra)
                            windowList.add(
                                CoHostWindowLayoutInfoWithStreamState(
                                    raw = entry,
                                    containerRect = containerRect,
                                    isLocalUser = isSelf,
                                    spotIndex = index,
                                    rect = rect,
                                    radius = radius,
                                    linkMicType = 3,
                                    linkMicId = linkMicId,
                                    isOwner = isOwner,
                                    streamId = streamId,
                                    winState = linkState,
                                    isPlaceholderForClient = isPlaceholderForClient,
                                    innerPosValue = innerPosValue,
                                    extraInfo = extraInfo,
                                    false,
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }
        val layoutKey = request.layoutKey
        // The top-level container rect is read again with the same empty-RectF fallback used for
        // each window.
        val containerRect = manager?.fullInfo?.containerRect ?: RectF()
        val layoutExtra = CohostLayoutUtils.decodeLayoutExtra(request.layoutExtra)
        return LayoutResult(layoutKey, windowList, containerRect, layoutExtra)
    }

    fun getLayoutManager(): ExternalLinkMicLayoutRenderResult? {
        return if (layoutRequest != null) CoHostLayoutAdapter3.getContainerInfo() else null
    }

    fun getSpotList(): List<LayoutPosition>? {
        return if (layoutRequest != null) CoHostLayoutAdapter3.getLayoutItems() else null
    }

    /**
     * Returns linkMicId values, not the windows' streamId field. Only type-1 windows with a
     * non-empty linkMicId count, and they are ordered by WindowOrderComparator(7). Each call
     * rebuilds the whole layout result, and the method returns an empty list when there is no
     * request.
     */
    fun getSortedStreamIds(): List<String> {
        val windows = buildLayoutResult()?.windowList
        if (windows == null) {
            return emptyList()
        }
        val filtered = ArrayList<CoHostWindowLayoutInfoWithStreamState>()
        for (window in windows) {
            if (window.linkMicType == 1) {
                val linkMicId = window.linkMicId
                if (StringParser.isNotEmpty(linkMicId)) {
                    filtered.add(window)
                }
            }
        }
        val sorted = ListUtils17.sortedWith(WindowOrderComparator(7), filtered)
        // A null sort result is treated the same as no windows.
        if (sorted == null) {
            return emptyList()
        }
        val ids = ArrayList<String>()
        for (window in sorted) {
            val linkMicId = window.linkMicId
            if (linkMicId != null) {
                ids.add(linkMicId)
            }
        }
        return ids
    }

    /**
     * Matches the argument against linkMicId, not streamId, and considers type-1 windows only,
     * returning the first match. A null argument matches the first type-1 window whose linkMicId
     * is null.
     */
    fun findWindowByStreamId(streamId: String?): CoHostWindowLayoutInfoWithStreamState? {
        val windows = buildLayoutResult()?.windowList
        if (windows != null) {
            for (window in windows) {
                if (window.linkMicId == streamId && window.linkMicType == 1) {
                    return window
                }
            }
        }
        return null
    }

    /**
     * The rect comes from the link room state, and only when that state is a DarkThemeConfig. Any
     * other state, or a missing controller, gives null.
     */
    fun getLayoutRect(): Rect? {
        if (layoutRequest == null) {
            return null
        }
        val controller = LiveInteractServices.getMultiHostService().getLinkRoomController()
        val state = controller?.getLinkRoomState()
        val darkTheme = state as? DarkThemeConfig
        return darkTheme?.getRect()
    }

    /**
     * True only when the link room state is a DarkThemeConfig whose arch type is CROSS. Every
     * other case, including a missing request, gives false.
     */
    fun isCrossLayout(): Boolean {
        if (layoutRequest == null) {
            return false
        }
        val controller = LiveInteractServices.getMultiHostService().getLinkRoomController()
        val state = controller?.getLinkRoomState()
        val darkTheme = state as? DarkThemeConfig
        val layoutType = darkTheme?.getArchType()
        return layoutType == LayoutArchType.CROSS
    }

    fun removeListener(listener: LayoutInfoListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * The parameter shadows the constructor's isUnionSession property, so the argument alone
     * decides both the callback clearing and the removeLayout mode. In a union session the request
     * callbacks stay attached. Either way the layout is removed under a fresh interaction id and
     * lastTrigger is cleared, so a later switch starts without a stale trigger.
     */
    fun resetLayout(isUnionSession: Boolean) {
        LiveLogger.info(
            "CoHostLayoutAdapter",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("cohost_layout_main resetLayoutWhenCoHostEnd, isUnionSession:")
                    .append(isUnionSession)
            )
        )
        if (!isUnionSession) {
            // Six of the handlers set by bindLayoutCallbacks are cleared here. onPositionUpdate is
            // not among them.
            layoutRequest?.let {
                it.onLayoutReset = null
                it.onLayoutItemsChanged = null
                it.onLayoutUpdate = null
                it.onLayoutRemove = null
                it.onSwitchRequest = null
                it.onSwitchResult = null
            }
        }
        layoutRequest?.let {
            CoHostLayoutAdapter3.removeLayout(
                isUnionSession,
                IdPair("resetLayoutWhenCoHostEnd", LayoutPipelineTracker.createInteractionId())
            )
        }
        lastTrigger = null
    }

    /**
     * Installs the handlers for the layout request's events and replaces any handlers set before.
     * It does nothing when there is no request. The switch-request and switch-result handlers
     * share the same two ValueBox instances, so values stored while a switch is requested are
     * visible when its result arrives. Each call creates fresh boxes.
     */
    fun bindLayoutCallbacks() {
        val currentCommand = ValueBox<Any?>()
        val currentSession = ValueBox<Any?>()
        layoutRequest?.onSwitchRequest = AwS224S0300000_13(currentCommand, currentSession, this, 10)
        layoutRequest?.onLayoutRemove = AwS575S0100000_13(this, 612)
        layoutRequest?.onLayoutUpdate = AwS575S0100000_13(this, 613)
        layoutRequest?.onPositionUpdate = AwS575S0100000_13(this, 614)
        layoutRequest?.onSwitchResult = AwS224S0300000_13(currentCommand, currentSession, this, 11)
        layoutRequest?.onLayoutReset = AwS575S0100000_13(this, 615)
        layoutRequest?.onLayoutItemsChanged = AwS575S0100000_13(this, 616)
    }

    /**
     * Asks the layout request to switch to the layout built from the given strategy, with no
     * business user list. Unlike the other two switch methods, it keeps the config's own consumer
     * type and lets an AutoRematchLayout through even when fewer than two users are linked.
     */
    fun switchNewLayout(layout: LayoutStrategy2) {
        LiveLogger.info(
            "CoHostLayoutAdapter",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("switchNewLayout triggerScene=")
                    .append(ReflectionFactoryHolder.createKClass(layout.javaClass).simpleName)
            )
        )
        // With one linked user and any other strategy, the method returns here, after the first
        // log line but before a config is built or lastTrigger changes.
        if (LiveInteractServices.getMultiHostService().getLinkedUserList().size < 2 && layout !is AutoRematchLayout) {
            return
        }
        val config = layout.buildLayoutConfig(null)
        val layoutConf = config.layoutState
        val items = config.spotList
        // An empty spot list aborts before lastTrigger is set, so a failed build leaves the
        // previous trigger in place.
        if (items.isEmpty()) {
            LiveLogger.info("CoHostLayoutAdapter", "switchNewLayout cohost_layout_main spotList is empty")
            return
        }
        LiveLogger.info(
            "CoHostLayoutAdapter",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("switchNewLayout cohost_layout_main layoutState=")
                    .append(JsonUtils11.toJson(layoutConf))
                    .append(" spotList=")
                    .append(JsonUtils11.toJson(items))
            )
        )
        val data = CoHostSwitchLayoutData(
            dstLayoutState = layoutConf,
            dstSpotWindowList = items,
            posIdentities = config.posIdentities,
            consumerType = config.consumerType
        )
        // The trigger is recorded before the switch request is sent, so any handler that runs
        // during the switch already sees it.
        lastTrigger = ValueTriple(System.currentTimeMillis(), layout, null)
        // The same interaction id goes to the trigger report and to switchNewLayoutData, which
        // ties the reported event to the switch it started.
        val interactionId = LayoutPipelineTracker.createInteractionId()
        if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
            val slotList = ArrayList<LayoutPosition>()
            for (slot in items) {
                slotList.add(slot.slot)
            }
            // The session kind decides which tracker stage receives the event. Both calls leave
            // the fail reason null, because this is the start of the pipeline.
            if (isUnionSession) {
                val scene = layout.scene.toString()
                reportUnionLayoutEvent(
                    SourceStage.PIPELINE_TRIGGER,
                    layoutConf,
                    slotList,
                    scene,
                    interactionId,
                    null
                )
            } else {
                val scene = layout.scene.toString()
                reportLayoutEvent(
                    LayoutStage.PIPELINE_TRIGGER,
                    layoutConf,
                    slotList,
                    scene,
                    interactionId,
                    null
                )
            }
        }
        layoutRequest?.switchNewLayoutData(data, layout, interactionId)
    }

    /**
     * Like switchNewLayout, but the business user list is passed to the config build and stored in
     * lastTrigger, and the consumer type is always ALL. Fewer than two linked users stops it, with
     * no exception for any strategy type.
     */
    fun switchNewLayoutWithBusinessUserList(layout: LayoutStrategy2, businessUserList: List<Long>?) {
        LiveLogger.info(
            "CoHostLayoutAdapter",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("switchNewLayoutWithBusinessUserList triggerScene=")
                    .append(ReflectionFactoryHolder.createKClass(layout.javaClass).simpleName)
            )
        )
        if (LiveInteractServices.getMultiHostService().getLinkedUserList().size < 2) {
            return
        }
        val controller = LiveInteractServices.getMultiHostService().getLinkRoomController()
        // The link room state is read here only for the log line below and does not affect the
        // switch.
        val linkRoomState = controller?.getLinkRoomState()
        val newLayout = linkRoomState as? DarkThemeConfig
        val config = layout.buildLayoutConfig(businessUserList)
        val layoutConf = config.layoutState
        val items = config.spotList
        if (items.isEmpty()) {
            LiveLogger.info(
                "CoHostLayoutAdapter",
                "switchNewLayoutWithBusinessUserList cohost_layout_main spotList is empty"
            )
            return
        }
        LiveLogger.info(
            "CoHostLayoutAdapter",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("switchNewLayoutWithBusinessUserList cohost_layout_main layoutManager=")
                    .append(linkRoomState)
                    .append(", newLayoutInterface=")
                    .append(newLayout)
                    .append(", layoutState=")
                    .append(JsonUtils11.toJson(layoutConf))
                    .append(" spotList=")
                    .append(JsonUtils11.toJson(items))
                    .append(", businessUserList=")
                    .append(JsonUtils11.toJson(businessUserList))
            )
        )
        lastTrigger = ValueTriple(System.currentTimeMillis(), layout, businessUserList)
        val interactionId = LayoutPipelineTracker.createInteractionId()
        if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
            val slotList = ArrayList<LayoutPosition>()
            for (slot in items) {
                slotList.add(slot.slot)
            }
            if (isUnionSession) {
                val scene = layout.scene.toString()
                reportUnionLayoutEvent(
                    SourceStage.PIPELINE_TRIGGER,
                    layoutConf,
                    slotList,
                    scene,
                    interactionId,
                    null
                )
            } else {
                val scene = layout.scene.toString()
                reportLayoutEvent(
                    LayoutStage.PIPELINE_TRIGGER,
                    layoutConf,
                    slotList,
                    scene,
                    interactionId,
                    null
                )
            }
        }
        // The switch data is built after the report, which does not change what is sent, because
        // the report only reads the config values.
        val data = CoHostSwitchLayoutData(
            dstLayoutState = layoutConf,
            dstSpotWindowList = items,
            posIdentities = config.posIdentities,
            consumerType = ConsumerType.ALL
        )
        layoutRequest?.switchNewLayoutData(data, layout, interactionId)
    }

    /**
     * Runs a take-stage switch as a cross-layout animation on the guest state, instead of calling
     * switchNewLayoutData on the request. The first business user is treated as the user taking
     * the stage and sets the animation timing and flash color. The request's local linked list and
     * position map are updated directly before the animation is started. When there is no request,
     * the method still sets lastTrigger, installs a layout listener and reports, but starts no
     * animation.
     */
    fun switchNewLayoutTakeStage(layout: LayoutStrategy2, businessUserList: List<Long>?) {
        // The variable first serves as the log tag and is later reused to hold the interaction id.
        var localSimpleName = "CoHostLayoutAdapter"
        val currentSimpleName = ReflectionFactoryHolder.createKClass(layout.javaClass).simpleName
        LiveLogger.info(
            localSimpleName,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("switchNewLayoutTakeStage triggerScene=")
                    .append(currentSimpleName)
            )
        )
        if (LiveInteractServices.getMultiHostService().getLinkedUserList().size < 2) {
            return
        }
        // Null when the list is null or empty. Later that leads to an adjusted time of 0.
        val takeStageUserId = ListUtils17.getOrNull(0, businessUserList)
        val controller = LiveInteractServices.getMultiHostService().getLinkRoomController()
        val linkRoomState = controller?.getLinkRoomState()
        val newLayout = linkRoomState as? DarkThemeConfig
        val config = layout.buildLayoutConfig(businessUserList)
        val layoutConf = config.layoutState
        val items = config.spotList
        if (items.isEmpty()) {
            LiveLogger.info(
                "CoHostLayoutAdapter",
                "switchNewLayoutTakeStage cohost_layout_main spotList is empty"
            )
            return
        }
        val stageEffect = StageEffectResourceManager.effectId
        // An empty effect id from the resource manager falls back to the default transition name.
        // The effect name is used as it is.
        val effectId = stageEffect.ifEmpty { "DefaultStageTransiton" }
        val effectName = StageEffectResourceManager.effectName
        LiveLogger.info(
            "CoHostLayoutAdapter",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("switchNewLayoutWithBusinessUserList cohost_layout_main layoutManager=")
                    .append(linkRoomState)
                    .append(", newLayoutInterface=")
                    .append(newLayout)
                    .append(", layoutState=")
                    .append(JsonUtils11.toJson(layoutConf))
                    .append(" spotList=")
                    .append(JsonUtils11.toJson(items))
            )
        )
        lastTrigger = ValueTriple(System.currentTimeMillis(), layout, businessUserList)
        val guestState = LiveInteractServices.getMultiHostService().getLinkRoomController()?.getLinkGuestState()
        // A new CoHostLayoutListener replaces the guest state's listener on every take-stage
        // switch, before the animation starts.
        guestState?.setLayoutListener(CoHostLayoutListener())
        // Yields 0 when there is no competition model or take-stage model, and uses user id 0 when
        // no take-stage user was given.
        val takeStageTime = run {
            val competitionModel = LiveInteractServices.getInstance().getCompetitionModel(false)
            val takeStageModel = competitionModel?.takeStageModel
            takeStageModel?.adjustTime(takeStageUserId ?: 0L) ?: 0L
        }
        // The Long time is narrowed to Int before the flash color is chosen from it.
        val switchColor = TakeTheStageUtils.getSwitchTurnBgColor(takeStageTime.toInt())
        LiveLogger.info(localSimpleName, "switchNewLayoutTakeStage, startLayoutAnimation")
        // Carries the flash color and the configured delay, in milliseconds, to the layout
        // animation.
        val layoutAnimationInfo = JSONObject().apply {
            put("flash_color", switchColor)
            put("delay_time_in_ms", LinkMicTakeStageLayoutAnimationDelayInterval.getValue())
        }
        val frontEffectParams = JSONObject().apply {
            put("effect_type", 1)
            put("sticker_panel", "live_take_stage")
        }
        // From here on the variable holds the interaction id used by the report. No later step
        // reuses that id.
        localSimpleName = LayoutPipelineTracker.createInteractionId()
        if (InteractionLayoutNewEventSetting.getValue().isEnabled) {
            val slotList = ArrayList<LayoutPosition>()
            for (slot in items) {
                slotList.add(slot.slot)
            }
            if (isUnionSession) {
                val scene = layout.scene.toString()
                reportUnionLayoutEvent(
                    SourceStage.PIPELINE_TRIGGER,
                    layoutConf,
                    slotList,
                    scene,
                    localSimpleName,
                    null
                )
            } else {
                val scene = layout.scene.toString()
                reportLayoutEvent(
                    LayoutStage.PIPELINE_TRIGGER,
                    layoutConf,
                    slotList,
                    scene,
                    localSimpleName,
                    null
                )
            }
        }
        val adapter = layoutRequest
        if (adapter != null) {
            val posIdentities = config.posIdentities
            // The local linked list and the position map are updated before the layout data is
            // built and the animation is requested.
            adapter.updateLocalLinkedList(items)
            adapter.updatePositionInfoMap(layoutConf, items)
            val slots = ArrayList<LayoutPosition>()
            for (slot in items) {
                slots.add(slot.slot)
            }
            // The update carries the bare slots taken from the spot list and always uses consumer
            // type ALL.
            val data = ExternalLinkMicUpdateLayoutInfo(
                layoutConf,
                slots,
                posIdentities,
                ConsumerType.ALL
            )
            LiveLogger.info(
                "CoHostLayoutAdapter",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("cohost_layout_main, switchLayoutAnimation layoutData=")
                        .append(JsonUtils11.toJson(data))
                )
            )
            val controller2 = LiveInteractServices.getMultiHostService().getLinkRoomController()
            val guestState2 = controller2?.getLinkGuestState()
            guestState2?.switchLayoutAnimation(
                LayoutArchType.CROSS,
                data,
                effectId,
                effectName,
                EffectNameMapper.map(effectName),
                layoutAnimationInfo,
                frontEffectParams
            )
            // Only when the debug flag is on, a time, description, function, scene and layout-data
            // record is sent to the link state holder for this switch.
            if (DebugFlags16.isEnabled()) {
                val pairs = ArrayList<Pair<String, Any?>>()
                pairs.add(Pair("time", CoHostLayoutAdapter3.currentTime()))
                pairs.add(Pair("desc", "trigger switch layout(take stage)"))
                pairs.add(Pair("func", "switchLayoutAnimation"))
                pairs.add(Pair("param scene", layout.scene.toString()))
                pairs.add(Pair("param layoutInfo", JsonUtils11.toJson(data) ?: ""))
                LinkStateHolderAccess.getInstance().report(pairs)
            }
        }
    }
}
