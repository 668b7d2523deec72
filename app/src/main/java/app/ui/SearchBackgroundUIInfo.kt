package app.ui

import android.view.View

/**
 * 背景图需要的一些ui信息
 * */
data class SearchBackgroundUIInfo(
    val rootBackgroundView: View?,
    val bgWidth: Int,
    val bgHeight: Int,
    val topAreaBgHeight: Int
)
