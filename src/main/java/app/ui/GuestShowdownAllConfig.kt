package app.ui

import webcast.data.multi_guest_play.GuestShowdownConfig

/**
 * 对抗玩法配置
 */
data class GuestShowdownAllConfig(
    val playConfig: GuestShowdownConfig,
    val maxLoserNum: Int, // 输家人数上限
)
