/*
 * Holds the query values for a recommendation request and gives them value semantics. Only count,
 * pullType and isPlayingInBackground come from the constructor. Every other field is a read-only
 * JvmField fixed at its initializer, so two instances can differ only in those three. equals,
 * hashCode and toString all walk the same twenty-two fields in the same order, which keeps equal
 * objects at equal hashes.
 */
package app.ui

class RecommendApiParam(
    @JvmField val count: Int?,
    @JvmField val pullType: Int?,
    @JvmField val isPlayingInBackground: Boolean
) {
    @JvmField val type: Int? = null
    @JvmField val max: Long? = null
    @JvmField val min: Long? = null
    @JvmField val feedStyle: Int? = null
    @JvmField val awemeId: String? = null
    @JvmField val awemeIds: String? = null
    @JvmField val pushParams: String? = null
    @JvmField val localCache: RequestLogKeys? = null
    @JvmField val isFirst: Boolean? = null
    @JvmField val showIds: String? = null
    @JvmField val cachedIds: String? = null
    @JvmField val sessionInfo: String? = null
    @JvmField val batchNumber: Long = 0
    @JvmField val surveyExtraInfo: String? = null
    @JvmField val feedSource: Int = 0
    @JvmField val userPrompt: String? = null
    /**
     * Starts as an empty string, not null like the other optional strings, so it takes part in
     * equals and hashCode as that string.
     */
    @JvmField val insertRelations: String? = ""
    @JvmField val ssaid: String? = null
    @JvmField val needAuthorAffinity: Boolean = false

    /**
     * Checks identity first as a shortcut and rejects anything that is not a RecommendApiParam. It
     * then compares field by field and returns false at the first mismatch. Nullable fields
     * compare with Kotlin ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendApiParam) return false
        if (type != other.type) return false
        if (max != other.max) return false
        if (min != other.min) return false
        if (count != other.count) return false
        if (feedStyle != other.feedStyle) return false
        if (awemeId != other.awemeId) return false
        if (pullType != other.pullType) return false
        if (awemeIds != other.awemeIds) return false
        if (pushParams != other.pushParams) return false
        if (localCache != other.localCache) return false
        if (isFirst != other.isFirst) return false
        if (showIds != other.showIds) return false
        if (cachedIds != other.cachedIds) return false
        if (isPlayingInBackground != other.isPlayingInBackground) return false
        if (sessionInfo != other.sessionInfo) return false
        if (batchNumber != other.batchNumber) return false
        if (surveyExtraInfo != other.surveyExtraInfo) return false
        if (feedSource != other.feedSource) return false
        if (userPrompt != other.userPrompt) return false
        if (insertRelations != other.insertRelations) return false
        if (ssaid != other.ssaid) return false
        return needAuthorAffinity == other.needAuthorAffinity
    }

    /**
     * Folds each field into a running total as result * 31 + fieldHash, using 0 for a null field.
     * For example, with type, max and min null and count = 10, the total is 0 after three steps, 0
     * * 31 + 10 = 10 after count, and 310 once the null feedStyle is folded in. Any field added to
     * equals must also be added here so equal objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = result * 31 + (max?.hashCode() ?: 0)
        result = result * 31 + (min?.hashCode() ?: 0)
        result = result * 31 + (count?.hashCode() ?: 0)
        result = result * 31 + (feedStyle?.hashCode() ?: 0)
        result = result * 31 + (awemeId?.hashCode() ?: 0)
        result = result * 31 + (pullType?.hashCode() ?: 0)
        result = result * 31 + (awemeIds?.hashCode() ?: 0)
        result = result * 31 + (pushParams?.hashCode() ?: 0)
        result = result * 31 + (localCache?.hashCode() ?: 0)
        result = result * 31 + (isFirst?.hashCode() ?: 0)
        result = result * 31 + (showIds?.hashCode() ?: 0)
        result = result * 31 + (cachedIds?.hashCode() ?: 0)
        // Non-nullable Boolean and Long fields go through the ViewUtils5 helpers instead of a null
        // check.
        result = result * 31 + ViewUtils5.booleanHashCode(isPlayingInBackground)
        result = result * 31 + (sessionInfo?.hashCode() ?: 0)
        result = result * 31 + ViewUtils5.longHashCode(batchNumber)
        result = result * 31 + (surveyExtraInfo?.hashCode() ?: 0)
        // feedSource is a non-null Int, so its value is added directly as its own hash.
        result = result * 31 + feedSource
        result = result * 31 + (userPrompt?.hashCode() ?: 0)
        result = result * 31 + (insertRelations?.hashCode() ?: 0)
        result = result * 31 + (ssaid?.hashCode() ?: 0)
        result = result * 31 + ViewUtils5.booleanHashCode(needAuthorAffinity)
        return result
    }

    override fun toString(): String {
        // Lists every field in the same order as equals, with null fields printed as null.
        return "RecommendApiParam(type=$type, max=$max, min=$min, count=$count" +
                ", feedStyle=$feedStyle, awemeId=$awemeId, pullType=$pullType, awemeIds=$awemeIds" +
                ", pushParams=$pushParams, localCache=$localCache, isFirst=$isFirst, showIds=$showIds" +
                ", cachedIds=$cachedIds, isPlayingInBackground=$isPlayingInBackground, sessionInfo=$sessionInfo" +
                ", batchNumber=$batchNumber, surveyExtraInfo=$surveyExtraInfo, feedSource=$feedSource" +
                ", userPrompt=$userPrompt, insertRelations=$insertRelations, ssaid=$ssaid, needAuthorAffinity=" +
                "$needAuthorAffinity)"
    }
}
