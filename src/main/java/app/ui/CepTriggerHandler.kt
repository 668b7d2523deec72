/*
 * Reacts to a rule event for the assem's current item by launching a delayed repost, built from
 * the trigger and the assem, on an IO-dispatched coroutine scope. An event with no aid, with no
 * trigger, or naming another item is dropped.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem
import kotlin.jvm.functions.Function2

class CepTriggerHandler : Function2<QuickShareButtonAssem, CepRuleEvent2, Unit> {

    override fun invoke(assem: QuickShareButtonAssem, event: CepRuleEvent2) {
        val aid = event.aid ?: return
        val trigger = event.trigger ?: return
        // The cast assumes the bound item is a VideoItemParams; any other type throws here.
        if (aid != (AssemItems.getItem(assem) as VideoItemParams).aweme.aid) return
        QuickShareLogger.log("QuickShareAssem", "cep trigger ${QuickShareButtonAssem.describe(assem.itemHolder?.params as VideoItemParams?)}")
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(IoDispatcher),
            null,
            null,
            QuickShareDelayedRepost(trigger, assem, null),
            3
        )
    }
}
