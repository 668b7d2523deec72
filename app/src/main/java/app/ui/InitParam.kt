package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

/**
 * 组件初始化参数
 */
data class InitParam(val creativeInfo: CreativeInfo)
