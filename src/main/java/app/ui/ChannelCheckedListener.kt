/*
 * RadioGroup listener for BaseSyncShareView that turns a change of checked id into stored state,
 * interceptor calls, a tooltip and share events. The newly checked channel gets its interceptors
 * run, its save type persisted, a popup and a confirm event. The channel at lastCheckedId gets a
 * cancel event, and SPARK changes are passed to the publish provider both ways. lastCheckedId is
 * written last, so both roles are resolved from the old value.
 */
package app.ui

import android.view.View
import android.widget.RadioGroup

import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService

class ChannelCheckedListener(
    val sharePanel: BaseSyncShareView
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A callback for the id already recorded does nothing.
        if (sharePanel.lastCheckedId == checkedId) return

        // A clear (-1) resets the stored value to 0, except when private, or when the stored value
        // is 20 and either privacyType is non-zero or radioResetPending is set. Otherwise the
        // pending flag is reset. Example: stored 20, privacyType 0, flag false: reset to 0.
        if (checkedId == -1 && !(SharePrefCache.inst().isAwemePrivate.getValue())
            && (SharePrefStore.getInstance().getInt(0, "key_silent_share_save") != 20
                    || sharePanel.privacyType == 0 && !sharePanel.radioResetPending)
        ) {
            SharePrefStore.getInstance().putInt("key_silent_share_save", 0)
        } else {
            sharePanel.radioResetPending = false
        }

        if (!sharePanel.hasCancelSynthetise) {
            sharePanel.hasCancelSynthetise = true
            ServiceManager.get().getService(IExternalService::class.java)
                .publishService().cancelSynthesis(sharePanel.context, "base_sync_share_view_v2")
        }

        for (entry in sharePanel.buttonPairList) {
            val (channel, checkBox) = entry
            if ((checkBox as View).id == checkedId) {
                // Interceptors run only when the view is found in the group: the save type's own
                // list first, then the list under -2.
                val rbView = sharePanel.radioGroup.findViewById<View>(checkedId)
                if (rbView != null) {
                    val saveType = channel.getSaveType()
                    val specificList = sharePanel.interceptors[saveType]
                    if (specificList != null) {
                        for (filter in specificList) {
                            filter?.accept(rbView)
                        }
                    }
                    val globalList = sharePanel.interceptors[-2]
                    if (globalList != null) {
                        for (filter in globalList) {
                            filter?.accept(rbView)
                        }
                    }
                }
                // Persisted whether or not the view was found.
                SharePrefStore.getInstance().putInt("key_silent_share_save", channel.getSaveType())
                sharePanel.showSharePopup(checkBox as View, channel.getLabel(), channel.getKey())
                sharePanel.reportShareEvent(channel.getKey(), isConfirm = true)
                if (channel.getKey() == ShareChannel2.SPARK.getKey()) {
                    sharePanel.publishProvider.onSparkSelectChanged(true)
                }
            }
            // This also matches when checkedId is -1, so clearing the group still reports a cancel
            // for the previous channel.
            if ((checkBox as View).id == sharePanel.lastCheckedId) {
                sharePanel.reportShareEvent(channel.getKey(), isConfirm = false)
                if (channel.getKey() == ShareChannel2.SPARK.getKey()) {
                    sharePanel.publishProvider.onSparkSelectChanged(false)
                }
            }
        }
        // Recorded last, so the cancel check above compares against the previous id.
        sharePanel.lastCheckedId = checkedId
    }
}
