/*
 * Holds what the main page renders from: the setup scene, industry type, challenge call-to-action,
 * whether post-live sections exist, and the ordered list of diff items. Equality and hashing are
 * by value over all five fields, so two states built from the same inputs compare equal.
 */
package app.ui

class MainPageState(
    val setupState: Int,
    val industryType: Int,
    val servicePlusChallengeStatus: String,
    val hasPostLiveModule: Boolean,
    val contentList: List<DiffItem>,
) {

    /**
     * contentList is compared with List.equals, which calls each item's own equals in order, so
     * item equality rules decide whether two states match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MainPageState) {
            return false
        }
        if (setupState != other.setupState) {
            return false
        }
        if (industryType != other.industryType) {
            return false
        }
        if (hasPostLiveModule != other.hasPostLiveModule) {
            return false
        }
        if (contentList != other.contentList) {
            return false
        }
        if (servicePlusChallengeStatus != other.servicePlusChallengeStatus) {
            return false
        }
        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier; for example, setupState 1 and industryType
     * 2 give 1*31+2 = 33 before the boolean term is folded in.
     */
    override fun hashCode(): Int {
        return (((setupState * 31 + industryType) * 31 + HashUtils.hashBoolean(hasPostLiveModule)) * 31 +
            contentList.hashCode()) * 31 + servicePlusChallengeStatus.hashCode()
    }

    override fun toString(): String {
        val newStringBuilder = StringBuilderUtils.newStringBuilder()
        newStringBuilder.append("MainPageState(setupState=")
        newStringBuilder.append(setupState)
        newStringBuilder.append(", industryType=")
        newStringBuilder.append(industryType)
        newStringBuilder.append(", hasPostLiveModule=")
        newStringBuilder.append(hasPostLiveModule)
        newStringBuilder.append(", contentList=")
        newStringBuilder.append(contentList)
        newStringBuilder.append(", servicePlusChallengeStatus=")
        newStringBuilder.append(servicePlusChallengeStatus)
        newStringBuilder.append(')')
        return StringBuilderUtils.release(newStringBuilder)
    }
}
