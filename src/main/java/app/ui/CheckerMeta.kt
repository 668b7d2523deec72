package app.ui

import android.util.LruCache

/**
 * Bundles seven check inputs: two optional strings, several flags, a String-to-Boolean width cache
 * and a reason type, with equality and hashing over all of them.
 */
class CheckerMeta(
    val aid: String?,
    val recContent: String?,
    val showTimesValid: Boolean,
    val widthValidMap: LruCache<String, Boolean>,
    val isHitCrowdConfig: Boolean,
    val reasonType: RecReasonType,
    val isClicked: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckerMeta) return false

        // widthValidMap is an android.util.LruCache, which does not override equals or hashCode,
        // so two metas match only when they share the same cache instance, not when their entries
        // agree.
        if (this.aid != other.aid ||
            this.recContent != other.recContent ||
            this.showTimesValid != other.showTimesValid ||
            this.widthValidMap != other.widthValidMap ||
            this.isHitCrowdConfig != other.isHitCrowdConfig ||
            this.reasonType != other.reasonType
        ) return false
        return this.isClicked == other.isClicked
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order, multiplying by 31 between each; a null aid or
        // recContent adds 0, and isClicked is added last to match the final check in equals.
        val reasonType = (((((if (this.aid != null) this.aid.hashCode() else 0) * 31 + (if (this.recContent != null) this.recContent.hashCode() else 0)) * 31 + ViewUtils5.hashBoolean(
            this.showTimesValid
        )) * 31 + this.widthValidMap.hashCode()) * 31 + ViewUtils5.hashBoolean(this.isHitCrowdConfig)) * 31 + this.reasonType.hashCode()
        return reasonType * 31 + ViewUtils5.hashBoolean(this.isClicked)
    }

    override fun toString(): String {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("CheckerMeta(aid=").append(this.aid).append(", recContent=").append(
                this.recContent
            ).append(", showTimesValid=").append(this.showTimesValid).append(", widthValidMap=").append(
                this.widthValidMap
            ).append(", isHitCrowdConfig=").append(this.isHitCrowdConfig).append(", reasonType=").append(
                this.reasonType
            ).append(", isClicked=").append(this.isClicked).append(')')
        )
    }
}
