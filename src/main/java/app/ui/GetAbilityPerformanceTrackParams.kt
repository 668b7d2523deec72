/*
 * Ability-lookup tracking payload: start entry, searched FeedbackMarker class and found flag, with
 * hand-written value equality over those three fields.
 */
package app.ui

class GetAbilityPerformanceTrackParams(
    val startScope: SearchTreeEntry,
    val abilityClass: Class<out FeedbackMarker>,
    val isFoundAbility: Boolean
) : BaseParams2() {

    /**
     * Any state inherited from BaseParams2 is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAbilityPerformanceTrackParams) return false
        if (abilityClass != other.abilityClass) return false
        if (isFoundAbility != other.isFoundAbility) return false
        if (startScope != other.startScope) return false
        return true
    }

    /**
     * Folds abilityClass, isFoundAbility, then startScope with multiplier 31, covering exactly the
     * fields equals checks.
     */
    override fun hashCode(): Int =
        (abilityClass.hashCode() * 31 + isFoundAbility.hashCode()) * 31 + startScope.hashCode()

    override fun toString(): String =
        "GetAbilityPerformanceTrackParams(abilityClass=$abilityClass, isFoundAbility=$isFoundAbility, startScope=$startScope)"
}
