package app.ui

import java.io.Serializable

/**
 * 搜索落地页请求数据类。
 */
data class SearchLandingPageRequest(val requestMap: Map<String, String>) : Serializable
