/*
 * Builds the JSON SEI payload for the mixed stream as a Runnable and stores it in output.
 * generateSei first asks the session's own builder for a payload and falls back to
 * LinkMicSeiBuilder.buildSei only when that returns null. It assigns the result to output, then
 * adds to the same JSONObject: arch_ver and DSLData, then per-grid id, z and radius. The grids are
 * either rebuilt in spot order or patched where they stand. Last come ui_pos for every spot,
 * e_grids for empty-slot regions and the container description. All of this reads service.spots,
 * service.regions, layoutSeiContainer and playerInfoProvider several times.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMixStreamOnlineUserState
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicResortSeiGridList
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSEIPrecisionSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TrionesLayoutIdVersionConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * 生成混流 SEI 的 JSON 数据，结果写入 [output]。
 */
class MixStreamSeiGenerator(
    private val service: MixStreamService,
    private val linkUsers: List<LinkUser>,
    private val output: ValueBox<JSONObject?>,
    private val streamConfigs: List<MixRegion>?,
    private val micIndexMap: HashMap<String, Int>,
    private val extras: Map<String, Map<String, Any>>,
    private val canvasWidth: Int,
    private val canvasHeight: Int,
    private val extraMap: Map<String, String>,
) : Runnable {
    override fun run() {
        TraceSection.begin("LinkMicMixStreamService@6df2.nativeGenerateSei\$1")
        try {
            generateSei()
        } catch (e: Throwable) {
            // Only a Throwable that CrashGuard.isIgnorable accepts is swallowed; any other error
            // propagates to whoever runs this Runnable.
            if (!CrashGuard.isIgnorable(e)) {
                throw e
            }
        }
        TraceSection.end("LinkMicMixStreamService@6df2.nativeGenerateSei\$1")
    }

    fun generateSei() {
        // The session supplies the online mic infos, session id, mic count, play state and channel
        // ids used throughout.
        val session = service.MaskCallbacks.session
        val streamUserMap = session.onlineMicInfos

        // Maps each link user's linkMicId to its user type and numeric channel id. Users without a
        // linkMicId are skipped, and a null channelId becomes 0. A later user with the same
        // linkMicId overwrites an earlier one, and a non-numeric channelId throws
        // NumberFormatException.
        val seiStreamMap = HashMap<String, TimedLayerId>().apply {
            linkUsers.forEach { user ->
                user.linkMicId?.let { streamId ->
                    put(streamId, TimedLayerId(
                        layerType = user.linkUserType,
                        rtcSessionId = user.channelId?.toLong() ?: 0L
                    ))
                }
            }
        }
        val cfg = service.interactConfig
        val streams = streamConfigs.orEmpty()
        // The session-built payload takes priority; its result decides whether the general builder
        // below runs at all.
        var sei = session.buildSeiPayload(
            cfg,
            streams,
            micIndexMap,
            session.sessionId,
            service.infoProvider,
            extras,
            session.micCount,
        )
        if (sei == null) {
            // Fallback builder. A missing container or missing custom insets passes 0f as the top
            // inset, and the position list keeps only spots whose position maps to an identity.
            sei = LinkMicSeiBuilder.buildSei(
                service.interactConfig,
                streamConfigs,
                canvasWidth,
                canvasHeight,
                micIndexMap,
                null,
                "",
                extraMap,
                session.sessionId,
                service.playerInfoProvider,
                extras,
                service.layoutIds,
                service.layoutSeiContainer?.customInsets?.top?.toFloat() ?: 0f,
                service.timestamp,
                when {
                    // While playing, the mic-count argument is replaced by a code from guestInfo:
                    // Inner gives 1, Cross gives 2 and anything else gives 0. For example, playing
                    // with Cross passes 2. When not playing, session.micCount passes through
                    // unchanged.
                    session.isPlaying -> when (service.guestInfo) {
                        LinkArchType.Inner -> 1
                        LinkArchType.Cross -> 2
                        else -> 0
                    }

                    else -> session.micCount
                },
                session.groupChannelId,
                service.buildPlayerMap(),
                session.channelId,
                streamUserMap,
                service.spots.mapNotNull { it.position?.let(LinkMicMapper::toPosIdentity) },
                seiStreamMap,
                linkCount = session.linkCount,
            )
        }
        // output is assigned before any decoration below; when both builders returned null, output
        // gets null and nothing else runs.
        output.element = sei
        sei?.let { payload ->
            val contributors = micIndexMap
            payload.put("arch_ver", if (session.isPlaying) 1 else 0)
            run {
                // DSLData is added only when a layout container exists. layoutId and
                // sync_layout_id both carry the container's layoutId, and version is looked up for
                // that same id.
                service.layoutSeiContainer?.let {
                    val dSLData = JSONObject()
                    dSLData.put("scene", service.getScene())
                    dSLData.put("version", TrionesLayoutIdVersionConfig.getVersion(it.layoutId))
                    dSLData.put("layoutId", it.layoutId)
                    dSLData.put("sync_layout_id", it.layoutId)
                    payload.put("DSLData", dSLData)
                }
            }
            // JSONObject.get throws JSONException when "grids" is absent, and the cast fails for a
            // non-array. Either error goes through run's CrashGuard check.
            val grids = payload.get("grids") as JSONArray
            // When this setting is on, grids is rebuilt in service.spots order for RTC user-id and
            // stream-id spots only. Otherwise the existing grids are patched in their original
            // order.
            if (LinkMicResortSeiGridList.getValue()) {
                val adjustedGrids = grids
                val newGrids = JSONArray()
                // Spots with a null position fail both comparisons and get no grid.
                val micSpots = service.spots.filter { item ->
                    item.position?.posType == PosIdentityKey.RtcUserId || item.position?.posType == PosIdentityKey.RtcStreamId
                }
                // One copy of the regions, so every lookup in the loop sees the same list.
                val regionsSnapshot = service.regions.toList()
                micSpots.forEach { spot ->
                    var existingGrid: JSONObject? = null
                    // A grid matches on its stream_id field first, then on streamIdOf; the first
                    // matching grid wins.
                    for (index in 0 until adjustedGrids.length()) {
                        val gridItem = adjustedGrids.get(index) as JSONObject
                        if (gridItem.optString("stream_id") == spot.position?.posValue) {
                            existingGrid = gridItem
                            break
                        }
                        if (MixStreamService.streamIdOf(gridItem) == spot.position?.posValue) {
                            existingGrid = gridItem
                            break
                        }
                    }
                    // If no region shares the spot's posValue, no id, z or radius is applied, and
                    // no grid is created for a spot without an existing one.
                    val region = regionsSnapshot.firstOrNull { it.spot.position?.posValue == spot.position?.posValue }
                    // 没有现成的 grid 时按布局区域新建一个
                    val obj = if (existingGrid == null && region != null) {
                        Logger26.log(
                            "LinkMicMixStreamService",
                            StringBuilderUtils.toStr(
                                StringBuilderUtils.newBuilder().append("nativeGenerateSei: createGridItemObj, pos_type:")
                                    .append(spot.position?.posType)
                                    .append(", pos_value = ")
                                    .append(spot.position?.posValue)
                            )
                        )
                        val playerMap = service.buildPlayerMap()
                        val playerInfoProvider =
                            service.playerInfoProvider
                        val scene = service.getScene()
                        // A created grid takes the region's raw coordinates, unlike e_grids, which
                        // pass them through roundDimension.
                        val created = JSONObject()
                        created.put("w", region.width)
                        created.put("h", region.height)
                        created.put("x", region.x)
                        created.put("y", region.y)
                        // For RtcUserId the stream id is the region spot's posValue, which equals
                        // this spot's by the match above. For RtcStreamId it is contentLinkMicId,
                        // and a null there becomes "".
                        val streamId = spot.position?.let { pos ->
                            when (pos.posType) {
                                PosIdentityKey.RtcUserId -> region.spot.position?.posValue
                                PosIdentityKey.RtcStreamId -> region.contentLinkMicId
                                else -> ""
                            }
                        } ?: ""
                        // The extra string and the stream flag are set only for RtcStreamId spots.
                        val stringExtra = spot.position?.let { pos ->
                            when (pos.posType) {
                                PosIdentityKey.RtcStreamId -> region.spot.position?.posValue
                                else -> ""
                            }
                        } ?: ""
                        val isStream = spot.position?.let { pos ->
                            pos.posType == PosIdentityKey.RtcStreamId
                        } ?: false
                        // Fills the stream-related fields of the new grid from the same online
                        // infos, seiStreamMap and mic index map used for the main payload.
                        LinkMicSeiBuilder.putStreamInfo(
                            created,
                            streamId,
                            stringExtra,
                            isStream,
                            null,
                            streamUserMap,
                            seiStreamMap,
                            playerMap,
                            playerInfoProvider,
                            scene,
                            contributors,
                        )
                        created
                    } else {
                        // With no existing grid and no region, obj is null and the spot adds
                        // nothing to newGrids.
                        existingGrid
                    }
                    if (region != null) {
                        // With useRawRadius the region's radius is used as is. Otherwise the fixed
                        // fallback value applies only when the provider asks for it and the spot's
                        // identity key differs from sessionId. For example, key "a" with sessionId
                        // "b" gives the fallback, while a key equal to sessionId gives 0.0. A zero
                        // radius leaves out "r".
                        val radius = if (service.useRawRadius) {
                            region.radius
                        } else {
                            val playerInfoProvider = service.playerInfoProvider
                            val fallback = playerInfoProvider?.shouldUseFallbackRatio() == true &&
                                region.spot.position?.let(MixStreamService::identityKeyOf) != session.sessionId
                            if (fallback) 0.011111111111111112 else 0.0
                        }
                        // obj cannot be null here, because a found region always yields either the
                        // matched grid or a newly created one.
                        obj?.put("id", region.spot.spotId)
                        obj?.put("z", region.zOrderStream)
                        if (radius != 0.0) {
                            obj?.put("r", radius)
                        }
                    }
                    // online_user_state is written only when the setting is enabled and the spot
                    // has a position; its value comes from session.getMicPosition, keyed by
                    // identityKeyOf.
                    if (LinkMicMixStreamOnlineUserState.isEnable) {
                        val posKey = spot.position?.let { MixStreamService.identityKeyOf(it) }
                        if (posKey != null && obj != null) {
                            obj.put("online_user_state", session.getMicPosition(posKey))
                        }
                    }
                    if (obj != null) {
                        newGrids.put(obj)
                    }
                }
                // Existing grids that matched no mic spot are dropped by this replacement.
                payload.put("grids", newGrids)
            } else {
                // Each grid looks up its region by stream_id, then by streamIdOf, reading
                // service.regions live. A grid with no region is left untouched.
                for (i in 0 until grids.length()) {
                    val grid = grids.get(i) as JSONObject
                    val region = service.regions.firstOrNull {
                        it.spot.position?.posValue == grid.optString("stream_id")
                    } ?: service.regions.firstOrNull {
                        it.spot.position?.posValue == MixStreamService.streamIdOf(grid)
                    } ?: continue
                    val radius = if (service.useRawRadius) {
                        region.radius
                    } else {
                        val playerInfoProvider = service.playerInfoProvider
                        val fallback = playerInfoProvider?.shouldUseFallbackRatio() == true &&
                            region.spot.position?.let(
                                MixStreamService::identityKeyOf
                            ) != session.sessionId
                        if (fallback) 0.011111111111111112 else 0.0
                    }
                    grid.put("id", region.spot.spotId)
                    grid.put("z", region.zOrderStream)
                    if (radius != 0.0) {
                        grid.put("r", radius)
                    }
                }
            }
            val uiPositions = JSONArray()
            // Lists every spot, including empty slots. A null type, value or id removes that key,
            // because org.json put drops null values.
            service.spots.toList().forEach { spotItem ->
                val uiPos = JSONObject()
                uiPos.put("type", spotItem.position?.posType?.intoInt())
                uiPos.put("value", spotItem.position?.posValue)
                uiPos.put("id", spotItem.spotId)
                // With the precision setting off, mg_extra is always written. With it on, mg_extra
                // is written only when non-empty.
                if (!LinkMicSEIPrecisionSetting.enable() || !spotItem.mgExtra.isNullOrEmpty()) {
                    uiPos.put("mg_extra", spotItem.mgExtra)
                }
                if (!spotItem.chExtra.isNullOrEmpty()) {
                    uiPos.put("ch_extra", spotItem.chExtra)
                }
                uiPositions.put(uiPos)
            }
            payload.put("ui_pos", uiPositions)
            val emptyGrids = JSONArray()
            // Only EmptySlot regions appear here. Their fallback radius depends on the provider
            // alone, with no sessionId comparison.
            service.regions.forEach { regionItem ->
                if (regionItem.spot.position?.posType == PosIdentityKey.EmptySlot) {
                    val emptyGrid = JSONObject()
                    val radius = if (service.useRawRadius) {
                        regionItem.radius
                    } else {
                        val playerInfoProvider = service.playerInfoProvider
                        if (playerInfoProvider?.shouldUseFallbackRatio() == true) {
                            0.011111111111111112
                        } else {
                            0.0
                        }
                    }
                    emptyGrid.put("id", regionItem.spot.spotId)
                    emptyGrid.put("w", MixStreamService.roundDimension(regionItem.width))
                    emptyGrid.put("h", MixStreamService.roundDimension(regionItem.height))
                    emptyGrid.put("x", MixStreamService.roundDimension(regionItem.x))
                    emptyGrid.put("y", MixStreamService.roundDimension(regionItem.y))
                    emptyGrid.put("z", regionItem.zOrderStream)
                    if (radius != 0.0) {
                        emptyGrid.put("r", radius)
                    }
                    emptyGrids.put(emptyGrid)
                }
            }
            payload.put("e_grids", emptyGrids)
            // With no layout container the lambda yields null, so "container" ends up absent from
            // the payload.
            payload.put("container", service.layoutSeiContainer?.let { container ->
                JSONObject().apply {
                    put("layout_key", container.layoutKey)
                    put("dsl_version", container.dslVersion)
                    put("ratio", container.ratio)
                    put("container_mode", container.containerMode)
                    put("has_split_line", container.hasSplitLine)
                    // custom_insets is the array [left, top, right, bottom], written only when
                    // insets exist.
                    container.customInsets?.let { insets ->
                        put(
                            "custom_insets",
                            JSONArray(arrayOf(insets.left, insets.top, insets.right, insets.bottom))
                        )
                    }
                    // With no extraHolder, both extras are null and are left out.
                    put("layout_mg_extra", service.extraHolder?.multiGuestLayoutExtra)
                    put("ch_extra", service.extraHolder?.chExtra)
                }
            })
        }
    }
}
