package app.ui

/**
 * 内部域名配置。
 */
data class InnerDomainConfig(
    /**
     * 第一方域名
     */
    val firstPartyDomain: List<String> = emptyList(),
    /**
     * 开发域名
     */
    val developDomain: List<String> = emptyList()
)
