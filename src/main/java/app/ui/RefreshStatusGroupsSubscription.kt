/*
 * Looks up a SchoolGroupsAbility in the registry scope of assem, retrying up to maxAttempts times
 * with delayMillis pauses. Once found, it collects the ability's loadMoreLiveData through a
 * FlowCollectorAdapter built from target, the ability and the constant 10. Unlike the one-shot
 * updaters, the call suspends inside collect for as long as that collection runs.
 */
package app.ui

import Y.FlowCollectorAdapter

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolGroupsAbility

suspend fun refreshStatusGroupsSubscription(maxAttempts: Int, assem: FindSchoolFriendsPageContainerAssem, delayMillis: Long, target: FindSchoolFriendsPageContainerAssem) {
    TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.subscribeRefreshStatus\$\$inlined\$subscribeToAbility\$default\$2")
    var i = 0
    while (i < maxAttempts) {
        val scope = AbilityRegistry.getScope(assem)
        val foundAbility = AbilityRegistry.getAbility(scope, SchoolGroupsAbility::class.java, null)
        if (foundAbility != null) {
            val notNullAbility = foundAbility as SchoolGroupsAbility
            // Collecting a state flow never completes normally.
            notNullAbility.loadMoreLiveData.collect(FlowCollectorAdapter(target, notNullAbility, 10))
        }
        i++
        if (i < maxAttempts) {
            DelayHelper2.delay(delayMillis)
        }
    }
    TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.subscribeRefreshStatus\$\$inlined\$subscribeToAbility\$default\$2")
}
