/*
 * Picks the container view id that comment UI is placed in: R.id.t9y when any of three
 * single-activity conditions holds for the host, and the window's android.R.id.content otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.tiktok.lite.R

object CommentContainerIdProvider {

    fun getSafContainerId(hostActivity: HostActivity?): Int {
        val isMainPageSingleAct = SAFHelper.isSingleActivityEnabled() && hostActivity is MainPageFragment2
        return if (isMainPageSingleAct ||
            pluggableSpi(IDetailFeedSafService::class.java)?.supportsSafContainer(hostActivity) == true ||
            (SafMainPageSupport.isPostModeEnabled() && hostActivity is MainPageFragment2)) {
            R.id.t9y
        } else {
            android.R.id.content
        }
    }
}
