package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * isDefaultOnShootPage is a String here, not a Boolean as in EffectShowMobInfo.
 * Equality covers all four fields.
 */
data class ShowMetaData(
    /** 特效所处的tab名称 */
    val tab: String,
    /** 打开拍摄界面时的默认特效 */
    val isDefaultOnShootPage: String,
    val index: Int,
    val effect: Effect
)
