/*
 * Holds one batch of relationship-celebration targets and decides which target, if any, a
 * conversation may celebrate. The user-id index and the ready-id list are built lazily through
 * LazyFactory2 on first read. markedShown is a synchronized map that getTarget checks as one of
 * two ways to allow a target.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget
import java.util.Collections
import kotlin.jvm.internal.AwS555S0100000_28

class CelebrationTargetHolder(
    val targets: MutableList<RelationshipCelebrationTarget>,
) {
    val targetsByUserId: DeferredValue2<MutableMap<String, RelationshipCelebrationTarget>>
    val markedShown: MutableMap<String, Boolean>
    val readyIdsLazy: DeferredValue2<MutableList<String>>

    init {
        this.targetsByUserId = LazyFactory2.createLazy(AwS555S0100000_28(this, 1177))
        this.markedShown = Collections.synchronizedMap(mutableMapOf<String, Boolean>())
        this.readyIdsLazy = LazyFactory2.createLazy(AwS555S0100000_28(this, 1176))
    }

    /**
     * Returns null unless the conversation maps to a user id other than -1 and has exactly zero
     * unread messages. A missing conversation also gives null, because null != 0L. Example: the id
     * maps to 42, unread is 0 and the flag is on, so the result is targetsByUserId["42"].
     */
    fun getTarget(conversationId: String): RelationshipCelebrationTarget? {
        val userId = ImSettingsHelper.getSettingLong(conversationId)
        if (userId == -1L) {
            return null
        }
        val conversation = ImSettingsHelper.conversationOf(conversationId).conversation
        if (conversation?.unreadCount != 0L) {
            return null
        }
        return if (markedShown[userId.toString()] == true || CelebrationFlag.isEnabled()) {
            targetsByUserId.value[userId.toString()]
        } else {
            null
        }
    }

    fun getReadyIds() = readyIdsLazy.value
}
