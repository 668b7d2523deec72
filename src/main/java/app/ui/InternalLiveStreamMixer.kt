/*
 * Turns the caller's list of mix regions into positioned, sized and flagged regions, and builds
 * the layout info string that mixStream returns. mixStream filters the regions and picks a layout.
 * It gathers room state and extra maps, then takes one of two paths. A normal layout goes straight
 * to LinkMicSeiBuilder; any other layout has each region placed through applyRegionLayout before
 * the info is built by the state provider or the builder. Mic positions come from the link room
 * through findMicPosition and getOnlineMicMap, whose lookups depend on isMultiGuest. Regions are
 * changed in place, so the caller's list carries the result along with the returned string, and
 * pendingExtras is emptied by every mix that builds extras.
 */
package app.ui

import android.graphics.RectF
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray
import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamCrashFix
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRtcRegionCallbackOptGroupSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicRtcRegionCallbackOptGroupV2Setting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMicLayoutZOrderSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicSeiEnabledBusinessIdSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkMultiguestOptimizeLinkmicSeiSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MixStreamServerControlParamSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarConfigSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import org.json.JSONObject
import alrelin.linkmic.common.PosIdentity

/**
 * Every function-typed constructor argument is called again on each mix, so layouts, ids and
 * numeric values are read fresh per call rather than fixed at construction.
 */
class InternalLiveStreamMixer(
    private val linkMicSession: LinkContext,
    private val micInfo: OnLineMicInfo,
    private val timeProvider: () -> Long?,
    private val allowedIds: () -> List<String>,
    private val floatProvider: () -> Float,
    private val longProvider: () -> Long,
    private val intProvider: () -> Int,
    private val logger: (String) -> Unit,
    private val isMultiGuest: () -> Boolean,
    private val useCustomLayout: () -> Boolean,
    private val customLayout: () -> Layout?,
    private val defaultLayout: () -> Layout?,
    private val pendingExtras: HashMap<String, Map<String, String>>,
    private val sharedExtras: HashMap<String, Map<String, String>>,
    private val appExtras: Map<String, Any?>,
    private val jsonExtras: HashMap<String, Map<String, JSONObject>>,
    private val posIdentities: () -> List<PosIdentity>
) : LiveStreamMixer() {

    /**
     * Used only as the tag of the offline region dump at the end of mixStream.
     */
    private val logTag = "LiveStreamMixer"
    /**
     * Time of the last missing-user report; 0 means none was sent yet, and later reports wait at
     * least 10000 ms after it.
     */
    private var lastMissingUserLogTime: Long = 0L

    fun getOnlineMicMap(): Map<String, OnLineMicInfo> {
        // Outside multi-guest this also returns the room's online mic map.
        return if (isMultiGuest()) linkMicSession.linkRoom.getOnlineMics() else linkMicSession.linkRoom.getOnlineMics()
    }

    /**
     * Multi-guest rooms look the id up with findOnlineMic, other rooms with findMic; null is
     * returned when no mic matches or it has no position data.
     */
    fun findMicPosition(interactId: String?): MicPositionInfo? {
        return if (isMultiGuest()) {
            val mic = linkMicSession.linkRoom.findOnlineMic(interactId)
            mic?.micPositionData
        } else {
            val mic = linkMicSession.linkRoom.findMic(interactId)
            mic?.micPositionData
        }
    }

    /**
     * Server parameters are copied only when the SEI setting is on for this link type and params
     * is non-null; seiContentMode 1 selects volume-only content, any other value full content.
     */
    override fun updateMixAudioVolumeIndication(params: VolumeIndicationConfig?): Boolean {
        val setting = LivesdkMultiguestOptimizeLinkmicSeiSetting
        if (setting.enable(linkMicSession.linkType) && params != null) {
            val serverParams = MixStreamServerControlParamSetting.getValue()
            if (serverParams != null) {
                params.intervalSeconds = serverParams.volumeIndicationInterval
                params.talkVolumeThreshold = serverParams.talkVolumeThreshold
                params.addVolume = serverParams.addVolume
                val mode = if (serverParams.seiContentMode == 1) {
                    VolumeIndicationContentMode.VOLUME_INDICATION_CONTENT_MODE_VOLUME_ONLY
                } else {
                    VolumeIndicationContentMode.VOLUME_INDICATION_CONTENT_MODE_FULL
                }
                params.contentMode = mode
            }
        }
        // The result follows the setting alone, so it is true even when params is null or no
        // server parameters exist and nothing was copied.
        return setting.enable(linkMicSession.linkType)
    }

    override fun updateMixSpatialAudio(params: Vector3Buffer?, config: UnitAxes?): Boolean {
        return false
    }

    /**
     * Regions are edited and possibly removed in place, and the returned string is the serialised
     * layout info, or empty when the builders return null.
     */
    override fun mixStream(width: Int, height: Int, regions: MutableList<MixStreamRegion>): String {
        var activeLayout: Layout?

        if (LinkMicRtcRegionCallbackOptGroupSetting.enableRtcRegionFilter()) {
            // Drop every region whose user has no mic position
            val iterator = regions.iterator()
            while (iterator.hasNext()) {
                val region = iterator.next()
                val posId = region.interactId
                if (posId != null) {
                    // Auxiliary streams are matched by their streamId, and other regions by
                    // interactId; a region with a null interactId is always removed.
                    val targetId = if (region.auxStream) region.streamId else posId
                    if (findMicPosition(targetId)?.position != null) {
                        continue
                    }
                }
                logger("remove the region of interactId=${region.interactId}")
                iterator.remove()
            }
        }

        // Same list object as regions, so changes made through either name show in both.
        val regionList = regions

        if (useCustomLayout()) {
            // The chosen layout object is modified in place: it takes the default layout's version
            // and scene, or 0 for each when there is no default layout.
            activeLayout = customLayout() ?: defaultLayout()
            activeLayout?.apply {
                setVersion(defaultLayout()?.getVersion() ?: 0)
                setScene(defaultLayout()?.getScene() ?: 0)
            }
        } else {
            activeLayout = defaultLayout()
        }
        val stateMap = mutableMapOf<String, String>()
        // The room fills this map; it goes to whichever builder runs.
        linkMicSession.linkRoom.fillStateMap(stateMap)

        // Extras are null when the business-id setting disables all SEI. Otherwise shared entries
        // are added first and pending ones second, so a pending key overrides a shared one.
        // pendingExtras is cleared under its lock, so each pending entry is sent in one mix only.
        val extras: MutableMap<String, Any?>? = if (LivesdkLinkmicSeiEnabledBusinessIdSetting.isDisableAll) {
            null
        } else {
            mutableMapOf<String, Any?>().apply {
                synchronized(sharedExtras) {
                    putAll(sharedExtras.toMap())
                }
                synchronized(pendingExtras) {
                    putAll(pendingExtras.toMap())
                    pendingExtras.clear()
                }
                synchronized(appExtras) {
                    // The whole appExtras map becomes one nested value under the key "ae".
                    this["ae"] = appExtras
                }
            }
        }

        // A null layout is handled as a normal layout, which is why the else branch can use
        // activeLayout as non-null.
        if (activeLayout == null || activeLayout.isNormalType) {
            logger("mixStream normalType")

            if (regions.size > 1) {
                logger("in normalType layout, but regions size == ${regions.size}")
                // 不应该出现，这样的情况，大多数情况 regions 长度应该为 1
                if (LinkmicRtcRegionCallbackOptGroupV2Setting.isOpt()) {
                    // Only regions sharing the first region's interactId stay, e.g. ids A, B, A
                    // become A, A.
                    regions.firstOrNull()?.also { anchorRegion ->
                        // 只保留房主 region
                        regions.retainAll { it.interactId == anchorRegion.interactId }
                    }
                    logger("in normalType layout, remove other regions, keep only the room anchor. regions size: ${regions.size}")
                }
            }
            // The normal builder gets an empty position map, no room mic id, no allowed ids and -1
            // in place of the provider values used in the other branch.
            val info = LinkMicSeiBuilder.buildNormalLayoutInfo(
                getInteractConfig(),
                regions,
                width,
                height,
                emptyMap<String, Int>(),
                activeLayout,
                defaultLayout()?.getLayoutId(),
                stateMap,
                null,
                getInfoProvider(),
                extras,
                null,
                -1.0f,
                -1L,
                -1,
                linkMicSession.linkRoom.getGroupChannelId(),
                jsonExtras,
                linkMicSession.linkRoom.getChannelId(),
                getOnlineMicMap(),
                posIdentities()
            )?.stringify() ?: ""
            return info
        } else {
            val viewForCanvas = activeLayout.getViewForCanvas()
            val onlineMicMap = getOnlineMicMap()
            val micPositionMap = mutableMapOf<String, Int>()
            // Mics without position data map to -1, so the map still holds every online mic id.
            onlineMicMap.forEach { (linkMicId, info) ->
                micPositionMap[linkMicId] = info.micPositionData?.position ?: -1
            }
            // The first region is taken as the room's own mic; the id is empty when there are no
            // regions.
            val roomMicId = if (regionList.isNotEmpty()) regionList[0].interactId else ""

            if (regionList.isNotEmpty()) {
                val infoProvider = getInfoProvider()
                // Unlike activeLayout, this has no fallback to the default layout, so a null
                // custom layout skips per-region placement entirely.
                val currentLayout = if (useCustomLayout()) customLayout() else defaultLayout()
                if (currentLayout != null) {
                    // The layout config is chosen by the online mic count, and its map is keyed by
                    // position plus one as a string.
                    val layoutConfigList = currentLayout.getLayoutMaskConfigListByOnlineMicCount(linkMicSession.linkRoom.getOnlineMicCount())
                    val layoutArrayList = layoutConfigList?.getIndexLayoutArrayMap()
                    if (layoutArrayList == null) {
                        logger("convertRegion return can't find arraymap which size is ${linkMicSession.linkRoom.getOnlineMicCount()}")
                    } else if (linkMicSession.linkRoom.getOnlineMicCount() == 1 && linkMicSession.linkRoom.findMic(roomMicId) != null && !isMultiGuest() && !GuestIdChecker.check(LinkInRoomDataHolder.getInstance().anchorPanelSettings)) {
                        logger("float type mic'size is 1")
                        val mainRegion = regions.find { it.interactId == roomMicId }
                        (mainRegion)?.width = 1.0
                        (mainRegion)?.height = 1.0
                        (mainRegion)?.positionX = 0.0
                        (mainRegion)?.positionY = 0.0
                        (mainRegion)?.zOrder = 10
                    } else {
                        // The canvas rect is derived from the output aspect ratio, e.g. 720 by
                        // 1280 gives 0.5625.
                        val canvasRect = CanvasRectCalculator.calculate(width.toFloat() / height, viewForCanvas)
                        regions.forEach { it ->
                            it.muteAudio =
                                if (LinkMicMixStreamCrashFix.enable() && linkMicSession.linkType == 2) {
                                    getInfoProvider()?.isMicOnline(it.interactId) ?: false
                                } else {
                                    linkMicSession.linkRoom.isMicOn(it.interactId)
                                }

                            val posInfo = findMicPosition(if (it.auxStream) it.streamId else it.interactId)
                            // With the gate on and link type 4, the position is the region's index
                            // in posIdentities, which is -1 when no identity matches. Otherwise it
                            // is the mic's uiPos for custom layouts and its position for default
                            // layouts.
                            val currentPosition = if (ZoomFeatureGate2.isEnabled(linkMicSession.enablePosIdentity) && linkMicSession.linkType == 4) {
                                posIdentities().indexOfFirst { identity ->
                                    if (it.auxStream) identity.matchesStreamId(it.streamId) else identity.matchesInteractId(it.interactId)
                                }
                            } else {
                                if (useCustomLayout()) {
                                    posInfo?.uiPos
                                } else {
                                    posInfo?.position
                                }
                            }
                            // A report is also sent when the position came from posIdentities but
                            // no mic position was found, and at most one report goes out every 10
                            // seconds.
                            if ((currentPosition == -1) || (posInfo == null) || (currentPosition == null)) {
                                val curOnlineMicMap = getOnlineMicMap()
                                if (lastMissingUserLogTime == 0L || System.currentTimeMillis() - lastMissingUserLogTime >= 10000) {
                                    val regionStr = StringBuilder()
                                    val mapStr = StringBuilder()
                                    regionList.forEach {
                                        regionStr.append(it.interactId).append("; ")
                                    }
                                    curOnlineMicMap.forEach { (linkId, _) ->
                                        mapStr.append(linkId).append("; ")
                                    }
                                    AnalyticsReporter8.getInstance().logEvent(
                                        40009,
                                        "sei user unfound when mix stream",
                                        null,
                                        hashMapOf<String, String>().apply {
                                            put("regionList", regionStr.toString())
                                            put("positionMap", mapStr.toString())
                                        }
                                    )
                                    Logger26.logInfo("InternalLiveStreamMixer", "regionList: $regionStr  positionMap: $mapStr")
                                    lastMissingUserLogTime = System.currentTimeMillis()
                                }
                            }

                            // A lone region with no position is laid out at this mixer's own mic
                            // position with no offset; it stays unchanged if that position is also
                            // missing.
                            if ((currentPosition == null) && (regionList.size == 1)) {
                                timeProvider()?.let { t -> it.startTime = t }
                                val pos = micInfo.micPositionData?.position
                                pos?.let { p ->
                                    applyRegionLayout(roomMicId, layoutArrayList, p, it, canvasRect, infoProvider, 0f)
                                }
                            } else if (currentPosition == -1 || currentPosition == null) {
                                // Unplaced regions get zero size and are kept out of the SEI.
                                it.needWriteToSei = false
                                it.height = 0.0
                                it.width = 0.0
                            } else {
                                // The stream offset is applied only when lessThanRatioAlign()
                                // returns 256; otherwise the vertical position is unshifted.
                                val offset = if (viewForCanvas.lessThanRatioAlign() == 256) {
                                    viewForCanvas.getStreamOffset()
                                } else {
                                    0f
                                }
                                applyRegionLayout(roomMicId, layoutArrayList, currentPosition, it, canvasRect, infoProvider, offset)
                            }
                        }
                    }
                }
                // This runs after placement, so a placed region whose interactId is not an online
                // mic is still kept out of the SEI.
                regionList.forEach {
                    if (!micPositionMap.containsKey(it.interactId)) {
                        it.needWriteToSei = false
                    }
                }
            }

            // Link type 2 fills only radii that are still zero or negative with the provider's
            // value. Any other type reaching this branch keeps its radii. Link type 4 with round
            // corners off takes the else branch.
            if (linkMicSession.linkType != 4 || getEnableRoundCorner()) {
                if (linkMicSession.linkType == 2) {
                    getInfoProvider()?.let {
                        regionList.forEach { region ->
                            if (region.cornerRadius <= 0.0) {
                                region.cornerRadius = it.getCornerRadius(activeLayout, region.interactId)
                            }
                        }
                    }
                }
            } else {
                // Every region gets the provider radius converted to a ratio of the output size;
                // auxiliary streams are looked up by streamId.
                getInfoProvider()?.let {
                    regionList.forEach { region ->
                        region.cornerRadius = CornerRadiusUtils.cornerRadiusRatio(
                            it.getCornerRadius(
                                activeLayout,
                                if (region.auxStream) region.streamId else region.interactId
                            ),
                            width,
                            height
                        )
                    }
                }
            }
            // The info provider builds the SEI first; the default builder is the fallback
            val info = getInfoProvider()?.buildSeiInfo(
                getInteractConfig(),
                regionList,
                width,
                height,
                micPositionMap,
                activeLayout,
                defaultLayout()?.getLayoutId(),
                stateMap,
                roomMicId,
                getInfoProvider(),
                extras,
                allowedIds(),
                floatProvider(),
                longProvider(),
                intProvider(),
                jsonExtras,
                getOnlineMicMap(),
                posIdentities()
            )?.stringify() ?: LinkMicSeiBuilder.buildLinkInfo(
                getInteractConfig(),
                regionList,
                width,
                height,
                micPositionMap,
                activeLayout,
                defaultLayout()?.getLayoutId(),
                stateMap,
                roomMicId,
                getInfoProvider(),
                extras,
                allowedIds(),
                floatProvider(),
                longProvider(),
                intProvider(),
                linkMicSession.linkRoom.getGroupChannelId(),
                jsonExtras,
                linkMicSession.linkRoom.getChannelId(),
                getOnlineMicMap(),
                posIdentities(),
                HashMap<String, TimedLayerId>().apply {
                    // The fallback builder also gets the group and channel ids, this per-call map
                    // of link user type and channel per link mic id, and the room's event
                    // sequence. Users without a link mic id are skipped, and a null channel id
                    // becomes 0.
                    for (user in linkMicSession.linkRoom.getLinkUsers()) {
                        val linkMicId = user.getLinkMicId()
                        if (linkMicId != null) {
                            put(linkMicId, TimedLayerId(user.getLinkUserType(), user.getChannelId() ?: 0L))
                        }
                    }
                },
                linkMicSession.linkRoom.getEventSeq()
            )?.stringify() ?: ""

            // Offline builds dump the regions when the call comes from MixStreamCaller
            if (ServiceLocator12.get(IHostAppContext::class.java).isOffline()) {
                // The exception is never thrown; it only captures the current stack so the call
                // origin can be checked and logged.
                val e = RuntimeException()
                val canonicalName = MixStreamCaller::class.java.canonicalName ?: ""
                // The class-name match is case-sensitive and is skipped when the class has no
                // canonical name.
                if (canonicalName.isNotEmpty() && e.stackTraceToString().contains(canonicalName, false)) {
                    // Each region is dumped with its final ids, position, size and z order after
                    // all the steps above.
                    val regionInfo = regionList.map { region ->
                        JSONObject().apply {
                            put("interactId", region.interactId)
                            put("winId", region.winId)
                            put("x", region.positionX)
                            put("y", region.positionY)
                            put("width", region.width)
                            put("height", region.height)
                            put("z", region.zOrder)
                        }
                    }
                    Logger26.logWithThrowable(
                        logTag,
                        "mixStream, layoutId: ${activeLayout.getLayoutId()}, size:${regionList.size}, $regionInfo, \napp_data = $info",
                        e
                    )
                }
            }
            // This is the same string that was logged above, empty when both builders returned
            // null.
            return info
        }
    }

    /**
     * Only called for placed regions: maps one region onto the layout cell for its position and
     * sets its window, geometry, z order and mute flags.
     */
    fun applyRegionLayout(
        roomMicId: String?,
        layoutData: Map<String, LayoutArray>,
        currentPosition: Int,
        region: MixStreamRegion,
        canvasRect: RectF,
        infoProvider: LinkMicStateProvider?,
        offset: Float
    ) {
        // Positions are zero-based but the map keys start at "1", e.g. position 0 reads key "1"; a
        // missing key only logs and leaves the region unchanged.
        val viewLayout = layoutData[(currentPosition + 1).toString()]
        if (viewLayout == null) {
            logger("linkMicId = ${region.interactId} isNotInMic")
        } else {
            // Layout values are fractions of the canvas, e.g. canvas left 0.1, width 0.8 and cell
            // left 0.5 give left 0.1 + 0.5 × 0.8 = 0.5. The radius is scaled by the canvas width.
            val convertedRect = LinkRect(
                (canvasRect.left + viewLayout.getLeft() * canvasRect.width()),
                (canvasRect.top + viewLayout.getTop() * canvasRect.height()),
                (viewLayout.getWidth() * canvasRect.width()),
                (viewLayout.getHeight() * canvasRect.height()),
                (viewLayout.getRadius() * canvasRect.width()),
                (viewLayout.getZOrder_2()),
                (viewLayout.getWindowId())
            )

            region.winId = convertedRect.windowId
            region.width = convertedRect.width
            region.height = convertedRect.height
            // With round corners off, the earlier radius is kept, and mixStream's corner step runs
            // after this method.
            if (getEnableRoundCorner()) region.cornerRadius = convertedRect.radius
            region.positionX = convertedRect.left
            // Only the vertical position is shifted by the offset.
            region.positionY = convertedRect.top + offset
            if (linkMicSession.linkType == 4) {
                if (infoProvider != null) {
                    val layer = layoutData[(currentPosition + 1).toString()]?.getZOrder_2()
                    // The layout's z order is used only when the setting is on and the cell has
                    // one; otherwise position 0 gets 10 and every later position gets 20.
                    region.zOrder = if (LiveMicLayoutZOrderSetting.enable() && (layer != null)) {
                        layer
                    } else {
                        if (currentPosition == 0) {
                            10
                        } else {
                            20
                        }
                    }

                    // Auxiliary streams keep their mute flags here.
                    if (!region.auxStream) {
                        region.muteAudio = false
                        val isMixWithHost = infoProvider.getRole(region.interactId) == 2
                        // When avatar config is on and the avatar is blocked, muteVideo is false.
                        // Otherwise it is true for role 2 or a camera that is on, and false in
                        // every other case.
                        region.muteVideo =
                            (if (MultiGuestAvatarConfigSetting.getValue().enable
                                && infoProvider.isAvatarBlocked(region.interactId ?: "")
                            )
                                false
                            else if (isMixWithHost || infoProvider.isCameraOn(region.interactId ?: ""))
                                true
                            else
                                false)
                    }
                }

                logger("convertRegion actualSize = {${region.width}, ${region.height}} pos = {${region.positionX}, ${region.positionY}} ")
            } else if (linkMicSession.linkType == 2) {
                // The room mic's audio is unmuted; every other region takes muteVideo from the
                // provider's camera state and keeps its audio flag.
                if (region.interactId == roomMicId)
                    region.muteAudio = false
                else
                    getInfoProvider()?.let {
                        region.muteVideo = it.isCameraOn(region.interactId)
                    }

                layoutData[(currentPosition + 1).toString()]
                    ?.getZOrder_2()?.let {
                        region.zOrder = it
                    }
            }
            // This runs last, so during PK it overrides any earlier audio flag on non-auxiliary
            // regions.
            val isMePK = ServiceLocator12.get(IInteractService::class.java).isInPk(linkMicSession.roomId.toString())
            if (isMePK && !region.auxStream)
                region.muteAudio = true
        }
    }
}
