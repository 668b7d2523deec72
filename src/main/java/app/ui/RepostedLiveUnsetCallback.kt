/*
 * On success, when the live service exists and its repost helper reports the panel open, this sets
 * the reposted-live flag in the extras bundle and shows and refreshes the widget adapter's marker.
 * Unlike the set callback, it leaves the note untouched, and failure does nothing.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget
import com.ss.android.ugc.aweme.live.ILiveOuterService

class RepostedLiveUnsetCallback(private val extras: Bundle, private val widget: LongPressShareWidget) :
    ResultCallback13 {
    override fun onSuccess() {
        val iLiveService = pluggableSpi(ILiveOuterService::class.java) ?: return
        if (iLiveService.repostLiveHelper?.isPanelOpen == true) {
            extras.putBoolean("is_reposted_live", true)
            val adapter = widget.adapterRef
            if (adapter != null) {
                adapter.setMarkerVisible(true)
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
