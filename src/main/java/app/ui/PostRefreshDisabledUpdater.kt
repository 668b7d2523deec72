/*
 * Waits for a SchoolPostAbility in the registry scope of assem and then sets
 * target.refreshDisabled once from the ability's current posts state. It retries up to maxAttempts
 * times with delayMillis pauses between tries. If the ability is never found, refreshDisabled
 * keeps its previous value.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolPostAbility

suspend fun postRefreshDisabledUpdater(maxAttempts: Int, assem: FindSchoolFriendsPageContainerAssem, delayMillis: Long, target: FindSchoolFriendsPageContainerAssem) {
    TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.updateCurrentTabRefreshDisabledState\$\$inlined\$subscribeToAbility\$default\$3")
    var i = 0
    while (i < maxAttempts) {
        // The scope is re-read on each attempt, so one that becomes available later is still used.
        val scope = AbilityRegistry.getScope(assem)
        val foundAbility = AbilityRegistry.getAbility(scope, SchoolPostAbility::class.java, null)
        if (foundAbility != null) {
            val notNullAbility = foundAbility as SchoolPostAbility
            val currentState = notNullAbility.postsLiveData.getValue()
            // Refresh is disabled only for the FindSchoolFriendsStatusFirst or
            // FindSchoolFriendsStatusSecond state. A null or any other value sets it to false.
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
    TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.updateCurrentTabRefreshDisabledState\$\$inlined\$subscribeToAbility\$default\$3")
}
