package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyle

// 样式数据：包含可选样式对象
data class ConvertStyleData(
    val data: ConvertStyle? = null // 样式
) : ChannelSource
