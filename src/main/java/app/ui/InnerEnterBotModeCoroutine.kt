/*
 * Schedules a delayed change to the message ability's input listener. The listener is built from
 * the entry flags, the target bot item and the triggering event, and it runs on the app-scope
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BotMessageEvent

internal fun TakoBotHelper.innerEnterBotMode(
    messageAbility: IMessageAbility,
    enterSugPageOnly: Boolean,
    targetBotItem: TakoActiveBotItem,
    enterMethod: Boolean,
    messageEvent: BotMessageEvent
) {
    // Each call makes a new scope and drops the job, so this function returns at once and the
    // caller cannot await or cancel the update.
    CoroutineScope(AppDispatchers.instance.getAppScopeDispatcher()).launch {
        // The listener is replaced 200 ms after the call, not right away.
        delay(200)
        messageAbility.setInputListener(
            MessageCarryBuilder.build(
                ActiveBotItemCopier(
                    enterSugPageOnly,
                    targetBotItem,
                    enterMethod,
                    messageEvent,
                    2
                )
            )
        )
    }
}
