/*
 * Immutable value that carries everything one leads-gen pin card shows: its type, countdown
 * length, texts and extra info.
 */
package app.ui

data class LeadsGenPinCardContentProvider(
    /**
     * 卡片类型
     */
    val pinCardType: CardType,
    /**
     * 卡片倒计时时长
     */
    val pinPeriod: Long,
    /**
     * 标题
     */
    val pinTitle: String,
    /**
     * 正文
     */
    val pinContent: String,
    /**
     * 按钮文案
     */
    val pinButton: String,
    /**
     * 透出信息
     */
    val pinExtraInfo: PinCardInfo
)
