package app.ui

import java.io.Serializable

// 达人直播卡片
data class TalentLiveCard(
    val creatorId: String? = null,
) : Serializable
