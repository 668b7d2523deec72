/*
 * On success, when the live service is available and its repost helper reports the panel open,
 * this clears the reposted-live flag and note in the extras bundle and hides and refreshes the
 * widget adapter's marker; failure does nothing.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget
import com.ss.android.ugc.aweme.live.ILiveOuterService

class RepostedLiveSetCallback(private val extras: Bundle, private val widget: LongPressShareWidget) :
    ResultCallback13 {
    override fun onSuccess() {
        // Returns quietly when the service cannot be obtained, and a null repost helper counts as
        // a closed panel.
        val iLiveService = pluggableSpi(ILiveOuterService::class.java) ?: return
        if (iLiveService.repostLiveHelper?.isPanelOpen == true) {
            extras.putBoolean("is_reposted_live", false)
            ViewUtils5.saveValue("reposted_live_note", "", extras)
            val adapter = widget.adapterRef
            if (adapter != null) {
                adapter.setMarkerVisible(false)
            }
            val adapter1 = widget.adapterRef
            if (adapter1 != null) {
                adapter1.notifyMarkerChanged()
            }
        }
    }

    override fun onFailure() {
    }
}
