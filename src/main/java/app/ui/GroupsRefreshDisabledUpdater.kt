/*
 * Waits for a SchoolGroupsAbility to appear in the registry scope of assem and then sets
 * target.refreshDisabled once from that ability's current load-more state. It checks up to
 * maxAttempts times, pausing delayMillis between checks. If the ability never appears,
 * refreshDisabled is left unchanged. The trace section is still closed in that case.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolGroupsAbility

suspend fun groupsRefreshDisabledUpdater(maxAttempts: Int, assem: FindSchoolFriendsPageContainerAssem, delayMillis: Long, target: FindSchoolFriendsPageContainerAssem) {
    TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.updateCurrentTabRefreshDisabledState\$\$inlined\$subscribeToAbility\$default\$2")
    var i = 0
    while (i < maxAttempts) {
        // The scope is fetched again on every attempt, so a scope registered between tries is
        // still found.
        val scope = AbilityRegistry.getScope(assem)
        val foundAbility = AbilityRegistry.getAbility(scope, SchoolGroupsAbility::class.java, null)
        if (foundAbility != null) {
            val notNullAbility = foundAbility as SchoolGroupsAbility
            val currentState = notNullAbility.loadMoreLiveData.getValue()
            // Refresh is disabled only while the state is FindSchoolFriendsStatusFirst or
            // FindSchoolFriendsStatusSecond. A null or other state enables it. The value is read
            // once and not observed, so later changes are not reflected.
            target.refreshDisabled.setValue(
                currentState is FindSchoolFriendsStatusSecond || 
                currentState is FindSchoolFriendsStatusFirst
            )
            break
        }
        i++
        if (i < maxAttempts) {
            DelayHelper2.delay(delayMillis)
        }
    }
    TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.updateCurrentTabRefreshDisabledState\$\$inlined\$subscribeToAbility\$default\$2")
}
