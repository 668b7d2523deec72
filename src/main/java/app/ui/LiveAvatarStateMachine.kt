/*
 * Builds live-stream avatar nodes for badge, ring and overlay, and only when the state equals
 * AvatarResultType.LIVE and a config is present; config.id picks the style. The config is also the
 * variant, so AvatarNodeBuilder empties its cache when the config changes. Size lambdas are run
 * with the avatar's pixel size at layout time, mapping it through measureAvatarSize and
 * measureMargin. createFrame is not overridden, so there is no frame.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.watchlive.ProfileLiveAvatarExperiment
import com.ss.android.ugc.tiktok.lite.R

class LiveAvatarStateMachine(val config: AvatarStyleConfig?) : AvatarStateMachine<StoryStateKey, BadgeMarker>() {

    companion object {
        /**
         * 4dp at or below spaceSs, otherwise 5dp; the last two branches give the same value.
         */
        fun measureMargin(widthData: AvatarSizeData): Int {
            return when {
                widthData.avatarSizePx <= SpacingValues.spaceSs -> DimensionUtils2.pxInt(4.dpToPx())
                widthData.avatarSizePx <= SpacingValues.spaceXl -> DimensionUtils2.pxInt(5.dpToPx())

                else -> {
                    DimensionUtils2.pxInt(5.dpToPx())
                }
            }
        }

        /**
         * Steps the avatar size through thresholds, e.g. a size above spaceM and at most spaceL
         * gives 93dp. Sizes above spaceXxl fall back to 107dp, and the scaler service then scales
         * the result.
         */
        fun measureAvatarSize(resolveSizeWidth: AvatarSizeData): Float {
            val scaleAvatar = when {
                resolveSizeWidth.avatarSizePx <= SpacingValues.spaceSs -> 72.dpToPx()
                resolveSizeWidth.avatarSizePx <= SpacingValues.spaceMs -> 76.dpToPx()
                resolveSizeWidth.avatarSizePx <= SpacingValues.spaceM -> 82.dpToPx()
                resolveSizeWidth.avatarSizePx <= SpacingValues.spaceL -> 93.dpToPx()
                resolveSizeWidth.avatarSizePx <= SpacingValues.spaceXl -> 107.dpToPx()
                resolveSizeWidth.avatarSizePx <= SpacingValues.spaceXxl -> 134.dpToPx()
                else -> 107.dpToPx()
            }
            return AvatarScaleProvider.instance.getService().getSizeScaler().scale(scaleAvatar)
        }

        /**
         * Id 1 gets the measured live size; 8, any other id and null keep the raw avatar size.
         */
        fun selectSizeFunction(x: Int?): (AvatarSizeData) -> Float {
            return when (x) {
                1 -> {
                    { sizeData: AvatarSizeData -> measureAvatarSize(sizeData) }
                }

                8 -> {
                    { sizeData: AvatarSizeData -> sizeData.avatarSizePx.toFloat() }
                }

                else -> {
                    { sizeData: AvatarSizeData -> sizeData.avatarSizePx.toFloat() }
                }
            }
        }
    }

    /**
     * Built on the first overlay request and returned on every later one.
     */
    var lastOverlay: AvatarOverlayConfig? = null
    val overlayHolder = LazyFactory2.createLazy { LiveOverlayHolder() }
    override fun getVariant(): BadgeMarker? = config

    override fun createBadge(state: StoryStateKey): AvatarBadgeConfig? {
        if (state == AvatarResultType.LIVE && config != null) {
            when (config.id) {
                1, 2 -> {
                    // Ids 1 and 2 with ANIM_BADGE share the spec badge used by 4 and 8; other
                    // styles get a text badge.
                    if (config.style == AvatarStyle2.ANIM_BADGE) {
                        return getParameterValue()
                    }

                    // Text badge is as wide as the avatar and as tall as the measured live size.
                    return AvatarBadgeConfig(
                        nodeState = AvatarNodeActive(
                            nodeState = AvatarTextUIData(
                                R.string.omt,
                                { sizeData: AvatarSizeData -> measureMargin(sizeData) },
                                R.attr.e5,
                                { context },
                                { config },
                                AvatarGravityLayout(81, { 0f }),
                                AvatarNodeSize(
                                    { sizeData: AvatarSizeData -> sizeData.avatarSizePx.toFloat() },
                                    { sizeData: AvatarSizeData -> measureAvatarSize(sizeData) },
                                ),
                            )
                        )
                    )
                }

                4, 8 -> {
                    return getParameterValue()
                }

                else -> {
                }
            }
        }
        // Any other id, or a non-live state or missing config, yields no badge.
        return null
    }

    fun getParameterValue(): AvatarBadgeConfig {
        // Id 8 uses BadgeLayoutConfig.DEFAULT, others the bottom-end AvatarNodeLayout; width and
        // height come from selectSizeFunction, so id 1 gets the measured size while 4 and 8 keep
        // the raw size.
        return AvatarBadgeConfig(
            nodeState = AvatarNodeActive(
                nodeState = AvatarNodeSpec(
                    if ((config != null) && config.id == 8) BadgeLayoutConfig.DEFAULT else
                        AvatarNodeLayout(),
                    AvatarNodeSize(selectSizeFunction(config?.id), selectSizeFunction(config?.id)),
                    null,
                    { sizeData: AvatarSizeData -> measureAvatarSize(sizeData) },
                    { sizeData: AvatarSizeData -> measureMargin(sizeData) },
                    null,
                    true,
                    true,
                    { sizeData: AvatarSizeData -> measureAvatarSize(sizeData) },
                    null,
                )
            )
        )
    }

    override fun createRing(state: StoryStateKey): AvatarRingConfig? {
        if (state == AvatarResultType.LIVE && config != null) {
            return when (config.id) {
                1, 2 -> {
                    // Ids 1 and 2 get a ring sized to the measured live size in both dimensions.
                    AvatarRingConfig(
                        nodeState = AvatarNodeActive(
                            nodeState = AvatarNodeSpec(
                                AvatarGravityLayout(17),
                                AvatarNodeSize(
                                    { sizeData: AvatarSizeData -> measureAvatarSize(sizeData) },
                                    { sizeData: AvatarSizeData -> measureAvatarSize(sizeData) },
                                ),
                                null,
                                { sizeData: AvatarSizeData -> sizeData.avatarSizePx.toFloat() },
                                { sizeData: AvatarSizeData -> measureMargin(sizeData) },
                                null,
                                true,
                                false,
                                null,
                                null,
                            )
                        )
                    )
                }

                4, 8 -> {
                    // Read once when the ring is created; the lambda returns that captured width,
                    // 3dp with thick rings on, else 2dp.
                    val strokeWidth = if (LiveRingSettings.thickRingEnabled.value) 3.dpToPx() else 2.dpToPx()
                    AvatarRingConfig(
                        nodeState = AvatarNodeActive(
                            nodeState = AvatarRingUiData(
                                { context },
                                null,
                                { strokeWidth },
                            )
                        )
                    )
                }

                else -> {
                    null
                }
            }
        }
        return null
    }

    override fun createOverlay(state: StoryStateKey): AvatarOverlayConfig? {
        if (state == AvatarResultType.LIVE && config != null) {
            if (config.id == 1) {
                // Checked on each call, so turning the experiment off hides the overlay even after
                // lastOverlay is built.
                if (!ProfileLiveAvatarExperiment.enableShowLive()) {
                    return null
                }
                // The GIF or stream choice is made once, at first build, and kept afterwards.
                if (lastOverlay == null) {
                    val nodeConfig =
                        if (ProfileLiveAvatarExperiment.isLiveGifExp()) {
                            LiveSnapshotGifController(config).resolvedLayout
                        } else {
                            LiveAvatarStreamController(config).resolvedSection
                        }
                    lastOverlay = AvatarOverlayConfig(
                        nodeState = AvatarNodeActive(nodeState = nodeConfig)
                    )
                }
                return lastOverlay
            }
        }
        // Ids other than 1 never get an overlay.
        return null
    }

}
