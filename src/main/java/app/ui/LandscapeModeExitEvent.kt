/*
 * Describes an exit from landscape mode: the aweme id, how it was exited and two orientation
 * values. It compares and hashes by all four fields and can post itself on EventBus2.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class LandscapeModeExitEvent(
    @JvmField val aid: String?,
    @JvmField val exitMethod: String,
    @JvmField val xyOrientation: Int,
    @JvmField val zOrientation: Int,
) : IEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LandscapeModeExitEvent) {
            return false
        }
        // Equality needs all four fields to match, and a null aid equals only a null aid.
        return aid == other.aid && exitMethod == other.exitMethod && xyOrientation == other.xyOrientation && zOrientation == other.zOrientation
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31, a null aid counting as 0; the orientation ints
        // are added as they are.
        return ((((aid?.hashCode() ?: 0) * 31 + exitMethod.hashCode()) * 31 + xyOrientation) * 31) + zOrientation
    }

    /**
     * Returns this same instance so callers can chain; postSticky below differs only in calling
     * EventBus2.postSticky.
     */
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("LandscapeModeExitEvent(aid=")
        sb.append(aid)
        sb.append(", exitMethod=")
        sb.append(exitMethod)
        sb.append(", xyOrientation=")
        sb.append(xyOrientation)
        sb.append(", zOrientation=")
        sb.append(zOrientation)
        sb.append(')')
        return StringBuilderUtils.buildString(sb)
    }
}
