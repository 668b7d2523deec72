/*
 * Holds entry click data, which showLinkDialog passes on as the params' entryData.
 */
package app.ui

import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig

data class OpenDesignatedGiftPanelState(
    val entryClickData: ShowInfo<DesignatedGiftConfig>,
)
