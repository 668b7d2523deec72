package app.ui

/**
 * 实体卡片落地页params数据
 */
data class EntityCardLandingPageParams(
    val logParams: String? = null,
    val keyword: String? = null,
    val docId: String? = null,
    val pageUniqueId: String? = null,
    val searchId: String? = null,
    val pageType: Int? = null,
    val cardType: Int? = null,
)
