package app.ui

import androidx.annotation.DrawableRes

// <底部弹窗 action 展示信息>
data class SwitchSpotBottomActionInfo(
    @DrawableRes val iconResId: Int,
    val title: String,
    val isEnable: Boolean,
    val isShowRedDot: Boolean // 是否展示红点
)
