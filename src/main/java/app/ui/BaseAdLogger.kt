/*
 * Routes every logAd overload into one of two paths that prepare this logger and then hand a
 * flattened parameter map to a subclass's sendAdInternal. The raw-ad path uses the CommonAdData
 * passed in or, failing that, the data found by getCommonAdData through a lookup over the caller's
 * builder. The id path takes explicit ids and registers them as params. Both paths register the
 * event and data as context and install the subclass's ad logics before flattening, and flattening
 * runs the default processor merged with the dynamic params processor.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import org.json.JSONObject

abstract class BaseAdLogger(vararg scene: Any) :
    LogicBase(*scene),
    AdEventLogger {

    open fun getAdBizScene(): BaseParamProvider = AdBizScenes.DEFAULT

    val dynamicParamsLogTag by LazyFactory2.deferred(LogTagProvider(this))

    protected val dynamicParamsEventProcessor = DynamicParamsProcessor(this)

    /**
     * Merging keeps the base processing and adds dynamic params handling on top; a subclass that
     * overrides this must merge as well, or it loses that handling.
     */
    override fun getProcessor(): EventProcessor {
        return ProcessorMerger2.merge(super.getProcessor(), dynamicParamsEventProcessor)
    }

    final override fun logAd(n: AdLogEvent3<ValueTriple<String, String, String>>) {
        proceedAdLogUsingRawAdByInjection(n)
    }

    private fun proceedAdLogUsingRawAdByInjection(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        s: ((EventBuilder12) -> Unit)? = null
    ) {
        // The same builder is used both to find the ad data and to flatten, so settings made by s
        // are seen by both steps.
        val yomCopy = EventBuilderFactory.create(s)
        val commonAdData = getCommonAdData(ServiceLocator4(this, yomCopy))
        proceedAdLogUsingRawAdDirectly(n, commonAdData, yomCopy)
    }

    override fun flatParams(n: AdLogEvent3<*>, yom: EventBuilder12?): Map<String, Any?>? {
        return super.flatParams(n, yom)?.apply {
            // Only a JSONObject stored under ad_extra_data is cleaned, and it is changed in place,
            // so the removed keys are gone for every holder of that object.
            val adExtraData = get("ad_extra_data") as? JSONObject
            if (adExtraData != null) {
                val keys = adExtraData.keys()
                // Remove keys whose value is null
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (adExtraData.isNull(key)) {
                        keys.remove()
                    }
                }
            }
        }
    }

    abstract fun getCommonAdData(ra: ServiceLocator4): CommonAdData?

    final override fun logAd(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        data: CommonAdData
    ) {
        proceedAdLogUsingRawAdDirectly(n, data)
    }

    final override fun logAd(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        s: (EventBuilder12) -> Unit
    ) {
        proceedAdLogUsingRawAdByInjection(n, s)
    }

    private fun proceedAdLogUsingRawAdDirectly(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        data: CommonAdData?,
        yomCopy: EventBuilder12? = null
    ) {
        // Context and logics are registered on this logger before flatParams runs, because
        // flatParams builds its lookups over this logger.
        withEssentialAdParamContext(n, data)
        withEssentialAdParamLogic(n, yomCopy)
        sendAdInternal(n, data, flatParams(n, yomCopy))
    }

    private fun withEssentialAdParamContext(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        data: CommonAdData?
    ) {
        withContextByType(AdLogEvent3::class.java, n)
        withContextByType(CommonAdData::class.java, data)
        // Data is registered under the CommonAdData type and again through withContext; in the id
        // path both calls receive null.
        withContext(data)
    }

    private fun withEssentialAdParamLogic(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        yomCopy: EventBuilder12?
    ) {
        // With no builder, the logics get a fresh empty one, which is separate from the one
        // flatParams creates for a null builder.
        withLogicProvider(getAdLogics(n, yomCopy ?: EventBuilder12()))
    }

    abstract fun getAdLogics(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        yom: EventBuilder12
    ): AdLogics

    final override fun logAd(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        data: CommonAdData,
        s: (EventBuilder12) -> Unit
    ) {
        proceedAdLogUsingRawAdDirectly(n, data, EventBuilderFactory.create(s))
    }

    fun logAd(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        groupId: String,
        adId: String,
        rawAdArg: String
    ) {
        proceedAdLogNotUsingRawAd(n, groupId, adId, rawAdArg)
    }

    private fun proceedAdLogNotUsingRawAd(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        groupId: String,
        adId: String,
        rawAdArg: String?,
        yomCopy: EventBuilder12? = null
    ) {
        withEssentialAdParamContext(n, null)
        withEssentialAdParamLogic(n, yomCopy)
        // groupId goes under KEY_AD_ID and adId under KEY_LOG_EXTRA. A null rawAdArg is logged as
        // "0" for KEY_AWEME_TYPE, while sendAdInternal still receives null.
        withParam(AdLogParams.KEY_AD_ID, groupId)
        withParam(AdLogParams.KEY_LOG_EXTRA, adId)
        withParam(AdLogParams.KEY_AWEME_TYPE, rawAdArg ?: "0")
        sendAdInternal(
            n.eventId.first,
            n.eventId.second,
            groupId,
            adId,
            rawAdArg,
            flatParams(n, yomCopy)
        )
    }

    final override fun logAd(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        groupId: String,
        adId: String,
        rawAdArg: String,
        s: (EventBuilder12) -> Unit
    ) {
        proceedAdLogNotUsingRawAd(n, groupId, adId, rawAdArg, EventBuilderFactory.create(s))
    }

    abstract fun sendAdInternal(
        n: AdLogEvent3<ValueTriple<String, String, String>>,
        data: CommonAdData?,
        flatParams: Map<String, Any?>?
    )

    abstract fun sendAdInternal(
        label: String?,
        tag: String?,
        data: CommonAdData?,
        flatParams: Map<String, Any?>?
    )

    abstract fun sendAdInternal(
        label: String?,
        tag: String?,
        groupId: String?,
        adId: String?,
        rawAdArg: String?,
        flatParams: Map<String, Any?>?
    )

}
