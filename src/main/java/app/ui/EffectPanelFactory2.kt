/*
 * Assembles the effect panel's StickerViewConfigure from call arguments and settings flags. It
 * builds the optional reverse-camera button first, then the content config, the animation length
 * and the search button gravity, and last the list config with its per-cell settings. The content
 * and list configs share one adapter factory lambda. Reading
 * EffectPanelOptConfigHolder.deferredConfig here triggers that holder's one-time settings lookup.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

object EffectPanelFactory2 {

    /**
     * Read once on first use; when true, cell images are 60 rather than 64 in both directions.
     */
    private val compactIconFlag by lazy {
        SettingsManager.getPrimaryProvider().getBoolean(
            899993,
            "tt_effect_compact_icon",
            true
        )
    }

    fun createConfig(
        activity: HostActivity,
        cameraApi: LiveCameraApi,
        hasCategoryBar: Boolean = false,
        isLiveFilter: Boolean = false,
        showCameraRevert: Boolean = true,
        supportSearchBg: Boolean = false,
        controller: StickerController? = null,
        hostCallback: SceneHost? = null
    ): StickerViewConfigure {
        var reverseCameraConfigure : ReverseCameraConfigure? = null
        // When showCameraRevert is false the configure stays null and no reverse-camera settings
        // are passed on.
        if (showCameraRevert) {
            val width = DisplayUtils.dpToPxSystem(40f).toInt()
            // The button is 40dp wide. A switch click calls switchCamera only when a controller
            // was given and ignores the clicked view, and interception goes through
            // interceptCameraReverse below. Both the icon resource id and a 28 by 30dp drawable
            // built from the same icon are supplied.
            reverseCameraConfigure = ReverseCameraConfigure(
                reverseViewWidth = width,
                onSwitchCamera = { v ->
                    controller?.switchCamera(cameraApi)
                },
                interceptCameraReverse = { interceptCameraReverse(hostCallback, it) },
                cameraIconResId = R.raw.icon_color_flip,
                viewConfigureBuilder = { },
                cameraIconRawDrawable = IconDrawableBuilder().widthInDp(28).heightInDp(30)
                    .icon(R.raw.icon_color_flip).showAsEnabled()
                    .build(activity),
                cancelCameraReverseAnimation = StudioPreviewFrameRateOptimization.isOptimized()
            )
        }

        val addMargin = supportSearchBg
        // The top padding of 250 applies only when supportSearchBg is true and panelMode() returns
        // 2; every other case gives 0.
        val paddingTop = if (addMargin && PanelModeHolder.panelMode() == 2) {
            250
        } else {
            0
        }

        val searchMode = EffectSearchHelper.searchMode()
        // Shared by the content config and the list config
        val virtualTabPagerAdapterFactory = { StickerVirtualTabPagerAdapter() }
        // searchButtonLoadOnInitial uses the same test as paddingTop, while showPanelAfterSearch
        // is true only for supportSearchBg with panelMode() 1. autoRenderClickSticker always
        // answers false.
        val contentConfig = StickerContentViewConfig(
            virtualTabPagerAdapterFactory = virtualTabPagerAdapterFactory,
            searchMode = searchMode,
            searchButtonLoadOnInitial = addMargin && PanelModeHolder.panelMode() == 2,
            showPanelAfterSearch = if (addMargin) {
                PanelModeHolder.panelMode() == 1
            } else {
                false
            },
            tabNumberToLoadOnInitial = SettingsManager.getPrimaryProvider().getInt(
                31744,
                3,
                "enable_load_effect_panel_tab_number",
                ALWAYS_NOTIFY = true
            ),
            autoRenderClickSticker = { false },
            preloadLayoutFiles = CreativeToolsPreloadCoreLayoutFiles.isPreloadEnabled(),
            LayoutFilePreloadFunction()
        )

        // 300ms when the animation setting is on, 490ms otherwise.
        val animDuration = if (SettingsManager.getPrimaryProvider().getBoolean(
                31744,
                "creative_tools_sticker_anim_optimize",
                true,
                isAbTest = false,
            )
        ) {
            300L
        } else {
            490L
        }

        // When search is disabled the gravity is 0; otherwise it takes the value of searchMode().
        val searchButtonGravity = if (EffectSearchHelper.isSearchEnabled()) {
            EffectSearchHelper.searchMode()
        } else {
            0
        }
        // spanCount falls back to 4 when there is no controller or it returns null.
        // enableRecyclerViewCacheOpt always ends up false, because deferredConfig puts false in
        // that slot in both of its branches.
        return StickerViewConfigure(
            reverseCameraConfigure = reverseCameraConfigure,
            paddingTopBeforeCreate = paddingTop,
            searchButtonGravity = searchButtonGravity,
            trackRationWithoutCoverRatio = true,
            animationDuration = animDuration,
            contentConfig = contentConfig,
            listConfigure = StickerListConfigure(
                spanCount = controller?.getSpanCountOrNull() ?: 4,
                virtualTabPagerAdapterFactory = virtualTabPagerAdapterFactory,
                viewHolderConfig = StickerViewHolderConfigure(
                    favoriteIconResId = R.color.abh,
                    stickerViewHeight = 12f,
                    imageWidth = if (compactIconFlag) {
                        60f
                    } else {
                        64f
                    },
                    imageHeight = if (compactIconFlag) {
                        60f
                    } else {
                        64f
                    },
                    stickerViewWidth = 0.9f,
                    isToLineCenter = hasCategoryBar,
                    isLiveFilter = isLiveFilter,
                    stickerIconType = "effect_gif_icon"
                ),
                magicIconCameraPro = MagicIconCameraProHolder.lazyValue.value,
                cursedCameraPurePhotoAlbum = CursedCameraPurePhotoAlbumHolder.lazyValue.value,
                enableImagePipelineOpt = EffectPanelOptConfigHolder.deferredConfig.imagePipelineOpt,
                imagePipelineScrollThreshold = EffectPanelOptConfigHolder.deferredConfig.imagePipelineScrollThreshold,
                enableRecyclerViewCacheOpt = EffectPanelOptConfigHolder.deferredConfig.recyclerViewCacheOpt
            ),
            searchBgAllCategory = hasCategoryBar,
            isLiveFilter = isLiveFilter
        )
    }

    /**
     * With no host nothing is intercepted and false is returned. Otherwise the facing goes to the
     * host as "1" for front and "0" for anything else, with true as the second argument, and the
     * host's answer is returned.
     */
    private fun interceptCameraReverse(hostCallback: SceneHost?, isFront: Boolean): Boolean {
        if (hostCallback == null) return false
        return hostCallback.setCurrentCameraFacing(if (isFront) "1" else "0", true)
    }

}
