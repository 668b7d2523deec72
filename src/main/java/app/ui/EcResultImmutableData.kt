package app.ui

import com.ss.android.ugc.aweme.search.model.SearchResultParam
import java.io.Serializable

/**
 * Immutable parameters of an e-commerce search result page.
 * 电商搜索结果页的不可变参数
 */
data class EcResultImmutableData(
    val searchResultParam : SearchResultParam? = null ,
    val ecSearchSessionId : String? = null ,
    val trafficSourceList : String? = null ,
    val contextSource : SearchContextSource? = null ,
    val endToEndSessionId : Long? = null ,
    val routeUri : String? = null,
    val mallExtraInfo : String? = null
) : Serializable
