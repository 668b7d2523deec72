/*
 * Immutable billboard record except for the mutable billboardTips. The secondary constructor takes
 * four fields and fills the four remaining String fields with empty strings.
 */
package app.ui

data class GameBillboardBean(
    val messageType: Int,
    val billboardTitle: String?,
    val billboardNotice: String?,
    var billboardTips: String?,
    val applyLimitType: String,
    val playTogetherID: String,
    val themeID: String?,
    val configID: String?
) {
    companion object {
        /**
         * Zero-valued flag constant; nothing in this class reads it.
         */
        const val DEFAULT_FLAG = 0
    }

    // 其余字段取空字符串
    constructor(billboardTitle: String?, messageType: Int, billboardNotice: String?, billboardTips: String?)
        : this(messageType, billboardTitle, billboardNotice, billboardTips, "", "", "", "")
}
