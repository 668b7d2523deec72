/*
 * Provides shared helpers for multi-guest layouts. They save the anchor's chosen layout style and
 * seat count, and check saved counts against per-style defaults. They also decode base64 protobuf
 * layout extras through per-string caches, and look up spot ids and player snapshots from the
 * current render result. getAnchorLayoutSetting reads the saved per-style entries from the
 * controller handle and falls back to getDefaultLayoutSetting whenever an entry is missing or not
 * allowed.
 */
package app.ui

import android.util.Base64
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getMultiGuestDataHolder
import alrelin.linkmic.common.AnchorLayoutSetting
import alrelin.linkmic.common.AnchorLayoutStyleSetting
import alrelin.linkmic.common.AnchorPanelLayoutTypeSetting
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.MultiGuestLayoutNonSeiExtra
import alrelin.linkmic.common.PosIdentity

object MultiGuestLayoutUtils {
    /**
     * Decoded extras are keyed by the raw base64 string. An entry is added only after a successful
     * decode, and nothing here ever removes one.
     */
    private val layoutExtraCache = KeyValueCache<String, MultiGuestLayoutExtra>()
    private val layoutNonSeiExtraCache = KeyValueCache<String, MultiGuestLayoutNonSeiExtra>()
    // 四边宫格单宫格的最小宽度
    val singleCellMinWidth = 999.dp
    // 四边宫格单宫格的最小高度
    val singleCellMinHeight = 100.dp
    // 默认视频画面比例
    val defaultRatio = 0.dp
    // 最小放大图片宽度
    val minEnlargeImageWidth = 100.dp
    // 最大放大图片宽度
    val maxEnlargeImageWidth = 999.dp

    /**
     * Works out the style, panel type and seat count to remember, then rebuilds the anchor layout
     * setting so it holds one entry for this style and one for this panel type. It saves that
     * setting, and finally syncs the panel settings when the style maps to both a layout type and
     * a fix flag.
     */
    fun updateLayoutSetting(state: LayoutState?, source: String?) {
        val localLayoutExtra = state?.multiGuestLayoutExtra
        var layoutStyle: Int
        var maxPosition: Int
        var panelLayoutType: Int
        // Without a state extra, the values come from the controller handle, using the custom
        // style and seat count while a custom layout is active.
        if (state == null || localLayoutExtra == null) {
            val mgDataHolder = LayoutListenerRegistry.controllerHandle
            layoutStyle = if (mgDataHolder.isCustomLayout()) mgDataHolder.customLayoutStyle else mgDataHolder.layoutStyle
            panelLayoutType = mgDataHolder.panelLayoutType
            maxPosition = if (mgDataHolder.isCustomLayout()) mgDataHolder.customMaxPosition else mgDataHolder.maxPosition
        } else {
            // While a video is enlarged, the origin style and seat count are kept instead of the
            // current ones. For example, enlargeStatus 1, originLayoutStyle 2 and
            // originMaxPosition 9 record style 2 with 9 seats. The panel type always uses the
            // current value.
            val showEnlargeVideo = localLayoutExtra.enlargeStatus != 0
            layoutStyle = if (showEnlargeVideo) {
                localLayoutExtra.originLayoutStyle
            } else {
                localLayoutExtra.currentLayoutStyle
            }
            panelLayoutType = localLayoutExtra.currentPanelLayoutType
            maxPosition = if (showEnlargeVideo) localLayoutExtra.originMaxPosition else localLayoutExtra.currentMaxPosition
        }
        val oldAnchorLayoutSetting = getMultiGuestDataHolder()?.anchorLayoutSetting
        val settingList: MutableList<AnchorLayoutStyleSetting> = oldAnchorLayoutSetting?.layoutStyleSettings ?: mutableListOf()
        // Dropping every entry with the same style before appending leaves exactly one entry for
        // that style, holding the latest seat count.
        settingList.removeIf { it.layoutStyle == layoutStyle }
        val currentSetting = AnchorLayoutStyleSetting().apply {
            this.layoutStyle = layoutStyle
            this.maxPosition = maxPosition
        }
        settingList.add(currentSetting)

        val panelLayoutTypeSettingList: MutableList<AnchorPanelLayoutTypeSetting> =
            oldAnchorLayoutSetting?.panelLayoutTypeSetting ?: mutableListOf()
        panelLayoutTypeSettingList.apply {
            // The same replace-then-append rule applies here, keyed by panel type.
            removeIf { it.panelLayoutType == panelLayoutType }
        }
        val currentPanelLayoutTypeSetting = AnchorPanelLayoutTypeSetting().apply {
            this.panelLayoutType = panelLayoutType
            this.maxPosition = maxPosition
        }
        panelLayoutTypeSettingList.add(currentPanelLayoutTypeSetting)

        // Entries for other styles and panel types are carried over, and latestLayoutStyle marks
        // the one just saved.
        val newAnchorLayoutSetting = AnchorLayoutSetting().apply {
            this.latestLayoutStyle = layoutStyle
            this.layoutStyleSettings = settingList
            this.panelLayoutTypeSetting = panelLayoutTypeSettingList
        }
        MultiGuestPermissionSettingUtil.setAnchorLayoutSettings(newAnchorLayoutSetting, source)
        MgLogger.info("MultiGuestLayoutUtils", "source = $source, update anchorLayoutSetting,showLayoutStyle = $layoutStyle, showMaxMicCount = $maxPosition ")

        // Panel settings change only when both mappings return a value and the data holder has
        // panel settings. Otherwise the call ends after saving.
        val layoutType = LayoutReporter.mapLayoutType(layoutStyle)
        if (layoutType != null) {
            val fixMicNumAction = LayoutReporter.mapFixLayoutFlag(layoutStyle)
            if (fixMicNumAction != null) {
                val mgDataHolder = getMultiGuestDataHolder()
                if (mgDataHolder?.anchorPanelSettings != null) {
                    val settings = mgDataHolder.anchorPanelSettings
                    val newSettings = settings?.copy(layoutType = layoutType, fixMicNumAction = fixMicNumAction)
                    mgDataHolder.updateAnchorPanelSettings(newSettings)
                    MgLogger.info("MultiGuestLayoutUtils", "source = $source, update anchorPanelSettings," +
                            "layoutType = $layoutType, fixMicNumAction = $fixMicNumAction ")
                }
            }
        }
    }

    /**
     * 获取默认布局配置
     */
    fun getDefaultLayoutSetting(layoutStyle: Int): Pair<Int, Int> = when (layoutStyle) {
        // Styles 1 and 2 default to 9 seats when the grid panel is enabled and 7 otherwise, and
        // styles 3 and 4 always get 9. Any other style gets 0, so style 5 gives (5, 0).
        1 -> {
            Pair(1, if (GridSettingHelper.isGridPanelEnabled(isGridSupported())) 9 else 7)
        }
        2 -> {
            Pair(2, if (GridSettingHelper.isGridPanelEnabled(isGridSupported())) 9 else 7)
        }
        3 -> {
            Pair(3, 9)
        }
        4 -> {
            Pair(4, 9)
        }
        else -> Pair(layoutStyle, 0)
    }.also {
        MgLogger.info("BaseMultiLiveAnchorSettingView", "getDefaultLayoutSetting, $it")
    }

    /**
     * 获取当前布局配置
     */
    fun getAnchorLayoutSetting(layoutStyle: Int): Pair<Int, Int> {
        // The saved seat count is returned only if it passes the per-style check below. A missing
        // entry or a saved 0 falls back to the default.
        val settingList = LayoutListenerRegistry.controllerHandle.anchorLayoutSetting.layoutStyleSettings
        val layoutSetting = settingList.firstOrNull { it.layoutStyle == layoutStyle }
        val layoutStyleSetting = layoutSetting ?: return getDefaultLayoutSetting(layoutStyle)
        // 仅布局 2 和 4 接受已保存的麦位数，其余使用默认配置
        val maxPosition = layoutStyleSetting.maxPosition.let { if (it == 0) return getDefaultLayoutSetting(layoutStyle) else it - 1 }
        if (layoutStyle == 2) {
            // For style 2, a saved 5, 7 or 9 passes. A saved 7 becomes 6 and yields (2, 7), while
            // a saved 6 becomes 5 and falls back to the default.
            if (maxPosition != 4 && maxPosition != 6 && maxPosition != 8) {
                return getDefaultLayoutSetting(layoutStyle)
            }
        } else if (layoutStyle == 4) {
            // For style 4, saved values 3, 4, 5, 6 and 9 pass.
            if (maxPosition != 2 && maxPosition != 3 && maxPosition != 4 && maxPosition != 5 && maxPosition != 8) {
                return getDefaultLayoutSetting(layoutStyle)
            }
        } else {
            // Every other style ignores what was saved.
            return getDefaultLayoutSetting(layoutStyle)
        }

        return Pair(layoutStyle, layoutStyleSetting.maxPosition)
            .also { MgLogger.info("BaseMultiLiveAnchorSettingView", "getAnchorLayoutSetting, $it") }
    }

    /**
     * 将 PB 字节解码为指定类型，空数据或解码失败时返回 null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> decodeLayout(bytes: ByteArray, clazz: Class<T>): T? {
        // Empty input returns null before any decoder is looked up, and nothing is logged.
        if (bytes.isEmpty()) {
            return null
        }
        return runCatching {
            val reader = PbReader()
            reader.setSource(PbByteSource(bytes))
            // A class with no registered decoder yields null rather than an error.
            PbDecoderRegistry.getInstance().getDecoder(clazz)?.decode(reader) as T?
        }.onFailure {
            // Any exception thrown while reading or decoding is logged and turned into null.
            MgLogger.error("MultiGuestLayoutUtils", "on rust network callback decode failed. \t $it")
        }.getOrNull()
    }

    /**
     * The cache is checked first. On a miss, the string is base64-decoded and then decoded, and
     * only a non-null result is cached, so input that fails to decode is retried on every call.
     * Exceptions from either step are logged and give null.
     */
    fun toLayoutExtra(base64Extra: String?): MultiGuestLayoutExtra? = runCatching {
            val cachedObj = layoutExtraCache[base64Extra]
            cachedObj.takeIf { it != null } ?: Base64.decode(base64Extra, Base64.DEFAULT)
                ?.let { decodeLayout(it, MultiGuestLayoutExtra::class.java) }
                ?.also {
                    layoutExtraCache.put(base64Extra, it)
                    MgLogger.info("MultiGuestLayoutUtils", "[toLayoutExtra] $base64Extra => cache miss")
                }
    }.getOrElse {
        MgLogger.error("MultiGuestLayoutUtils", "[toLayoutExtra] $base64Extra => exception $it")
        null
    }

    /**
     * Follows the same cache-then-decode path as toLayoutExtra but with its own cache, so one
     * string can be held once for each type.
     */
    fun toLayoutNonSeiExtra(base64Extra: String?): MultiGuestLayoutNonSeiExtra? = runCatching {
        val cachedObj = layoutNonSeiExtraCache[base64Extra]
        cachedObj.takeIf { it != null } ?: Base64.decode(base64Extra, Base64.DEFAULT)
            ?.let { decodeLayout(it, MultiGuestLayoutNonSeiExtra::class.java) }
            ?.also {
                layoutNonSeiExtraCache.put(base64Extra, it)
                MgLogger.info("MultiGuestLayoutUtils", "[toLayoutNonSeiExtra] $base64Extra => cache miss")
            }
        }.getOrElse {
            MgLogger.error("MultiGuestLayoutUtils", "[toLayoutExtra] $base64Extra => exception $it")
            null
        }

    /**
     * Returns the spot id of the first window view in the current render result whose identity
     * equals the given one. A null identity, a room state that is not LiveRoomState, or no match
     * all give -1.
     */
    fun getSpotIdByIdentity(identity: PosIdentity?): Int {
        return identity?.let { posIdentity ->
            (LiveInteractServices.getMultiGuestService()?.getLinkRoomController()?.linkRoomState as? LiveRoomState)
                ?.layoutRenderResult
                ?.fullInfo
                ?.windowsViews
                ?.firstOrNull { it.posIdentity == posIdentity }
                ?.spotId?.toInt()
        } ?: -1
    }

    /**
     * 构建玩家快照信息
     */
    fun MultiGuestSpotView.toSpotInfo(): PlayerSnapshot2 {
        // A missing identity becomes an empty id rather than null.
        val uniqueId = posIdentity?.value ?: ""
        val source = if (this.anchor) InteractRole.HOST else InteractRole.GUEST
        // A missing dance status counts as 0, and a value that matches no PlayerStatus falls back
        // to IDLE.
        val status = this.multiGuestExtra?.socialGameUser?.gameJustDanceUserStatus ?: 0
        return PlayerSnapshot2(
            uniqueId = uniqueId,
            source = source,
            status = PlayerStatus.entries.firstOrNull { it.value == status } ?: PlayerStatus.IDLE
        )
    }
}
