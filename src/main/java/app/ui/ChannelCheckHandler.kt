/*
 * Reacts to checkbox changes for every channel except SPARK and keeps SilentSyncShareView's
 * savedSaveType, label view and the persisted "key_silent_share_save" value in line with the box.
 * Checking reports a cancel event for a different, previously saved channel, then a confirm for
 * the new one. Unchecking clears the saved state and reports a cancel.
 */
package app.ui

import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService

class ChannelCheckHandler(
    val syncPanel: SilentSyncShareView
) : SelectionListener12 {

    override fun onSelected(channel: ShareChannel2, box: GroupCheckBox) {
        val isChecked = box.isChecked
        if (channel.getKey() == ShareChannel2.SPARK.getKey()) return

        if (isChecked) {
            // Example: savedSaveType is 3 and a channel with save type 5 is checked: the channel
            // with save type 3 gets a cancel event before 5 is saved and confirmed.
            if (syncPanel.savedSaveType != null && syncPanel.savedSaveType != channel.getSaveType()) {
                val matchedChannel = syncPanel.getChannels().find { ch ->
                    ch.getSaveType() == syncPanel.savedSaveType
                }
                if (matchedChannel != null) {
                    syncPanel.reportShareEvent(matchedChannel.getKey(), isConfirm = false)
                }
            }
            syncPanel.savedSaveType = channel.getSaveType()
            syncPanel.saveLabelView?.text = channel.getLabel()
            syncPanel.saveLabelView?.let { ViewUtils5.setTuxVisibility(it, 0) }
            syncPanel.updateSaveChannelView()

            // On the checked path, synthesis is cancelled only on the first selection for this
            // panel.
            if (!syncPanel.hasCancelSynthetise) {
                syncPanel.hasCancelSynthetise = true
                pluggableSpi(IExternalService::class.java)?.publishService()
                    ?.cancelSynthesis(syncPanel.context, "base_sync_share_view_v2")
            }

            SharePrefStore.getInstance().putInt("key_silent_share_save", channel.getSaveType())
            syncPanel.reportShareEvent(channel.getKey(), isConfirm = true)
        } else {
            syncPanel.savedSaveType = null
            syncPanel.saveLabelView?.text = null
            syncPanel.saveLabelView?.let { ViewUtils5.setTuxVisibility(it, 8) }

            // While private, the stored value is kept, so applyPrivacyType can check the matching
            // channel again when the panel turns non-private.
            if (!(SharePrefCache.inst().isAwemePrivate.getValue())) {
                SharePrefStore.getInstance().putInt("key_silent_share_save", 0)
            }
            // Unlike the checked path, every uncheck cancels synthesis, whatever
            // hasCancelSynthetise says.
            pluggableSpi(IExternalService::class.java)?.publishService()
                ?.cancelSynthesis(syncPanel.context, "base_sync_share_view_v2")

            syncPanel.reportShareEvent(channel.getKey(), isConfirm = false)
            syncPanel.updateSaveChannelView()
        }
    }
}
