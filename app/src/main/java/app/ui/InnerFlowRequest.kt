/*
 * Gathers all twenty-six request fields into one immutable value, so a no-argument instance is
 * valid. The nineteen Any? fields default to null and the seven Int fields to 0. An Int field
 * cannot be null, so 0 means both unset and a real zero. Equality, hashCode and copy cover every
 * field, so a caller can change one field, for example copy(offset = 20), without rebuilding the
 * rest.
 */
package app.ui

data class InnerFlowRequest(
    val searchId: Any? = null,
    val sugGenerateType: Any? = null,
    val innerSearchId: Any? = null,
    val offset: Int = 0,
    val preloadNum: Int = 0,
    val keyword: Any? = null,
    val innerFlowContext: Any? = null,
    val backtrace: Any? = null,
    val consumeInfos: Any? = null,
    val inflowAdInfo: Any? = null,
    val adUserAgent: Any? = null,
    val gaid: Any? = null,
    val personalityMode: Int = 0,
    val cmplEnc: Any? = null,
    val isNonPersonalizedSearch: Any? = null,
    val innerFlowRsContext: Any? = null,
    val translateLanguageCode: Any? = null,
    val searchContext: Any? = null,
    val count: Int = 0,
    val userRtActs: Any? = null,
    val ecomUserActions: Any? = null,
    val disableReorder: Int = 0,
    val overallScore: Any? = null,
    val innerFlowAdGap: Int = 0,
    val mixAdGap: Int = 0,
    val adsList: Any? = null,
)
