/*
 * Builds the overlay regions for a mixed stream: one canvas per stream key, custom task images, a
 * background image per mic slot and a centered avatar over occupied slots.
 * createAllWaterMarkRegionInfos drives the work. It reads the effective layout through getLayout,
 * maps each layout slot with getUiPosition and getInteractId, and turns the slot's mask config
 * into a rect with getMicRegionRect. Rect coordinates are fractions of the stream size, so pixel
 * math multiplies by stream width or height and divides back. Regions land in one list in the
 * order they are added.
 */
package app.ui

import android.graphics.RectF
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArrayList
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicEmptyWaterMarkImageUrlSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicWaterMarkShrinkSizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicVoiceChatLayoutConfigGroupSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMicPosLoadingOptimizeSettings
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioOptimize
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioShareBackgroundTopRatio
import com.bytedance.mt.protector.impl.collections.ListProtector
import alrelin.linkmic.common.PosIdentity

/**
 * imageHostProvider is invoked afresh at each use; when it returns null, that slot gets no
 * personal background or avatar.
 */
class MixStreamWaterMarkRegionBuilder(
    val linkMicConfig: LinkMicConfig,
    val roomState: LinkRoomState,
    val layoutStateHolder: LayoutStateHolder,
    val linkMicSession: LinkMicSession7,
    val imageHostProvider: () -> LinkMicStateProvider2?
) : BaseWaterMarkBuilder(linkMicSession) {
    /**
     * Returns the current layout unless a pending layout is flagged. In that case the pending
     * layout is used, or the current one if pending is null. It returns null when the chosen
     * layout is null.
     */
    fun getLayout(): Layout? {
        var curLayout = roomState.getCurrentLayout(false)
        if (layoutStateHolder.pendingLayoutHolder.hasPendingLayout()) {
            // 有待生效布局时使用它（没有则用当前布局），并沿用当前布局的 version 和 scene
            curLayout = (layoutStateHolder.pendingLayoutHolder.pendingLayout
                ?: roomState.getCurrentLayout(false)
                ?: return null).apply {
                // apply mutates the chosen layout object in place, so the copied version and scene
                // stay on it; each falls back to 0 when there is no current layout.
                version = roomState.getCurrentLayout(false)?.version ?: 0
                scene = roomState.getCurrentLayout(false)?.scene ?: 0
            }
        }
        return curLayout
    }

    /**
     * The index is a server position. With the zoom gate on and session scene 4 it is returned
     * unchanged; otherwise it is resolved against the active snapshot or the mic info table.
     */
    fun getUiPosition(index: Int): Int {
        val zoomLinkEnabled = linkMicSession.zoomEnabled
        if (ZoomFeatureGate2.isEnabled(zoomLinkEnabled) && linkMicSession.scene == 4) {
            val uiPosition = index
            return uiPosition
        }
        val activeSnapshot: LayoutSnapshot = when {
            roomState.isUsingSnapshot() -> roomState.getSnapshot()
            else -> roomState.getFallbackSnapshot()
        }
        // index是serverPosition
        val uiPos = if (
            (roomState.mode == 4 && ZoomFeatureGate2.isEnabled(roomState.zoomFlag)) ||
            (roomState.mode == 0 &&
                    activeSnapshot.onlineMics.isNotEmpty())
        ) {
            // Finds the mic whose position equals the server position and uses its key as the id,
            // or the index as a string. The slot is then the match position of that id in the
            // snapshot's online mics.
            val id =
                roomState.micInfos.getMicMap().entries.firstOrNull { it.value.micPositionData?.position == index }?.key
                    ?: index.toString()
            val offline = activeSnapshot
            val idx = findIndexedMatch(offline.onlineMics, PosIdentityValueFilter(id)).second
            idx
        } else {
            // In every other mode the mic info table maps the server position straight to a UI
            // index.
            val uiPosition = roomState.micInfos.getPositionIndex(index)
            uiPosition
        }
        return uiPos
    }

    /**
     * Produces the slot rect as stream fractions: the layout's mask entry is scaled into the
     * canvas rect, squared for voice rooms, offset, then tagged with the occupying mic and z
     * order. It returns null if the layout, mask list or slot entry is missing.
     */
    fun getMicRegionRect(
        uiPosition: Int,
        streamWH: Pair<Int, Int>,
    ): LinkRect? {
        val layout = getLayout() ?: return null

        // 获取画布信息
        val viewForCanvas = layout.viewForCanvas
        // 获取区域信息
        val layoutSettingDynamicPanel: LayoutArrayList =
            layout.getLayoutMaskConfigListByOnlineMicCount(linkMicConfig.getOnlineMicCount())
                ?: return null

        // 获取此时布局中每个麦位的区域
        val layoutSettingList = layoutSettingDynamicPanel.indexLayoutArrayMap ?: return null

        // Width over height, e.g. 720x1280 gives 0.5625; createAllWaterMarkRegionInfos rejects
        // non-positive sizes before calling here.
        val ratio: Float = streamWH.first.toFloat() * 1.0f / streamWH.second.toFloat()
        val layouRectPx = CanvasRectCalculator.calculate(ratio, viewForCanvas)

        // Mask entries are keyed by 1-based strings, so uiPosition 0 reads key "1".
        val layoutSetting = layoutSettingList[(uiPosition + 1).toString()] ?: return null

        // 区域坐标按画布矩形换算
        var rectPx = RectF()
        // Mask values are fractions of the canvas rect. With a canvas rect left 0 and width 1, a
        // setting of left 0.5 and width 0.5 yields left 0.5 and right 1.0.
        rectPx.left = layouRectPx.left + layoutSetting.left * layouRectPx.width()
        rectPx.top = layouRectPx.top + layoutSetting.top * layouRectPx.height()
        rectPx.right = rectPx.left + layoutSetting.width * layouRectPx.width()
        rectPx.bottom = rectPx.top + layoutSetting.height * layouRectPx.height()

        // For voice rooms the slot becomes a square of side min(w, h) times the layout's avatar
        // percent, centered horizontally with the top kept. Example at 720x1280 with slot
        // fractions 0.5 by 0.25: wPx 360, hPx 320, percent 0.5 gives 160, so left moves 100 px
        // right.
        if (linkMicSession.liveType == "live_voice") {
            val wPx = streamWH.first.toFloat() * rectPx.width()
            val hPx = streamWH.second.toFloat() * rectPx.height()
            val leftPx = rectPx.left * streamWH.first.toFloat()
            val topPx = rectPx.top * streamWH.second.toFloat()
            val minPx =
                java.lang.Math.min(wPx, hPx) * LivesdkLinkmicVoiceChatLayoutConfigGroupSetting.getAvatarPercentByLayoutId(
                    roomState.getLayoutId()
                )
            // 语音房：取正方形区域并水平居中
            val convertedLeftPx = (wPx - minPx) / 2 + leftPx
            // Right and bottom derive from the square side, so width and height in pixels are
            // equal even though the fractions differ.
            val convertedRightPx = convertedLeftPx + minPx
            val convertedBottomPx = minPx + topPx
            rectPx =
                RectF(
                    convertedLeftPx / streamWH.first.toFloat(),
                    topPx / streamWH.second.toFloat(),
                    convertedRightPx / streamWH.first.toFloat(),
                    convertedBottomPx / streamWH.second.toFloat(),
                )
            log(
                "leftPx:${leftPx} wPx:${wPx} topPx:${topPx} hPx:${hPx} afterConvert left:${convertedLeftPx} w:${convertedRightPx - convertedLeftPx} top:${topPx} h:${convertedBottomPx - topPx} rectF:${rectPx}"
            )
        }

        // The corner radius is the mask radius scaled by the canvas rect width, not the stream
        // width.
        val micRect = LinkRect(
            x = rectPx.left.toDouble(),
            y = rectPx.top.toDouble(),
            width = rectPx.width().toDouble(),
            height = rectPx.height().toDouble(),
            radius = (layouRectPx.width() * layoutSetting.radius).toDouble()
        )
        // The stream offset shifts y only when lessThanRatioAlign returns 256.
        micRect.y += if (viewForCanvas.lessThanRatioAlign() == 256) {
            viewForCanvas.streamOffset
        } else {
            0F
        }

        // 将区域与麦位Id对应上
        val micPair = layoutStateHolder.onlineMics.toList().find {
            val micPositionData = it.second.micPositionData ?: return@find false
            micPositionData.uiPos == uiPosition
        }
        if (micPair != null) {
            log("uiPos:$uiPosition micInfo:${micPair.second.micPositionData}interactId:${micPair.first}")
            micRect.interactId = micPair.first
        }
        layoutSettingList[(uiPosition + 1).toString()]?.apply {
            zOrder?.toInt()?.let { zOrder ->
                micRect.zOrder = zOrder
            }
        }
        return micRect
    }


    /**
     * Returns the mic key for a slot, or an empty string when none is found. In the zoom and scene
     * 4 path, the identity list is indexed by uiPosition; identity types 1 and 2 yield their
     * value, any other type or an out-of-range index yields "".
     */
    fun getInteractId(uiPosition: Int, serverPosition: Int, currentLayout: Layout): String {
        val zoomLinkEnabled = linkMicSession.zoomEnabled
        if (ZoomFeatureGate2.isEnabled(zoomLinkEnabled) && linkMicSession.scene == 4) {
            val interactId: PosIdentity =
                roomState.getIdentityList().getOrNull(uiPosition) ?: return ""
            when (interactId.type) {
                2 -> {
                    return interactId.value
                }

                1 -> {
                    return interactId.value
                }

                else -> {
                    return ""
                }
            }
        } else {
            // Fixed layouts search every mic info, other layouts only online ones. Each
            // candidate's uiPos (while a layout is pending) or position is compared with
            // serverPosition. Callers pass the getUiPosition result there.
            val pair = (if (currentLayout.isFixedType) {
                linkMicConfig.getAllMicInfos().toList()
            } else {
                linkMicConfig.getOnlineMicInfos().toList()
            }).find {
                val micPositionData = it.second.micPositionData ?: return@find false
                val uiPosition = if (layoutStateHolder.pendingLayoutHolder.hasPendingLayout()) {
                    micPositionData.uiPos
                } else {
                    micPositionData.position
                }
                uiPosition == serverPosition
            }
            if (pair != null) {
                // A matching entry with a null key also gives "".
                return pair.first ?: ""
            }
            return ""
        }

    }


    /**
     * Returns an empty list when there is no layout, the stream size is not positive, the mask
     * list is missing or empty, the layout is normal type, or it is a float layout with a single
     * slot.
     */
    override fun createAllWaterMarkRegionInfos(): MutableList<ImageOverlayParams> {
        val regionList: MutableList<ImageOverlayParams> = mutableListOf()
        // 画布信息
        val layout = getLayout() ?: return regionList
        val streamSize = getStreamSize()
        if (streamSize.first <= 0 || streamSize.second <= 0) {
            log("createAllWaterMarkRegionInfos return as streamSize is invalid: $streamSize")
            return regionList
        }
        val layoutSettingList =
            layout.getLayoutMaskConfigListByOnlineMicCount(linkMicConfig.getOnlineMicCount())?.indexLayoutArrayMap ?: return regionList
        val layoutSettingListSize = layoutSettingList.size

        if (layoutSettingListSize <= 0) {
            return regionList
        } else if (layout.isNormalType || (layoutSettingListSize == 1 && layout.isFloatType)) {
            return regionList
        }
        // The shrink setting is in pixels. It is later divided by stream width and height, so 4 px
        // on a 720-wide stream insets each side by about 0.0056.
        val controlThickness = LinkMicWaterMarkShrinkSizeSetting.getValue()
        // 添加流画面：画布
        streamKeys.forEachIndexed { i, streamKey ->
            val imageOverlayParams = RegionUtils.createStreamRegion("mark_$i", resolveStreamId(streamKey))
            // In adaptive mode the stream image is cropped vertically from a configured top ratio.
            // hRatio is 500 divided by the aspect ratio: 720x1280 gives about 889, so scaleY caps
            // at 1, while 1280x720 gives 281.25, so scaleY is about 0.35.
            if (LinkMicRtcRatioOptimize.isAnchorEnable()) {
                imageOverlayParams.mixedRenderMode =
                    MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE
                val ratio = streamSize.first.toFloat() / streamSize.second.toFloat()
                val hRatio = 500 / ratio
                val curImageCrop = CropInfo2()
                curImageCrop.locationX = 0f
                curImageCrop.locationY = LinkMicRtcRatioShareBackgroundTopRatio.getValue().toFloat()
                curImageCrop.scaleX = 1f
                curImageCrop.scaleY = minOf(hRatio / 800, 1f)
                imageOverlayParams.image = curImageCrop
            }

            regionList.add(imageOverlayParams)
        }

        // A task's own rect wins. Otherwise the spot id is read as a UI slot and its mic rect is
        // used, and a task with neither is skipped.
        mixTasks.forEach { task ->
            // 自定义图层
            val layoutRect =
                task.rect?.let { rect ->
                    RectF(
                        rect.left.toFloat(),
                        rect.top.toFloat(),
                        (rect.left + rect.width).toFloat(),
                        (rect.top + rect.height).toFloat(),
                    )
                } ?: getMicRegionRect(
                    task.spotId.toInt(),
                    streamSize,
                )?.let { micRect ->
                    RectF(
                        micRect.x.toFloat(),
                        micRect.y.toFloat(),
                        (micRect.x + micRect.width).toFloat(),
                        (micRect.y + micRect.height).toFloat(),
                    )
                } ?: return@forEach
            // Custom layers are identified by spot id, so two tasks with the same spot id produce
            // regions with the same layer id.
            regionList.add(
                RegionUtils.createRegion(
                    "custom_${task.spotId}",
                    layoutRect,
                    "",
                    task.zOrder,
                    RenderMode2.RENDER_HIDDEN,
                    AlternateImageFillMode.ALTERNATE_IMAGE_FILL_MODE,
                ).apply {
                    imageUrl = task.url
                }
            )
        }
        // 区域遍历，更新layer
        for (index in 0 until layoutSettingListSize) {
            val uiPosition = getUiPosition(index)
            val interactId = getInteractId(index, uiPosition, layout)
            val imageHost = imageHostProvider()
            if (imageHost != null && imageHost.hasImageModel(interactId)) {
                val imageModel = imageHost.getImageModel(interactId, false)
                val micRect = getMicRegionRect(uiPosition, streamSize)
                if (micRect != null && imageModel != null) {
                    val roundRect = imageHost.adjustRegionRect(micRect.toRectF()) ?: micRect.toRectF()
                    if (controlThickness > Float.MIN_VALUE && streamKeys.size > 0) {
                        roundRect.inset(
                            controlThickness / streamSize.first.toFloat(),
                            controlThickness / streamSize.second.toFloat()
                        )
                    }
                    micRect.x = roundRect.left.toDouble()
                    micRect.y = roundRect.top.toDouble()
                    micRect.width = roundRect.width().toDouble()
                    micRect.height = roundRect.height().toDouble()
                }
            }
        }

        // Preallocated with one null per layout slot, so an index here lines up with a slot; only
        // slots that receive a personal background are filled.
        val bestBoxes = mutableListOf<LinkRect?>().apply {
            repeat(layoutSettingListSize) { add(null) }
        }
        for (index in 0..layoutSettingListSize - 1) {
            val uiPosition = getUiPosition(index)
            val interactId = getInteractId(index, uiPosition, layout)

            val imageHost: LinkMicStateProvider2? = imageHostProvider()

            // An empty slot on a fixed layout gets the shared empty-mic image, and only when there
            // are no stream keys.
            if (interactId.isEmpty() && layout.isFixedType) {
                if (streamKeys.size <= 0) {
                    getMicRegionRect(uiPosition, streamSize)?.also {
                        // 更新矩形数据
                        val rectF = imageHost?.adjustRegionRect(it.toRectF()) ?: it.toRectF()
                        it.x = rectF.left.toDouble()
                        it.y = rectF.top.toDouble()
                        it.width = rectF.width().toDouble()
                        it.height = rectF.height().toDouble()
                        // 载入共同背景素材
                        val layerId = "${LayoutIdFormatter.format(layout)}${uiPosition}"
                        RegionUtils.createImageRegion(
                            layerId = layerId,
                            targetRegion = it,
                            mode = imageHost?.getRenderMode() ?: RenderMode2.RENDER_HIDDEN,
                            alternateImageFillMode = imageHost?.getRenderMode()?.let { mode -> toFillMode(mode) }
                                ?: AlternateImageFillMode.ALTERNATE_IMAGE_FILL_MODE
                        ).apply {
                            imageUrl = LinkMicEmptyWaterMarkImageUrlSetting.getEmptyMicImageUrlByLiveType(
                                linkMicSession.liveType,
                                LiveTypeProvider.get(),
                            )
                            // The placeholder is added only with a non-empty image URL; under
                            // session scene 4 it is forced to z order 5.
                            if (imageUrl.isNotEmpty()) {
                                if (linkMicSession.scene == 4) {
                                    zOrder = 5
                                    if (this@MixStreamWaterMarkRegionBuilder.getGiftOnlyFlagLimit) {
                                        duration = it.radius ?: 0.0
                                    }
                                }
                                regionList.add(this)
                            } else {
                                log("createAllWaterMarkRegionInfos index:$index uiPosFromServerPos:$uiPosition emptyMask not add as alternateImageUrl is empty")
                            }
                        }
                    }
                }
            } else if (imageHost != null && imageHost.hasImageModel(interactId)) {
                val imaerModel = imageHost.getImageModel(interactId, false)
                val micRect = getMicRegionRect(uiPosition, streamSize)
                if (micRect != null && imaerModel != null) {
                    // A null from adjustRegionRect keeps the unadjusted rect. The inset is applied
                    // only with a positive shrink setting and at least one stream key.
                    val roundRect = imageHost.adjustRegionRect(micRect.toRectF()) ?: micRect.toRectF()
                    if (controlThickness > Float.MIN_VALUE && streamKeys.size > 0) {
                        roundRect.inset(
                            controlThickness / streamSize.first.toFloat(),
                            controlThickness / streamSize.second.toFloat()
                        )
                    }
                    micRect.x = roundRect.left.toDouble()
                    micRect.y = roundRect.top.toDouble()
                    micRect.width = roundRect.width().toDouble()
                    micRect.height = roundRect.height().toDouble()

                    RegionUtils.createImageRegion(
                        layerId = "${LayoutIdFormatter.format(layout)}${uiPosition}",
                        targetRegion = micRect,
                        mode = imageHost.getRenderMode(),
                        alternateImageFillMode = toFillMode(imageHost.getRenderMode())
                    ).apply {
                        // 载入个人独占素材
                        imageUrl = ImageUrlHelper.getUrl(imaerModel).firstOrNull() ?: ""
                        // duration carries the corner radius, as the log below labels it. Voice
                        // rooms use half the region width, which rounds the square slot into a
                        // circle.
                        if (linkMicSession.liveType == "live_voice") {
                            duration = width / 2
                        } else {
                            duration = if (this@MixStreamWaterMarkRegionBuilder.getGiftOnlyFlagLimit) {
                                micRect.radius ?: 0.0
                            } else {
                                CornerRadiusUtils.cornerRadiusRatio(
                                    imageHost.getRegionWidth(
                                        layout,
                                        interactId,
                                    ),
                                    streamSize.first,
                                    streamSize.second
                                )
                            }
                            alternateImageProcess = AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_GAUSSIAN
                            frameCount = 80
                            alternateImageProcess = AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_CONFIG
                            threshold = 80
                            offsetY = -0.2F
                            // When the pure no-video background setting is on, the personal image
                            // is replaced by the empty-mic image and image processing is turned
                            // off.
                            if (LinkMicMicPosLoadingOptimizeSettings.isEnablePureNoVideoBackground()) {
                                imageUrl =
                                    LinkMicEmptyWaterMarkImageUrlSetting.getEmptyMicImageUrlByLiveType(
                                        linkMicSession.liveType,
                                        LiveTypeProvider.get(),
                                    )
                                alternateImageProcess = AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_NONE

                            }
                        }
                        log("cornerRadius:$duration")
                        // 设置z的层级
                        micRect.zOrder?.apply {
                            if (this > 5) {
                                zOrder = this - 5
                            }
                        } ?: run {
                            val user = linkMicSession.userLookup.findLinkUser(interactId)

                            if (user?.userId == linkMicSession.hostUserId) zOrder =
                                5 else zOrder =
                                15
                        }
                        regionList.add(this)
                    }

                    // Keeps the adjusted rect for the avatar pass below.
                    ListProtector.add(bestBoxes, index, micRect)
                }
            }
        }


        // Avatars are added only outside voice rooms, and only for slots that received a personal
        // background.
        if (linkMicSession.liveType != "live_voice") {
            // 面积最小的区域决定头像大小
            val bestRect = bestBoxes.minByOrNull { it?.let { it.width * it.height } ?: 1.0 }
            bestBoxes.forEachIndexed { index, micRect ->
                if (micRect != null) {
                    val uiPosition = getUiPosition(index)
                    val interactId = getInteractId(index, uiPosition, layout)
                    val imageHost = imageHostProvider()
                    if (imageHost != null && imageHost.shouldShowAvatar(layout, interactId, micRect.toRectF())) {
                        val imageModel = imageHost.getImageModel(interactId, true)
                        if (imageModel != null) {
                            val streamWidth = streamSize.first.toDouble()
                            val streamHeight = streamSize.second.toDouble()
                            val leftPx = micRect.x * streamWidth
                            val topPx = micRect.y * streamHeight
                            val wPx = micRect.width * streamWidth
                            val hPx = micRect.height * streamHeight
                            val bestWPx = (bestRect?.width ?: 1.0) * streamWidth
                            val bestHPx = (bestRect?.height ?: 1.0) * streamHeight
                            // 头像边长取区域短边的一半，居中放置
                            val avatarPx = (if (Math.min(wPx, bestWPx) == wPx) Math.min(wPx, hPx) else Math.min(bestWPx, bestHPx)) * 0.5F
                            val avatarRect = LinkRect(
                                x = (leftPx + (wPx - avatarPx) / 2) / streamWidth,
                                y = (topPx + (hPx - avatarPx) / 2) / streamHeight,
                                width = avatarPx / streamWidth,
                                height = avatarPx / streamHeight,
                                radius = 0.0
                            )
                            avatarRect.interactId = micRect.interactId
                            RegionUtils.createImageRegion(
                                "${LayoutIdFormatter.format(layout)}${uiPosition}_avatar",
                                avatarRect,
                                RenderMode2.RENDER_FIT,
                                AlternateImageFillMode.ALTERNATE_IMAGE_HIDDEN_MODE,
                            ).apply {
                                imageUrl = ImageUrlHelper.getUrl(imageModel).firstOrNull() ?: ""
                                alternateImageProcess = AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_NONE
                                // A radius of half the width makes the avatar circular.
                                duration = this.width / 2
                                // 设置z的层级
                                micRect.zOrder?.apply {
                                    if (this > 5) {
                                        zOrder = this - 5 + 1
                                    }
                                } ?: run {
                                    val user = linkMicSession.userLookup.findLinkUser(interactId)

                                    if (user?.userId == linkMicSession.hostUserId) zOrder =
                                        6 else zOrder =
                                        16
                                }
                                regionList.add(this)
                            }
                        }
                    }
                }
            }
        }

        // Order in the list is stream canvases, custom tasks, slot backgrounds, then avatars.
        return regionList
    }

}
