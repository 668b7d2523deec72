/*
 * Looks up a SchoolPostAbility in the registry scope of assem, retrying up to maxAttempts times
 * with delayMillis pauses between tries. When found, it collects the ability's postsLiveData
 * through a FlowCollectorAdapter made from target, the ability and the constant 11. Because
 * collecting suspends for as long as the flow is collected, the function keeps its caller's
 * coroutine busy instead of returning after one update.
 */
package app.ui

import Y.FlowCollectorAdapter

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolPostAbility

suspend fun refreshStatusPostSubscription(maxAttempts: Int, assem: FindSchoolFriendsPageContainerAssem, delayMillis: Long, target: FindSchoolFriendsPageContainerAssem) {
    TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.subscribeRefreshStatus\$\$inlined\$subscribeToAbility\$default\$3")
    var i = 0
    while (i < maxAttempts) {
        val scope = AbilityRegistry.getScope(assem)
        val foundAbility = AbilityRegistry.getAbility(scope, SchoolPostAbility::class.java, null)
        if (foundAbility != null) {
            val notNullAbility = foundAbility as SchoolPostAbility
            // Collecting a state flow never completes normally.
            notNullAbility.postsLiveData.collect(FlowCollectorAdapter(target, notNullAbility, 11))
        }
        i++
        if (i < maxAttempts) {
            DelayHelper2.delay(delayMillis)
        }
    }
    TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.subscribeRefreshStatus\$\$inlined\$subscribeToAbility\$default\$3")
}
