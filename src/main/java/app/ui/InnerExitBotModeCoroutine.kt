/*
 * Schedules a delayed swap of the message ability's input listener for one built from the target
 * and entry bot items and the report flag. Either item may be null and is passed on as given.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun TakoBotHelper.innerExitBotMode(
    messageAbility: IMessageAbility,
    targetBotItem: TakoActiveBotItem?,
    enterItem: TakoActiveBotItem?,
    sendReport: Boolean
) {
    // The job is fire-and-forget: the function returns at once and nothing keeps a handle to
    // cancel it.
    CoroutineScope(AppDispatchers.instance.getAppScopeDispatcher()).launch {
        // The swap happens 150 ms after the call.
        delay(150)
        messageAbility.setInputListener(
            MessageCarryBuilder.build(
                ExitBotItemCopier(
                    targetBotItem,
                    enterItem,
                    sendReport,
                    11
                )
            )
        )
    }
}
