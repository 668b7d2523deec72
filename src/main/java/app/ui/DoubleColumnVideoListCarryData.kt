package app.ui

import java.io.Serializable

/**
 * desc: 双列视频列表携带数据
 */
data class DoubleColumnVideoListCarryData(
    val msgId: String? = null,
    val uuid: String? = null,
    val msgServerSeq: Long? = null,
    val botId: Long? = null,
    val aids: List<String>? = null,
    val vscope: SearchTreeEntry? = null,
    val versionId: String? = null,
) : Serializable, CarryData
