/*
 * Polls the registry scope of assem for a SchoolGroupsAbility, up to maxAttempts times with
 * delayMillis between tries. On the first hit it calls setLoadMore(false) once and stops. If no
 * ability turns up, nothing is changed, and the trace section is still closed after the last
 * attempt.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolGroupsAbility

suspend fun groupsTabReselectHandler(maxAttempts: Int, assem: FindSchoolFriendsPageContainerAssem, delayMillis: Long) {
    TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.onCreateView\$tabBar\$1\$1\$onTabReselected\$\$inlined\$subscribeToAbility\$default\$2")
    var i = 0
    while (i < maxAttempts) {
        val scope = AbilityRegistry.getScope(assem)
        val foundAbility = AbilityRegistry.getAbility(scope, SchoolGroupsAbility::class.java, null)
        if (foundAbility != null) {
            val notNullAbility = foundAbility as SchoolGroupsAbility
            // This is the only call made on the ability, and the reference is dropped after the
            // loop.
            notNullAbility.setLoadMore(false)
            break
        }
        i++
        if (i < maxAttempts) {
            DelayHelper2.delay(delayMillis)
        }
    }
    TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.onCreateView\$tabBar\$1\$1\$onTabReselected\$\$inlined\$subscribeToAbility\$default\$2")
}
