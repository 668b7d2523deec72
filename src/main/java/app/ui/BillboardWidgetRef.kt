/*
 * Holds a weak reference to the current billboard widget and decides, per role, whether an
 * effective timestamp is newer than the last one that widget handled.
 */
package app.ui

import java.lang.ref.WeakReference

object BillboardWidgetRef {
    var widgetRef: WeakReference<BaseBillboardWidget?>? = null

    /**
     * With lastAnchorTime 100 and type 1, an effTs of 100 returns false, while 150 returns true
     * and stores 150. Missing or non-positive timestamps pass, and unknown types pass without
     * storing anything.
     */
    fun shouldUpdateTime(widget: BaseBillboardWidget, effTs: Number?, widgetType: Number?): Boolean {
        val effTime = effTs?.toLong() ?: -1L
        if (effTime <= 0) {
            return true
        }
        val guideTime = widget.lastGuideTime
        val anchorTime = widget.lastAnchorTime
        val audienceTime = widget.lastAudienceTime
        if (widgetType == 0) {
            if (effTime <= guideTime) {
                return false
            }
            widget.lastGuideTime = effTime
        } else if (widgetType == 1) {
            if (effTime <= anchorTime) {
                return false
            }
            widget.lastAnchorTime = effTime
        } else if (widgetType == 2) {
            if (effTime <= audienceTime) {
                return false
            }
            widget.lastAudienceTime = effTime
        }
        return true
    }

}
