package app.ui

import com.ss.android.ugc.aweme.service.interest.model.InterestTag

/**
 * @param index 当前是第几页
 */
data class InterestCardPage(
    val index: Int,
    val items: List<InterestTag>
)
