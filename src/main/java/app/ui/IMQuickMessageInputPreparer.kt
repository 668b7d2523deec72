/*
 * Combines the view model's chat session flow and input field ability flow into one stream and
 * collects it with an effect collector bound to the view model.
 */
package app.ui

import Y.EffectEventCollector
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM

class IMQuickMessageInputPreparer(
    private val vm: IMQuickMessageInputVM
) {
    suspend operator fun invoke() {
        TraceLogger.begin("IMQuickMessageInputVM@b1e6.onPrepared\$2")
        // The end trace runs only after the combined flow completes.
        FlowUtils.toFlow(CombinedFlow(
            FlowCollectAdapter(vm.inputField.getChatSession(), 13),
            FlowCollectAdapter(vm.inputFieldAbility.asFlow(), 14),
            BooleanPairCombiner(null)
        )).collect(EffectEventCollector(vm, 41))
        TraceLogger.end("IMQuickMessageInputVM@b1e6.onPrepared\$2")
    }
}
