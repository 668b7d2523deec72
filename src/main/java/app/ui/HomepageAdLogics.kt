/*
 * Defines homepage ad logics that put the bound aweme for both dislike reason keys.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 首页广告 logics 定义。
 */
internal class HomepageAdLogics(
    private val aweme: Aweme,
) : RichAdLogger() {
    /**
     * Fixed page label for this logic set.
     */
    val pageName: String = "homepage"

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(DislikeReasonParams.reasonKey) {
            it.put(aweme)
        },
        InternalLogic(DislikeReasonParams.reasonCountKey) {
            it.put(aweme)
        },
    )
}
