/*
 * Describes a DM push guide banner as a diff item holding a push state and two optional callbacks;
 * both diff checks reduce to equals.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class DMPushGuideBannerItem(
    val pushState: Int,
    val dismissListener: Function0<Unit>?,
    val logDMPushListener: Function1<String, Unit>?
) : DiffItem2 {

    /**
     * Same test as the content check, so a changed pushState or a new listener instance without
     * its own equality counts as a different item.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    /**
     * Always null, so no partial-update payload is offered.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DMPushGuideBannerItem) return false
        if (pushState != other.pushState) return false
        if (dismissListener != other.dismissListener) return false
        if (logDMPushListener != other.logDMPushListener) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pushState
        // Null listeners add 0: pushState 2 with both listeners null gives 2, then 62, then 1922.
        result = 31 * result + (dismissListener?.hashCode() ?: 0)
        result = 31 * result + (logDMPushListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DMPushGuideBannerItem(pushState=$pushState, dismissListener=$dismissListener, " +
                "logDMPushListener=$logDMPushListener)"
    }
}
