/*
 * Sets the contract for guide views: set a background alpha, and bind guide data with an optional
 * click handler.
 */
package app.ui

import kotlin.jvm.internal.AwS135S0400000_13

interface GuideView {
    /**
     * 设置背景透明度
     */
    fun setBackgroundAlpha(alpha: Float)

    /**
     * 绑定数据
     */
    fun bindData(
        guideData: BoosterEffectContext,
        onClick: AwS135S0400000_13?,
    )
}
