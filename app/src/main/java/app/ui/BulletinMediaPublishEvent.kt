/*
 * Carries a publish edit model and a string map as an event that can be handed to EventBus2 either
 * as a normal or a sticky event. Equality, hashing and toString are all built from these two
 * fields, so two events with equal models and equal map contents compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.governance.eventbus.IEvent

class BulletinMediaPublishEvent(editModel: VideoPublishEditModel, eventMap: MutableMap<String, String>): IEvent {
    /**
     * Typed as BaseShortVideoContext even though the constructor only accepts a
     * VideoPublishEditModel, so readers see the wider type.
     */
    val editModel: BaseShortVideoContext
    val eventMap: MutableMap<String, String>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinMediaPublishEvent) return false
        if (this.editModel != other.editModel) return false
        // Maps compare by contents, so changing eventMap after sending changes both equality and
        // the hash.
        if (this.eventMap != other.eventMap) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = this.editModel.hashCode()
        hash = hash * 31 + this.eventMap.hashCode()
        return hash
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    override fun post(): IEvent {
        EventBus2.send(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.sendSticky(this)
        return this
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("BulletinMediaPublishEvent(")
        builder.append("editModel=").append(this.editModel)
        builder.append(", ")
        builder.append("eventMap=").append(this.eventMap)
        builder.append(')')
        return builder.toString()
    }

    init {
        this.editModel = editModel
        this.eventMap = eventMap
    }
}
