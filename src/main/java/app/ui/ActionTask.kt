/*
 * Packs a numeric kind, two strings and a target into a callable that runs later. When invoked, it
 * dispatches on kind to build a skip message, update an order-submit view model, or compare the
 * nested url parameters of two links. The secondary constructors take kind last and forward to the
 * primary one, so the target they accept must match the kind passed.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl

class ActionTask(
    val kind: Int,        // 0 = skip log message
    // 1 = order submit state update
    // 2 = URL match check
    var key: String?,
    var value: String?,
    var target: Any?      // Long, OrderSubmitAssemViewModel or SpecActServiceImpl depending on kind
) : () -> Any? {

    /**
     * Routes the service into target; nothing in invoke reads a SpecActServiceImpl target.
     */
    constructor(impl: SpecActServiceImpl?, s: String?, s2: String?, kind: Int) : this(kind, s, s2, impl)

    constructor(s: String?, model: OrderSubmitAssemViewModel?, s2: String?, kind: Int) : this(kind, s, s2, model)

    constructor(s: String?, s2: String?, l: Long?, kind: Int) : this(kind, s, s2, l)

    /**
     * Target is cast with as for kinds 0 and 1, so a target of the wrong type throws
     * ClassCastException here rather than at construction.
     */
    override fun invoke(): Any? = when (kind) {
        // Returns the built message string; a null key, value or target is appended as "null".
        0 -> StringBuilderUtils.release(
            StringBuilderUtils.newBuilder()
                .append("addMethodPoint skip ")
                .append(key)
                .append(' ')
                .append(value)
                .append(": ")
                .append(target as Long?)
        )
        1 -> {
            val assem = target as OrderSubmitAssemViewModel
            // Only the exact key "place_order" triggers the withState callback; isSubmitting is
            // cleared whenever value is non-null, and setState runs in every case.
            if (key == "place_order") {
                assem.withState(OrderSubmitCallback4(assem, 264))
            }
            if (value != null) {
                assem.isSubmitting = false
            }
            assem.setState(StateFactory.getArr(268))
            Unit
        }
        2 -> {
            // Compares the nested "url" query parameters of both links after normalizing their query strings
            val aClass = key
            val bClass = value
            // Parse failures become null instead of throwing, so a bad link carries through to the
            // comparison as null.
            val firstUri = try { UriProtector.parse(aClass) } catch (e: Throwable) { null }
            val secondUri = try { UriProtector.parse(bClass) } catch (e: Throwable) { null }
            val firstNestedUrl = firstUri?.let {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "url")
            }
            val secondNestedUrl = secondUri?.let {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "url")
            }
            val firstNestedUri = try { UriProtector.parse(firstNestedUrl) } catch (e: Throwable) { null }
            val secondNestedUri = try { UriProtector.parse(secondNestedUrl) } catch (e: Throwable) { null }
            // If both nested URIs end up null, f1 and f2 are both null and the links count as
            // matching in either branch.
            val result = if (IncentiveSparkOptimization.getModel().reuseMatcherOptConfig.enableReuseMatcherOpt) {
                val mustCheckParams = IncentiveSparkOptimization.getModel().reuseMatcherOptConfig.reuseMatcherMustCheckParams
                val f1 = firstNestedUri?.let { QueryParamFilter.retainQueryParams(it, mustCheckParams) }
                val f2 = secondNestedUri?.let { QueryParamFilter.retainQueryParams(it, mustCheckParams) }
                f1 == f2
            } else {
                val params = ListUtils16.asList(arrayOf("device_id", "carrier_region"))
                val f1 = firstNestedUri?.let { QueryParamFilter.removeQueryParams(it, params) }
                val f2 = secondNestedUri?.let { QueryParamFilter.removeQueryParams(it, params) }
                f1 == f2
            }
            result
        }
        else -> null
    }

}
