/*
 * Handles a holder-selected callback for an interaction area component by deciding whether to call
 * triggerFull. Story items are skipped unless the cell level is 1. If the one-shot value equals
 * the current aweme id, the pending selection is cleared and the component triggers. Otherwise a
 * non-null state is checked against the panel context, and a warning is logged when it does not
 * trigger.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent

class HolderSelectHandler : ThreeArgCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val component = p1 as InteractAreaComponent
        val oneShot = p2 as OneShot<out Any>?
        val state = p3

        val isNewCell = component.getItemState().level == 1

        if (!isNewCell && AwemeTypeChecker2.isStoryItem((component.itemHolder?.videoParams as VideoItemParams).getAweme())) {
            return Unit
        }

        val currentAid = (component.itemHolder?.videoParams as VideoItemParams).getAweme().getAid()

        if (oneShot != null && oneShot.value == currentAid) {
            component.getItemState().getPanelContext()?.selectionPending = false
            // Clearing selectionPending first lets later state-driven calls for this panel pass
            // the check below.
            component.triggerFull()
            UnifyTiming.timingLogger.info(
                "--holderSelectEv ===> AwemeId= ${currentAid}"
            )
        } else if (state != null) {
            // Only trigger when a panel context exists and no selection is pending
            val shouldTrigger = component.getItemState().getPanelContext()?.selectionPending == false
            if (shouldTrigger) {
                component.triggerFull()
            } else {
                UnifyTiming.timingLogger.warn(
                    "--unexpected holderSelected ===> AwemeId= ${currentAid}"
                )
            }
        }
        return Unit
    }
}
