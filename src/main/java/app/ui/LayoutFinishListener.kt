/*
 * Handles link-mic layout changes for a LayoutFinishSettingCondition. When the condition has a
 * playbook task, it parses that task's status as a layout config and gives it, with the condition,
 * to PlaybookAssistant.checkLayout. Every other callback is empty.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.LayoutFinishSettingCondition
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.SpotInfo

class LayoutFinishListener(val condition: LayoutFinishSettingCondition) : LinkMicLayoutCallback {

    override fun onLayoutChanged(event: ExternalLinkMicLayoutRenderResult) {
        // The task is read on each event, so a task set later is picked up, and without one the
        // event is ignored.
        val playbookTask = condition.playbookTask ?: return
        LayoutConfigUtils.onLayoutConfig(LayoutConfigUtils.parseLayoutConfig(playbookTask.status)) {
            PlaybookAssistant.checkLayout(condition, it)
        }
    }

    override fun onSpotChanged(eventType: Int, userId: String?) {}

    override fun onSpeakerChanged(userId: String?) {}

    override fun onGuestMuted(userId: String?) {}

    override fun onGuestLeft(userId: String?) {}

    override fun onGuestUpdated(userId: String?) {}

    override fun onLayoutApplied(layout: LayoutState, spots: MutableList<SpotInfo>, extra: MultiGuestLayoutExtra) {}

    override fun onSeiPositionsUpdated(positions: MutableList<MultiGuestSpotView>) {}

}
