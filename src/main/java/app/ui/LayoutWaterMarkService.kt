/*
 * Builds the list of image overlays for a multi-guest link-mic layout: marker overlays first, then
 * overlays for custom tasks, then per-spot background, avatar and empty-slot overlays, in that
 * order. Geometry comes from `layout.participants`, whose left, top, width and height are treated
 * as fractions of the canvas, since they are multiplied by `canvasResolution()` before pixel-size
 * maths and divided by it again afterwards. Per-guest images, render modes, corner radii and
 * avatar placement are asked of the `InfoProvider` that `serviceProvider` returns, and several
 * live settings switch between rendering branches. Each `buildOverlays` call also records in
 * `needsRefresh` whether any on-mic guest was left without an avatar overlay.
 */
package app.ui

import android.graphics.RectF
import com.bytedance.android.livesdk.comp.api.linkcore.model.toRectF
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicEmptyWaterMarkImageUrlSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicWaterMarkShrinkSizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestGaussOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestWaterMarkFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMicPosLoadingOptimizeSettings
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioOptimize
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioShareBackgroundTopRatio
import kotlin.math.min

/**
 * Holds the session context, the layout snapshot and a lambda that supplies the `InfoProvider`.
 * The lambda is called again at each use rather than read once, so each call can get a different
 * provider or null.
 */
class LayoutWaterMarkService(
    val liveContext: LinkMicSession7,
    val layout: LinkMicLayoutInfo2,
    val serviceProvider: () -> InfoProvider?
) : BaseWaterMarkBuilder(liveContext) {

    /**
     * Built on first access from a `WaterMarkFixTaskFactory` bound to this service. It is only
     * read when both the watermark-fix setting and the Gauss setting are on, so it stays unbuilt
     * otherwise.
     */
    val lazyHandler = LazyFactory.lazy(WaterMarkFixTaskFactory(this))

    /**
     * Set by the last [buildOverlays] call when an on-mic guest did not get an avatar overlay.
     */
    @Volatile
    var needsRefresh: Boolean = false

    /**
     * Returns a new list on every call and overwrites `needsRefresh` just before returning. If
     * there are no markers, no tasks and no participants, it returns an empty list and resets
     * `needsRefresh` to false.
     */
    override fun buildOverlays(): List<ImageOverlayParams> {
        if (
            MultiGuestWaterMarkFixSetting.enable() &&
            MultiGuestGaussOptSetting.enable()
        ) {
            // This registers again on every build while both settings are on, and is skipped when
            // the provider is null.
            serviceProvider()?.register(lazyHandler.value as WaterMarkFixTask)
        }
        val result = mutableListOf<ImageOverlayParams>()

        // Marker overlays (skip if no markers)
        val markerBuilder = markers.mapIndexed { index, source ->
            val regionId = "mark_$index"
            // Region ids are `mark_0`, `mark_1` and so on, following the order of `markers`.
            val spec = OverlayDefaults2.createDefault(regionId, parseMarkType(source))
            // Without this setting the default spec is used unchanged; with it, the marker gets
            // adaptive mixing and a crop window.
            if (LinkMicRtcRatioOptimize.isAnchorEnable()) {
                spec.mixedRenderMode = MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE
                val parameter = CropInfo2().apply {
                    widthRatio = 1f
                    // The first resolution value is cut to an Int before the division. For
                    // example, with a resolution of (720, 1280), 720 / 1280 = 0.5625 and 500 /
                    // 0.5625 ≈ 888.9.
                    val taskBarHeight = 500f / (resolution().first.toInt() / resolution().second.toFloat())
                    val imageHeight = 800
                    locationX = 0f
                    locationY =
                        LinkMicRtcRatioShareBackgroundTopRatio.value.toFloat()
                    // The ratio is capped at 1 so the crop never goes past the image. With the
                    // 888.9 above, 888.9 / 800 ≈ 1.11 gives 1, and a wider ratio such as (1280,
                    // 720) gives 281.25 / 800 ≈ 0.35.
                    heightRatio = min(taskBarHeight / imageHeight, 1f)
                }
                spec.image = parameter
            }
            spec
        }
        result += markerBuilder

        // Custom task overlays
        val participants = layout.participants
        // A task is dropped when it has no rect and no participant matches its spotId, so the
        // custom list can be shorter than `tasks`.
        val customOverlayBuilder = tasks.mapNotNull { task ->
            val targetRect = if (task.rect == null) {
                val participant = participants.firstOrNull { it.spot.id == task.spotId }
                    ?: return@mapNotNull null
                RectF(
                    participant.left.toFloat(),
                    participant.top.toFloat(),
                    (participant.left + participant.width).toFloat(),
                    (participant.top + participant.height).toFloat()
                )
            } else {
                // An explicit rect takes precedence over the participant's spot bounds.
                task.rect?.toRectF() ?: return@mapNotNull null
            }
            // A null `linkMicId` becomes an empty identity id; the region id is keyed by spotId,
            // so two tasks for the same spot get the same id.
            val spec = OverlayDefaults2.create(
                regionId = "custom_${task.spotId}",
                targetRect = targetRect,
                identityId = task.linkMicId ?: "",
                zIndex = task.zOrder,
                renderMode = RenderMode2.RENDER_HIDDEN,
                alternateImageFillMode = AlternateImageFillMode.ALTERNATE_IMAGE_FILL_MODE
            )
            // The URL is set after creation, so the spec's default image URL is always replaced by
            // the task's.
            spec.imageUrl = task.url
            spec
        }
        result += customOverlayBuilder

        // Avatar overlays for occupied spots
        val avatarOverlays = mutableListOf<ImageOverlayParams>()
        // This provider is captured once for the null check and the `getImage` call, while the
        // later steps in the loop call `serviceProvider()` again.
        val provider = serviceProvider()
        val referenceArea =
            layout.participants.minByOrNull { it.width * it.height }
        var needsFallback = false
        // On-mic guests (`RtcUserId`) get an optional background overlay and an optional avatar
        // overlay. Empty slots get a placeholder only when there are no markers. Any other
        // position type adds nothing.
        layout.participants.forEach { participant ->
            val identityTypeValue =
                participant.spot.position?.posType
            if (identityTypeValue == PosIdentityType.RtcUserId) {
                val identityValue =
                    participant.spot.position?.identityId
                if (identityValue != null) {
                    var hasOverlay = false
                    if (provider != null) {
                        // This image supplies the default background URL and the avatar URL. If it
                        // is null, no overlay is made for this guest and the fallback flag is set.
                        val bgImage = provider.getImage(identityValue, true)
                        if (bgImage != null) {
                            // This image is used only in the Gauss branch below, and only when it
                            // passes `ImageModelChecker.isValid`.
                            val avatarImage = serviceProvider()?.getImageOf(identityValue)
                            val identityService = serviceProvider()
                            val shrinkSize = LinkMicWaterMarkShrinkSizeSetting.value
                            val identityId = participant.spot.position?.identityId ?: ""
                            // If the service does not know this user, `spots` is null, nothing is
                            // added, and the guest counts as missing an avatar.
                            val spots = if (identityService != null && identityService.containsUser(identityId)) {
                                val spotRect = RectF(
                                    participant.left.toFloat(),
                                    participant.top.toFloat(),
                                    (participant.left + participant.width).toFloat(),
                                    (participant.top + participant.height).toFloat()
                                )
                                // `Float.MIN_VALUE` is the smallest positive float, so this runs
                                // for any positive shrink size. Dividing the pixel shrink by the
                                // canvas size turns it into canvas fractions. For example, 10 px
                                // on a 720-wide canvas insets left and right by about 0.0139 each.
                                if (shrinkSize > Float.MIN_VALUE && markers.size > 0) {
                                    spotRect.inset(
                                        shrinkSize / layout.canvasResolution().width,
                                        shrinkSize / layout.canvasResolution().height
                                    )
                                }
                                val layoutId = layout.layoutId
                                val subLayoutId = layout.subLayoutId()

                                // Background overlay behind the guest's video
                                val background = if (!identityService.isGaussBgEnabled()) {
                                    null
                                } else {
                                    val overlay = OverlayDefaults2.create(
                                        regionId = participant.spot.id.toString(),
                                        targetRect = spotRect,
                                        identityId = participant.spot.position?.identityId ?: "",
                                        zIndex = participant.zOrderGaussBg.toInt(),
                                        renderMode = identityService.getRenderMode(),
                                        alternateImageFillMode = identityService.getRenderMode().toFillMode()
                                    )
                                    // Later steps overwrite this URL and processing mode in turn,
                                    // so the last branch that applies wins: the Gauss avatar
                                    // image, then the pure-empty image.
                                    overlay.imageUrl = ImageModelUtils.getUrlList(bgImage).firstOrNull() ?: ""
                                    // For voice rooms, `duration` is half the overlay width, the
                                    // same value the avatar overlay uses, and none of the image
                                    // overrides below run.
                                    if (liveContext.liveType == "live_voice") {
                                        overlay.duration = overlay.width.toDouble() / 2
                                    } else {
                                        // `duration` holds the rounding value: either the
                                        // participant's raw radius or a radius worked out from the
                                        // service's ratio and the canvas size. A missing identity
                                        // or radius gives a ratio of 0.0.
                                        if (useRawPosition) {
                                            overlay.duration = participant.radius
                                        } else {
                                            val cornerRadiusRatio = participant.spot.position?.identityId?.let {
                                                identityService.getRadius(it)
                                            } ?: 0.0
                                            val layoutSize = layout.canvasResolution()
                                            overlay.duration = RoundCornerUtil.cornerRadiusRatio(
                                                cornerRadiusRatio,
                                                layoutSize.width.toInt(),
                                                layoutSize.height.toInt()
                                            )
                                        }
                                        // With the Gauss option on and a valid avatar image, the
                                        // avatar is shown as-is. Otherwise the bg image is blurred
                                        // (radius and strength 80) and darkened (brightness -0.2).
                                        if (MultiGuestGaussOptSetting.enable() && ImageModelChecker.isValid(avatarImage)) {
                                            overlay.imageUrl = avatarImage?.let { ImageModelUtils.getUrlList(it) }
                                                ?.firstOrNull() ?: ""
                                            overlay.imageProcessMode = AlternateImageProcessMode.ALTERNATE_IMAGE_PROCESS_NONE
                                        } else {
                                            overlay.blurRadius = 80
                                            overlay.imageProcessMode = AlternateImageProcessMode.ALTERNATE_IMAGE_PROCESS_CONFIG
                                            overlay.blurStrength = 80
                                            overlay.brightness = -0.2f
                                        }
                                        // This runs after the branch above, so when the setting is
                                        // on it replaces both the URL and the processing mode
                                        // chosen there.
                                        if (LinkMicMicPosLoadingOptimizeSettings.isEnablePureNoVideoBackground()) {
                                            overlay.imageUrl =
                                                LinkMicEmptyWaterMarkImageUrlSetting.getEmptyMicImageUrlByLiveType(
                                                    liveContext.liveType,
                                                    LiveTypeProvider.currentType()
                                                )
                                            overlay.imageProcessMode = AlternateImageProcessMode.ALTERNATE_IMAGE_PROCESS_NONE
                                        }
                                    }
                                    overlay
                                }

                                // Round avatar overlay centred in the spot
                                val avatar = if (layoutId == null && subLayoutId == null) {
                                    null
                                } else if (identityService.shouldShowAvatar(
                                        layoutId ?: "",
                                        subLayoutId ?: "",
                                        identityId,
                                        spotRect
                                    )
                                ) {
                                    // A rect supplied by the service takes precedence; the size
                                    // calculation below runs only when it returns null.
                                    var avatarRect = identityService.getAvatarRect(
                                        spotRect,
                                        layout.canvasResolution().width,
                                        layout.canvasResolution().height
                                    )
                                    if (avatarRect == null) {
                                        val canvasWidth = layout.canvasResolution().width
                                        val canvasHeight = layout.canvasResolution().height
                                        val widthScale = canvasWidth.toFloat()
                                        // The spot is scaled to pixels so the avatar can be sized
                                        // and centred in pixels, then divided back into fractions
                                        // further down.
                                        val spotLeft = spotRect.left * widthScale
                                        val heightScale = canvasHeight.toFloat()
                                        val spotTop = spotRect.top * heightScale
                                        val spotWidth = spotRect.width() * widthScale
                                        val spotHeight = spotRect.height() * heightScale
                                        var avatarSize: Float
                                        // With this strategy on, the calculator's size is used
                                        // as-is. Otherwise the size comes from the smallest
                                        // participant and is halved below.
                                        if (AvatarSizeStrategy.isEnabled()) {
                                            avatarSize = AvatarSizeCalculator(
                                                spotWidth.toInt(),
                                                spotHeight.toInt(),
                                                canvasWidth.toInt(),
                                                "WaterMarkControllerV2"
                                            ).calculate()
                                        } else {
                                            avatarSize = (canvasWidth * (referenceArea?.width ?: 1.0)).toFloat()
                                            val maxSize = (canvasHeight * (referenceArea?.height ?: 1.0)).toFloat()
                                            // The test is `min(spotWidth, avatarSize) ==
                                            // spotWidth`, which means spotWidth ≤ avatarSize.
                                            // Example: canvas 720×1280 and a reference of 0.5×0.25
                                            // give avatarSize 360 and maxSize 320. A spot 360 px
                                            // wide and 320 px high passes the test, so avatarSize
                                            // becomes min(360, 320) = 320. A wider spot would skip
                                            // it, and 360 > 320 would clamp the size to 320.
                                            if ((if (spotWidth > avatarSize) avatarSize else spotWidth) == spotWidth) {
                                                avatarSize = if (spotWidth > spotHeight) spotHeight else spotWidth
                                            } else if (avatarSize > maxSize) {
                                                avatarSize = maxSize
                                            }
                                        }
                                        if (!AvatarSizeStrategy.isEnabled()) {
                                            // Halving applies only to the non-strategy size: the
                                            // 320 above becomes 160.
                                            avatarSize *= 0.5f
                                        }
                                        val divisor = 2f
                                        // This centres the square in the spot. With the example,
                                        // left = spotLeft + (360 − 160) / 2 = spotLeft + 100, and
                                        // top = spotTop + (320 − 160) / 2 = spotTop + 80.
                                        val avatarLeft = spotLeft + (spotWidth - avatarSize) / divisor
                                        val avatarTop = spotTop + (spotHeight - avatarSize) / divisor
                                        avatarRect = RectF(
                                            avatarLeft / widthScale,
                                            avatarTop / heightScale,
                                            (avatarLeft + avatarSize) / widthScale,
                                            (avatarTop + avatarSize) / heightScale
                                        )
                                    }
                                    // The region id gets an `_avatar` suffix so it stays distinct
                                    // from the background overlay, which uses the plain spot id.
                                    val overlay = OverlayDefaults2.create(
                                        regionId = "${participant.spot.id}_avatar",
                                        targetRect = avatarRect,
                                        identityId = participant.spot.position?.identityId ?: "",
                                        zIndex = participant.zOrderAvatar.toInt(),
                                        renderMode = RenderMode2.RENDER_FIT,
                                        alternateImageFillMode = AlternateImageFillMode.ALTERNATE_IMAGE_HIDDEN_MODE
                                    )
                                    overlay.imageUrl = ImageModelUtils.getUrlList(bgImage).firstOrNull() ?: ""
                                    overlay.imageProcessMode = AlternateImageProcessMode.ALTERNATE_IMAGE_PROCESS_NONE
                                    // `duration` is half the overlay width, as with voice-room
                                    // backgrounds.
                                    overlay.duration = overlay.width.toDouble() / 2
                                    overlay
                                } else {
                                    null
                                }
                                Pair(background, avatar)
                            } else {
                                null
                            }
                            // The background is added before the avatar. Only a non-null avatar
                            // sets `hasOverlay`, so a guest with just a background still triggers
                            // the fallback.
                            spots?.first?.also { avatarOverlays += it }
                            spots?.second?.also {
                                avatarOverlays += it
                                hasOverlay = true
                            }
                        }
                    }
                    // This is reached only for RtcUserId spots with a non-null identity. A spot
                    // with a null identity id never sets the flag.
                    if (!hasOverlay) {
                        // provider cannot show this guest — need full refresh
                        needsFallback = true
                    }
                }
            } else if (identityTypeValue == PosIdentityType.EmptySlot && markers.isEmpty()) {
                // Null when there is no provider, which means no empty-slot overlay is added.
                val serviceCanShow =
                    provider?.let {
                        LayoutConverter.describeSpot(participant.spot)
                        it.canShow()
                    }
                if (serviceCanShow.isTrue()) {
                    val identityService = serviceProvider()
                    var spotRect = RectF(
                        participant.left.toFloat(),
                        participant.top.toFloat(),
                        (participant.left + participant.width).toFloat(),
                        (participant.top + participant.height).toFloat()
                    )
                    // The service may replace the spot bounds. Without a service or an adjusted
                    // rect, the raw participant bounds are used.
                    if (identityService != null) {
                        val adjustedRect = identityService.getEmptySlotRect(
                            spotRect,
                            layout.canvasResolution().width,
                            layout.canvasResolution().height
                        )
                        if (adjustedRect != null) {
                            spotRect = adjustedRect
                        }
                    }
                    // Empty-slot overlays carry no identity id. With no service, the render mode
                    // falls back to hidden with fill mode.
                    val overlay = OverlayDefaults2.create(
                        regionId = "${participant.spot.id}",
                        targetRect = spotRect,
                        identityId = "",
                        zIndex = participant.zOrderGaussBg.toInt(),
                        renderMode = identityService?.getRenderMode() ?: RenderMode2.RENDER_HIDDEN,
                        alternateImageFillMode = identityService?.getRenderMode()?.toFillMode()
                            ?: AlternateImageFillMode.ALTERNATE_IMAGE_FILL_MODE
                    )
                    overlay.imageUrl =
                        LinkMicEmptyWaterMarkImageUrlSetting.getEmptyMicImageUrlByLiveType(
                            liveContext.liveType,
                            LiveTypeProvider.currentType()
                        )
                    // When the empty-mic URL is empty, the overlay is still added but keeps its
                    // default `duration`.
                    if (overlay.imageUrl.isNotEmpty()) {
                        overlay.duration = if (liveContext.liveType == "live_voice") {
                            overlay.width.toDouble() / 2
                        } else {
                            if (useRawPosition) {
                                participant.radius
                            } else {
                                // With no identity id or no service, the ratio is 0.0.
                                val cornerRadiusRatio = participant.spot.position?.identityId?.let {
                                    identityService?.getRadius(it)
                                } ?: 0.0
                                val layoutSize = layout.canvasResolution()
                                RoundCornerUtil.cornerRadiusRatio(
                                    cornerRadiusRatio,
                                    layoutSize.width.toInt(),
                                    layoutSize.height.toInt()
                                )
                            }
                        }
                    }
                    avatarOverlays += overlay
                }
            }
        }
        // Written once after the loop, so other threads reading the volatile flag see the previous
        // build's result until this build finishes.
        needsRefresh = needsFallback
        // Background, avatar and empty-slot overlays go last, after the markers and custom tasks,
        // in participant order.
        result += avatarOverlays
        // Each final overlay is logged as JSON under the service's tag before the list is
        // returned.
        result.forEach {
            Logger20.log("LinkMicLayoutWaterMarkService", it.toJson().toString())
        }
        return result
    }

}
