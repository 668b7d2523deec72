/*
 * Tracks whether the follower guide should appear, persisting the off state in a Keva repo keyed
 * by the current user id.
 */
package app.ui

import com.bytedance.keva.Keva

class FollowerEntranceHelper {

    var shouldShowGuide: Boolean? = null
    var guideCell: FollowerGuideItem? = null


    /**
     * Stores false only when shouldShowGuide is null or true, and skips the write when it is
     * already false. In every case the guide cell is dropped.
     */
    fun offlineFollowerGuide() {
        shouldShowGuide?.takeIf {
            it.not()
        } ?: run {
            getFollowerKeva().storeBoolean(KEY_SHOULD_FOLLOWER_GUIDE_SHOW, false)
            shouldShowGuide = false
        }
        this.guideCell = null
        Logger.info(TAG, "offlineFollowerGuide")
    }


    companion object {

        private const val TAG = "FollowerEntranceHelper"

        private const val KEY_SHOULD_FOLLOWER_GUIDE_SHOW = "should_follower_guide_show"

        @JvmStatic
        fun getFollowerKeva(): Keva {
            AccountServiceHolder.ensureInit()
            return Keva.getRepo(
                "inbox_follower_keva:" + AccountServiceHolder.service.userService().curUserId,
            )
        }
    }
}
