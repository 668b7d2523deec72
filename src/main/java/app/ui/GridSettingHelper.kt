/*
 * Decides whether the panel-grid option is enabled. Outside preview, and when preview-on-top is
 * not active, it reads a stored hint value. Otherwise it reads the A/B label setting under the
 * same key.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting

object GridSettingHelper {

    const val DEFAULT: Int = 0

    fun isGridPanelEnabled(isPreview: Boolean): Boolean {
        // Preview-on-top needs both the page setting and isPreviewOnTop to be true.
        val previewOnTopEnabled = LinkMicMgPreviewLivePageSetting.enable() && isPreviewOnTop()
        if (!isPreview && !previewOnTopEnabled) {
            // Only an explicit true enables the option; a missing or null value counts as false.
            return GuestHintStore.get<Boolean>("enable_layout_layer_add_number_of_panel_grids") == true
        }
        return LiveAbLabelSetting.getBooleanValue("enable_layout_layer_add_number_of_panel_grids")
    }
}
