/*
 * Pairs a nullable resource model with an integer stub id.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel

data class CornerInfo(
    val model: BulletinGeckoResourceModel?,
    val stubId: Int
)
