/*
 * Starts the relation auth flow for a single channel in the given scope and calls onComplete for
 * every value the resulting flow emits; the call suspends until that flow completes.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.usercard.ability.AuthCardListScopeAbility
import kotlinx.coroutines.CoroutineScope

internal class NewAuthFlowCollector(
    private val authCardAbility: AuthCardListScopeAbility,
    private val channel: AuthChannelType,
    private val onComplete: () -> Unit
) {
    suspend fun newAuthFlow(coroutineScope: CoroutineScope) {
        RelationAuthStarter
            .start(authCardAbility.config.app().hostContext()) {
                scope = coroutineScope
                channels = listOf(channel)
                enterFrom = "enter_from_onboarding"
                // apply mutates the config's socialParam object in place; when it is null,
                // extraParam is null and no enter_procedure is set.
                extraParam = authCardAbility.config.socialParam?.apply {
                    this@apply["enter_procedure"] =
                        if (authCardAbility.sourceType() is Onboarding) "first_sync" else "follow_friend"
                }
            }
            .execute()
            .collect {
                onComplete()
            }
    }
}
