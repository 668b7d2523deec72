/*
 * Holds one page of a BTM chain and can serialize itself into a JSONObject. pageParams is mutable
 * so chain filtering can replace it after construction.
 */
package app.ui

import org.json.JSONObject

public open class PageNode3(
    public open val pageId: String?,
    public open var btm: String?,
    public open val firstPage: Boolean?,
    public open val hasActivityRecovery: Boolean?,
    public open val showId: String?,
    public open val fromUnknown: String?,
    public open val overridePageBtm: String?,
    public open val hasPageRecovery: String?,
) {
    /**
     * filterPages copies this onto rebuilt nodes and may replace it with merged params.
     */
    public var pageParams: BcmNodeExtra? = null

    public fun toJson(): JSONObject {
        val json = JSONObject()
        return try {
            json.put("page_id", this.pageId)
            json.put("btm", this.btm)
            json.put("btm_show_id", this.showId)

            // Null params leave out the page or unit key, because JSONObject.put with null removes
            // it. A conversion failure keeps whatever was already added.
            val paramsJson =
                JSONObject().apply {
                    try {
                        put("page", pageParams?.pageParams?.toJSONObject())
                        put("unit", pageParams?.unitParams?.toJSONObject())
                    } catch (_: Throwable) {
                    }
                }
            json.put("content", paramsJson)

            json.put("from_unknown", this.fromUnknown)
            json.put("override_page_btm", this.overridePageBtm)
            json.put("has_page_recovery", this.hasPageRecovery)

            // first_page and has_activity_recovery appear only when true; false or null omits
            // them.
            this.firstPage
                ?.takeIf { it }
                ?.let {
                    json.put("first_page", this.firstPage)
                }
            this.hasActivityRecovery
                ?.takeIf { it }
                ?.let {
                    json.put("has_activity_recovery", this.hasActivityRecovery)
                }
            json
        } catch (_: Throwable) {
            json
        }
    }
}
