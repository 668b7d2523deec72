package app.ui

import com.bytedance.android.livesdk.chatroom.banner.panel.model.BannerPanelItem

/**
 * Data for opening a new banner panel
 */
data class BannerPanelOpenEvent(
    val panelList: List<BannerPanelItem>,
    val focusId: String?,
)
