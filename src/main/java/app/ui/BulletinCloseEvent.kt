/*
 * Event reporting that a bulletin in a scene was closed, with an optional bbId and uniqueKey. Two
 * events are equal when all three values match. post and postSticky hand the event itself to
 * EventBus2 and return it, so calls can be chained.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class BulletinCloseEvent(
    val bbId: String?,
    val scene: String,
    val uniqueKey: String?
) : IEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinCloseEvent) return false
        if (bbId != other.bbId) return false
        if (scene != other.scene) return false
        if (uniqueKey != other.uniqueKey) return false
        return true
    }

    override fun hashCode(): Int {
        // A null bbId or uniqueKey contributes 0 to the hash.
        var result = bbId?.hashCode() ?: 0
        result = 31 * result + scene.hashCode()
        result = 31 * result + (uniqueKey?.hashCode() ?: 0)
        return result
    }

    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun toString(): String {
        return "BulletinCloseLynxViewEvent(bbId=$bbId, scene=$scene, uniqueKey=$uniqueKey)"
    }

}
