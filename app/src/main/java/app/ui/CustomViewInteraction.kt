package app.ui

import android.view.View

/**
 * 自定义 View 点击时的交互参数
 */
data class CustomViewInteraction(
    val onClickExtraEnterSchemeParams: ((View) -> Map<String, String>)? = null,
    val onClickMobParams: ((View) -> Map<String, String>)? = null,
    val onClickLiveExtraParams: ((View) -> Map<String, String>)? = null,
)
