/*
 * Holds one record of a popup trigger (scene, frequency limit, show type, filter reason and
 * action) and writes it to the popup tracking log. Every field has a default, so records can be
 * built from named or leading arguments; the companion exposes PopupRecordUtils, which creates and
 * reports them.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Date

data class OptInPopupRecord(
    val triggerTS: Long = 0,
    val triggerScene: String = "",
    val freqControlInMin: Long = 0,
    val showType: Int = 0,
    val filterReason: String = "others",
    val popupType: String = "normal",
    val actionType: Int = ActionType24.NOT_ACTION_TYPE.value,
    val actionTS: Long = 0,
    val extra1: String = "",
    val extra2: String = "",
    val extra3: String = "",
) {
    /**
     * The timestamp printed after the scene is triggerTS, while actionTS appears inside the action
     * parentheses; a fresh SimpleDateFormat is created on each call and uses the default time
     * zone.
     */
    fun log() {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        val actionTimeText = df.format(Date(this.triggerTS))
        val actionTsText = df.format(Date(this.actionTS))
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("PopupRecord[").append(this.triggerScene)
            .append("]@").append(actionTimeText).append(": freq: ").append(this.freqControlInMin)
            .append(", show: ").append(this.showType).append(", ").append(this.filterReason)
            .append(", type: ").append(this.popupType).append(", action(").append(this.actionType)
            .append(", ").append(actionTsText).append(')'))
        LogUtils.log("PopupTracking")
    }

    companion object {
        val utils = PopupRecordUtils
    }
}
