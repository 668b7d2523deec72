/*
 * Holds per-item consumption state keyed by awemeId: nullable action flags, their timestamps,
 * counters, tag maps and commerce signals. setLiked and setFollowed keep the actions list in step
 * with the flag and record the time. They go through updateAction, which pushes the changed
 * actions to every registered listener. Equality, hashing and toString use awemeId alone, so two
 * instances with the same id are equal whatever their other fields hold.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoProductCartSignal
import com.ss.android.ugc.aweme.tako.model.TakoProductOrderSignal
import java.util.concurrent.CopyOnWriteArrayList

class PromptEventData(val awemeId: String) {
    var position: Int? = null
    var shown: Boolean? = null
    var clicked: Boolean? = null
    var itemTitle: String? = null
    var itemSubtitle: String? = null
    var priority: Int = 0
    var dismissed: Boolean? = null
    var expanded: Boolean? = null
    
    var startTime: Long? = null
    var endTime: Long? = null
    
    var showTime: Long? = null
    @JvmField
    var watchDuration: Long? = null
    
    var ctaText: String? = null
    
    @JvmField
    var liked: Boolean? = null
    var disliked: Boolean? = null
    var shared: Boolean? = null
    var reported: Boolean? = null
    var commented: Boolean? = null
    var muted: Boolean? = null
    @JvmField
    var followed: Boolean? = null
    var notInterested: Boolean? = null
    var hidden: Boolean? = null
    var blocked: Boolean? = null
    var purchased: Boolean? = null
    @JvmField
    var collected: Boolean? = null
    
    var purchaseTime: Long? = null
    var cartTime: Long? = null
    
    var sourceTag: String? = null
    var lastShowTime: Long? = null
    
    var needsRefresh: Boolean? = null
    var refreshTime: Long? = null
    
    var pinned: Boolean? = null
    var sticky: Boolean? = null
    var stickyTime: Long? = null
    
    var likedTime: Long? = null
    var dislikedTime: Long? = null
    var sharedTime: Long? = null
    var commentedTime: Long? = null
    var reportedTime: Long? = null
    var collectedTime: Long? = null
    var followedTime: Long? = null
    var mutedTime: Long? = null
    var notInterestedTime: Long? = null
    
    var retryCount: Int = -1
    var maxRetry: Int = -1
    var displayCount: Int = -1
    var clickCount: Int = -1

    val tagSets: MutableMap<String, LinkedHashSet<String>> = mutableMapOf()
    val tagGroups: MutableMap<String, LinkedHashSet<String>> = mutableMapOf()
    val tagIndex: MutableMap<String, LinkedHashSet<String>> = mutableMapOf()
    
    val extras = java.util.HashMap<TrackEvent4, Any>()
    val cartSignals: MutableList<TakoProductCartSignal> = mutableListOf()
    val orderSignals: MutableList<TakoProductOrderSignal> = mutableListOf()
    
    /**
     * Listeners are given ListUtils10.snapshot(actions), not the list itself.
     */
    val actions = CopyOnWriteArrayList<app.ui.ConsumeAction>()
        
    val listeners = ArrayList<app.ui.ConsumeListener>()
    
    fun setCollected(b: Boolean?) {
        collected = b
        collectedTime = toTimestamp(b)
    }

    fun setFollowed(b: Boolean?) {
        followed = b
        // true adds FOLLOW, and false or null removes it, because updateAction gets b != true as
        // its removal flag. followedTime is set only for true and is cleared otherwise.
        updateAction(app.ui.ConsumeAction.FOLLOW, b != true)
        followedTime = toTimestamp(b)
    }

    fun setWatchDuration(l: Long?) {
        watchDuration = l
        // A null duration or one under 3000 ms adds SKIP. A longer duration never removes it, so
        // SKIP stays once set.
        if (l == null || l < 3000L) {
            updateAction(app.ui.ConsumeAction.SKIP, false)
        }
    }

    fun setLiked(b: Boolean?) {
        liked = b
        updateAction(app.ui.ConsumeAction.LIKE, b != true)
        likedTime = toTimestamp(b)
    }
    
    // Adds the action when z is false, removes it when z is true, then notifies all listeners
    fun updateAction(xj: app.ui.ConsumeAction, z: Boolean) {
        // The contains check keeps each action in the list at most once. Listeners are notified
        // even when nothing changed.
        if (actions.contains(xj)) {
            if (z) actions.remove(xj)
        } else {
            if (!z) actions.add(xj)
        }
        listeners.forEach { w -> w.onActionsChanged(app.ui.ListUtils10.snapshot(actions)) }
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromptEventData) return false
        if (awemeId != other.awemeId) return false
        return true
    }
    
    override fun hashCode(): Int {
        return awemeId.hashCode()
    }
    
    override fun toString(): String {
        return app.ui.StringBuilderUtils.toText(
            app.ui.StringBuilderUtils
                .newStringBuilder()
                .append("ConsumeData(awemeId=")
                .append(awemeId)
                .append(')')
        )
    }

    companion object {
        // Current time when the flag is true, otherwise null
        fun toTimestamp(b: Boolean?): Long? {
            if (b == true) return System.currentTimeMillis()
            return null
        }
    }
}
