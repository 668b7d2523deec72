package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolPostAbility

/**
 * Looks up the container's SchoolPostAbility up to [tabCount] times, waiting
 * [delayMs] between attempts, and calls reselect(false) on the first one found.
 */
internal suspend fun reselectPostAbilityCoroutine(
    tabCount: Int,
    container: FindSchoolFriendsPageContainerAssem,
    delayMs: Long,
) {
    repeat(tabCount) { index ->
        val ability = AbilityLookup.findAbility(AbilityLookup.scopeOf(container), SchoolPostAbility::class.java, null) as SchoolPostAbility?
        if (ability != null) {
            ability.reselect(false)
            // repeat is inline, so this return ends the whole function and skips any further
            // lookups and delays.
            return
        }
        // No delay after the final attempt.
        if (index < tabCount - 1) {
            DelayHelper.delay(delayMs)
        }
    }
}
