package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Shared helpers and lazily resolved services for the AI theater action bar flow.
 */
object AITheaterCameoUtil {
    /**
     * Resolved on first read of value and may yield null, so every caller null-checks it.
     */
    @JvmField
    val profileNavigator: Lazy<AITheaterProfileService?> = LazyFactory2.create(ArrayLookup.get(636))

    @JvmField
    val profileRepository: Lazy<ProfileRepository?> = LazyFactory2.create(ArrayLookup.get(635))

    /** False as soon as one item has a cameo id and fails the generating task id check. */
    @JvmStatic
    fun isAllGenerated(dataList: List<MentionDataItem>): Boolean =
        dataList.all { it.cameoId == null || TextCheck.isEmpty(it.generatingTaskId) }

    /**
     * Used when either cameo list is empty; shows the tip on the host activity and reports the
     * result event.
     */
    @JvmStatic
    fun showReturnToast(context: Context) {
        showToast(context.findActivity(), R.string.d2x)
        AIGCMobEventReporter.reportAction(AIMobEventNames.EditProfileEntranceClickRequestResultEvent, null, AssemBindingInvoker.getArr(848))
    }
}
