/*
 * Checks layout changes against a LayoutSettingEntity. On each change it parses the target task's
 * status as a layout config and passes it, with the entity, to PlaybookAssistant.checkLayout. All
 * other callbacks do nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LayoutSettingEntity
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.SpotInfo

class LayoutSettingListener(val entity: LayoutSettingEntity) : LinkMicLayoutCallback {

    /**
     * Nothing in this class sets it, so until a caller assigns it, onLayoutChanged returns early
     * and no check runs.
     */
    var layoutTarget: PlaybookTask? = null

    override fun onLayoutChanged(event: ExternalLinkMicLayoutRenderResult) {
        val playbookTask = layoutTarget ?: return
        LayoutConfigUtils.onLayoutConfig(LayoutConfigUtils.parseLayoutConfig(playbookTask.status)) {
            PlaybookAssistant.checkLayout(entity, it)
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
