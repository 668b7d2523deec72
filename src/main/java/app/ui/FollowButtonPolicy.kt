/*
 * Shows the bottom follow button when the page asks for it, except for "cell_detail" cells where
 * isShowFollowButtonOnBottomForMaf is true.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams

object FollowButtonPolicy {
    @JvmStatic
    fun shouldShowBottomFollowButton(params: BaseFeedPageParams): Boolean {
        val show = params.param.isShowFollowButtonOnBottom()
        return show && !((params.param.getCellType() == "cell_detail") && (params.param.isShowFollowButtonOnBottomForMaf() == true))
    }
}
