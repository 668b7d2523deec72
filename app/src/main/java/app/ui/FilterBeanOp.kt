package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean

/**
 * 滤镜操作。
 */
data class FilterBeanOp(
    val isAutoUse: Boolean,
    val filter: FilterBean?,
    val isComposerFilter: Boolean = false,
    val curNodePath: String? = null,
    val enableTextAnim: Boolean = true,
    val skipOperateTrack: Boolean = false,
)
