package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolUsersAbility

/**
 * Looks up the container's SchoolUsersAbility up to [tabCount] times, waiting
 * [delayMs] between attempts, and calls reselect(false) on the first one found.
 */
internal suspend fun reselectUsersAbilityCoroutine(
    tabCount: Int,
    container: FindSchoolFriendsPageContainerAssem,
    delayMs: Long,
) {
    // A tabCount of zero or less makes no lookup at all.
    repeat(tabCount) { index ->
        val ability = AbilityLookup.findAbility(AbilityLookup.scopeOf(container), SchoolUsersAbility::class.java, null) as SchoolUsersAbility?
        if (ability != null) {
            ability.reselect(false)
            return
        }
        // No wait follows the last attempt, so the function ends once attempts run out.
        if (index < tabCount - 1) {
            DelayHelper.delay(delayMs)
        }
    }
}
