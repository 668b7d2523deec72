package app.ui

import java.io.Serializable

/**
 * 用于 rs 打点的数据模型
 */
data class RSMobModel(
    val groupPosition: Int = -1,
    val searchType: String = "",
    var searchPosition: String = "",
    val imprId: String = "",
    val extraParams: Map<String, String> = mapOf()
) : Serializable
