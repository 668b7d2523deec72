/*
 * Holds one change of RTC state: three link snapshots, the new and old RTC flags, and the event
 * that triggered the change. Equality and hashing use all six fields, so two instances match only
 * when every field matches.
 */
package app.ui

class LinkInfo3(
    val allLinkState: LinkSnapshot,
    val innerArchLinkState: LinkSnapshot,
    val crossArchLinkState: LinkSnapshot,
    val newRtcState: LinkFlags,
    val oldRtcState: LinkFlags,
    val triggerSource: LinkRtcEvent,
){

    /**
     * Returns false at the first field that differs, checked in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkInfo3) return false
        if (allLinkState != other.allLinkState) return false
        if (innerArchLinkState != other.innerArchLinkState) return false
        if (crossArchLinkState != other.crossArchLinkState) return false
        if (newRtcState != other.newRtcState) return false
        if (oldRtcState != other.oldRtcState) return false
        return triggerSource == other.triggerSource
    }

    /**
     * Folds each field's hash as result * 31 + next, over the same six fields equals compares, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = allLinkState.hashCode()
        result = 31 * result + innerArchLinkState.hashCode()
        result = 31 * result + crossArchLinkState.hashCode()
        result = 31 * result + newRtcState.hashCode()
        result = 31 * result + oldRtcState.hashCode()
        result = 31 * result + triggerSource.hashCode()
        return result
    }

    /**
     * Prints under the label LinkRtcStateChangeContext, not the class name.
     */
    override fun toString(): String {
        return "LinkRtcStateChangeContext(allLinkState=$allLinkState, innerArchLinkState=$innerArchLinkState, crossArchLinkState=$crossArchLinkState, newRtcState=$newRtcState, oldRtcState=$oldRtcState, triggerSource=$triggerSource)"
    }
}
