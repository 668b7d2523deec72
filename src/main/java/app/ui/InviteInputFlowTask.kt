/*
 * Forwards debounced input values to an ActionBarFlowCollector built for the assem; execute
 * suspends for as long as collection runs.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.tiktok.addyours.ui.assem.AddYoursInviteFriendsAssem

internal class InviteInputFlowTask(
    private val input: IChart<String>,
    private val assem: AddYoursInviteFriendsAssem,
) {
    suspend fun execute() {
        input.debounce(200)
            .collect(ActionBarFlowCollector(assem, 109))
    }
}
