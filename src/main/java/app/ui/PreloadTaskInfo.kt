/*
 * Describes one preload request: what to load, for which scene and how to run it. It also holds a
 * random requestId, a creation timestamp and the page key seen at construction. matches compares
 * scene and name with a * wildcard on either side. equals and hashCode compare only the
 * constructor values.
 */
package app.ui

import java.util.UUID

class PreloadTaskInfo(
        val preloadName: String,
        val scene: String,
        val preloadType: String,
        var priority: Int = 0,
        val resourceCount: Int = 1,
        val taskAction: ActionTask6,
        val taskExecuteParam: Map<String, Any>?,
        val scheduler: Int?,
        val stateCallback: PreloadStateListener?,
        val attachCancelBtmPageCode: String?,
        val extraEventTrackJsonParams: String? = null,
        val extraContext: String? = null,
) {
    /**
     * Unique for each instance but left out of equals, so two infos with the same constructor
     * values are equal despite different ids.
     */
    val requestId: String = UUID.randomUUID().toString()
    /**
     * -1 means not set, and PreloadTask24 reports provider_to_create_dur only when this value is
     * positive.
     */
    var createTimeMillis: Long = -1
    /**
     * Read once at construction from the current activity's page, so it keeps the page where the
     * request was built.
     */
    val pageBtmKey: String? = PreloadHelper4.normalizeBundleVersion(
            PageRecorder.instance.getPageInfo(CurrentActivityHolder.current())?.pageBtm)

    /**
     * A * in one argument matches any value on that side, but not on both sides. For scene home
     * and name feed, (home,*) and (*,feed) match, while (*,*) does not.
     */
    fun matches(scene: String, preloadName: String): Boolean {
        if (scene == this.scene && preloadName == this.preloadName) {
            return true
        } else if (scene == this.scene && preloadName == "*") {
            return true
        } else if (scene == "*" && preloadName == this.preloadName) {
            return true
        }
        return false
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadTaskInfo) return false
        if (preloadName != other.preloadName) return false
        if (scene != other.scene) return false
        if (preloadType != other.preloadType) return false
        if (priority != other.priority) return false
        if (resourceCount != other.resourceCount) return false
        if (taskAction != other.taskAction) return false
        if (taskExecuteParam != other.taskExecuteParam) return false
        if (scheduler != other.scheduler) return false
        if (stateCallback != other.stateCallback) return false
        if (attachCancelBtmPageCode != other.attachCancelBtmPageCode) return false
        if (extraEventTrackJsonParams != other.extraEventTrackJsonParams) return false
        return extraContext == other.extraContext
    }

    /**
     * Uses the same fields as equals with the 31 multiplier, and nulls count as 0, so equal infos
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = preloadName.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + preloadType.hashCode()
        result = 31 * result + priority
        result = 31 * result + resourceCount
        result = 31 * result + taskAction.hashCode()
        result = 31 * result + (taskExecuteParam?.hashCode() ?: 0)
        result = 31 * result + (scheduler?.hashCode() ?: 0)
        result = 31 * result + (stateCallback?.hashCode() ?: 0)
        result = 31 * result + (attachCancelBtmPageCode?.hashCode() ?: 0)
        result = 31 * result + (extraEventTrackJsonParams?.hashCode() ?: 0)
        result = 31 * result + (extraContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreloadTaskInfo(preloadName=$preloadName, scene=$scene, preloadType=$preloadType, priority=$priority, resourceCount=$resourceCount, taskAction=$taskAction, taskExecuteParam=$taskExecuteParam, scheduler=$scheduler, stateCallback=$stateCallback, attachCancelBtmPageCode=$attachCancelBtmPageCode, extraEventTrackJsonParams=$extraEventTrackJsonParams, extraContext=$extraContext)"
    }

}
