/*
 * Binds item type 61 to HomepageHotFilter and keeps the state that filter shares across calls.
 */
package app.ui

object HomepageHotSection :
    FeedItemSpec(61, HomepageHotFilter(), FeedSections.feedViewInflater, HomepageHotHolderFactory()) {
    var hotFlagEnabled = false
    var cachedHotFlag: Boolean? = null
    var lastHotAid: String? = null
    
    fun isLastHotAid(aid: String?): Boolean {
        if (aid == null) return false
        val lastAid = lastHotAid ?: return false
        // The bypass counts only once some aid is stored.
        return aid == lastAid || HotAidBypassSwitch.isBypassEnabled()
    }
}
