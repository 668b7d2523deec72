/*
 * Converts layout state into LayoutBusinessType and LayoutMode values and answers visibility
 * questions about the zoom guest. toBusinessType turns a panel's layoutType code, zoom flag and
 * identities into a business type. toLayoutType and toLayoutTypeFromCode reduce a business type
 * string or a raw code to a LayoutMode. Both force NORMAL when layout function 7 is on and the
 * shared LinkMicManager layout state has panelLayoutType 1. The zoom helpers compare
 * MultiGuestManager's current business type with the ZoomService looked up from ScopedInjector.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3LayoutMarginSetting

object LayoutTypeMapper {
    const val NONE = 0

    @JvmStatic
    fun getMarginPx(): Int {
        // The setting is in dp. toInt drops any fractional pixel.
        return DisplayUtils.dpToPx(MultiGuestV3LayoutMarginSetting.value).toInt()
    }

    @JvmStatic
    fun toBusinessType(panel: ControllerHandle?): LayoutBusinessType {
        if (panel == null) {
            return LayoutBusinessType.NORMAL
        }
        // Only read in the zoom branch for codes 3 and 4.
        val hasAudienceLevel = panel.identities
            .any { ResponseChecker.checkValue(it.value) }
        if (!panel.isZoomEnabled) {
            return when (panel.layoutType) {
                1 -> LayoutBusinessType.FLOAT
                2 -> LayoutBusinessType.FLOAT_FIX
                3 -> LayoutBusinessType.GRID_FLOAT
                4 -> LayoutBusinessType.GRID_FIX
                else -> LayoutBusinessType.NORMAL
            }
        }
        return when (panel.layoutType) {
            1 -> LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST
            2 -> LayoutBusinessType.ZOOM_PANEL
            3 -> if (hasAudienceLevel) {
                LayoutBusinessType.ZOOM_GRID_FLOAT_ANCHOR
            } else {
                LayoutBusinessType.ZOOM_GRID_FLOAT_GUEST
            }
            4 -> if (hasAudienceLevel) {
                LayoutBusinessType.ZOOM_GRID_ANCHOR
            } else {
                LayoutBusinessType.ZOOM_GRID_GUEST
            }
            else -> LayoutBusinessType.NORMAL
        }
    }

    @JvmStatic
    fun toLayoutType(businessType: String?): LayoutMode {
        if (FeatureFlags.isEnabled() &&
            MultiGuestLayoutFlags.hasLayoutFunction(7) &&
            LinkMicManager.getInstance().layoutState.panelLayoutType == 1
        ) {
            return LayoutMode.NORMAL
        }
        return when (businessType) {
            LayoutBusinessType.GRID_FLOAT.businessType,
            LayoutBusinessType.ZOOM_GRID_FLOAT_ANCHOR.businessType,
            LayoutBusinessType.ZOOM_GRID_FLOAT_GUEST.businessType -> LayoutMode.GRID
            LayoutBusinessType.GRID_FIX.businessType,
            LayoutBusinessType.ZOOM_GRID_ANCHOR.businessType,
            LayoutBusinessType.ZOOM_GRID_GUEST.businessType -> LayoutMode.GRID_FIX
            LayoutBusinessType.FLOAT_FIX.businessType,
            LayoutBusinessType.ZOOM_PANEL.businessType -> LayoutMode.FLOATING_FIX
            LayoutBusinessType.FLOAT.businessType,
            LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST.businessType -> LayoutMode.FLOATING
            else -> LayoutMode.NORMAL
        }
    }

    @JvmStatic
    fun toLayoutTypeFromCode(code: Int?): LayoutMode {
        if (code == null) {
            return LayoutMode.NORMAL
        }
        if (MultiGuestLayoutFlags.hasLayoutFunction(7) &&
            LinkMicManager.getInstance().layoutState.panelLayoutType == 1
        ) {
            return LayoutMode.NORMAL
        }
        return when {
            code == 3 -> LayoutMode.GRID
            code == 4 -> LayoutMode.GRID_FIX
            code == 1 -> LayoutMode.FLOATING
            code == 2 -> LayoutMode.FLOATING_FIX
            else -> LayoutMode.NORMAL
        }
    }

    @JvmStatic
    fun canShowZoomGuest(manager: String, isGuest2: Boolean): Boolean {
        if (!isGuest2) {
            return true
        }
        val rtcService = ScopedInjector.getService("ZOOM_SERVICE") as? ZoomService
        return !(MultiGuestManager.getCurrentBusinessType() == LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST &&
                rtcService?.guestId == manager)
    }

    @JvmStatic
    fun shouldHideFloating(): Boolean {
        if (MultiGuestManager.getCurrentBusinessType() == LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST) {
            return false
        }
        val rtcService = ScopedInjector.getService("ZOOM_SERVICE") as? ZoomService
        if (rtcService?.isZoomActive != true &&
            MultiGuestManager.getCurrentLayoutType() == LayoutMode.FLOATING
        ) {
            return false
        }
        return true
    }

    @JvmStatic
    fun isZoomFloatGuest(manager: String, isGuest2: Boolean): Boolean {
        return when (MultiGuestManager.getCurrentBusinessType()) {
            LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST -> {
                val rtcService = ScopedInjector.getService("ZOOM_SERVICE") as? ZoomService
                if (rtcService?.isGuestInZoom(manager) == true) {
                    true
                } else isGuest2
            }
            else -> false
        }
    }
}
