/*
 * Maps a template number and page name to a market template type, falling back to DEFAULT when
 * nothing matches. It then pairs that market with a platform as a template key.
 */
package app.ui

object PdpMarketHelper {
    fun findMarketPage(template: Int, page: String?): TemplateType {
        // Returns the first entry matching both fields. A null page matches only entries whose
        // page is null.
        return TemplateType.values().find {
            it.page == page && it.template == template
        } ?: TemplateType.DEFAULT
    }

    fun createTemplateKey(template: Int, page: String?, platform: String?): PdpTemplateKey {
        val templateType = findMarketPage(template, page)
        return PdpTemplateKey(platform, templateType.ecMarket)
    }
}
