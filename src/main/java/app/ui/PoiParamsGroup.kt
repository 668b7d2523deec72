/*
 * Exposes an Aweme as an EventParam whose only parameters are the extra POI params fetched for it
 * from the service, with empty key and filtered params and key checking turned off.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class PoiParamsGroup(val aweme: Aweme) : EventParam {

    override fun keyParams(): Map<String, Any> = emptyMap()

    override fun filteredParams(): Map<String, Any> = keyParams()

    /**
     * The params are fetched again on each call and not cached, and an empty result comes back as
     * emptyMap().
     */
    override fun getExtraParam(): Map<String, Any> =
            PoiServiceHolder.getService().getPoiExtraParams(aweme, null)
                    .takeIf { it.isNotEmpty() }
                    ?: emptyMap()


    override fun checkExtraParamKey(): Boolean = false

    /**
     * Equality depends only on aweme, matching hashCode, so two groups wrapping equal Aweme values
     * are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiParamsGroup) return false

        if (aweme != other.aweme) return false

        return true
    }

    override fun hashCode(): Int = aweme.hashCode()

    override fun toString(): String = """PoiParamsGroup(aweme=$aweme)"""

}
