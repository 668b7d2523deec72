/*
 * Queries product details for an IAPQueryRequest and reports start and result events to the
 * environment's event sink. The nested wrappers put LoadSkusValidator and QueryProductDetailsTask
 * innermost, then ChannelToIapProductMapper, with AddClientPayloadProcessor outermost receiving
 * env.getCache(). Unlike CommonSkuQueryTask it has no subscription query, order-API step or
 * InappProductMapper. Errors map through ProductResultCallbackHolder, defaulting to UNKNOWN_ERROR.
 */
package app.ui

import com.bytedance.iap.core.model.IAPProductDetail
import com.bytedance.iap.core.model.IAPQueryRequest

/**
 * 商品查询实现类
 */
class ProductQueryTask(private val billingClient: BillingClient, private val env: RuntimeEnv) :
    JsonRequestStep<IAPQueryRequest, List<IAPProductDetail>>(env.eventSink()) {
    override fun taskName(): String = "query"
    override val pipeline =
        ChainedStep(
            ChainedStep(
                MappedStep(
                    ChainedStep(
                        MappedStep(LoadSkusValidator()) { it },
                        QueryProductDetailsTask(
                            billingClient,
                            env.eventSink()
                        )
                    )
                ) { it },
                ChannelToIapProductMapper(
                    billingClient
                )
            ),
            AddClientPayloadProcessor(
                env.clientPayloadProvider(),
                env.getCache()
            )
        )

    override val defaultError = ErrorCodeHolder.UNKNOWN_ERROR
    override val errorMapper = ProductResultCallbackHolder(env.bizConfig())

    override fun onRequestStart(input: IAPQueryRequest) {
        env.eventSink() track (TrackedEvent(ProductInfoStartEvent) {
            onBeforeCall(input)
        })
    }

    override fun onRequestEnd(input: IAPQueryRequest, startTimeMs: Long, result: IapResult<*, *>) {
        // Results other than ProductSuccess or ProductFailure are not tracked, and startTimeMs is
        // passed only to the failure event.
        when (result) {
            is ProductSuccess -> env.eventSink() track (TrackedEvent(ProductInfoResultEvent) {
                onProductSuccess(input, result)
            })

            is ProductFailure -> env.eventSink() track (TrackedEvent(ProductInfoResultEvent) {
                onProductFailure(
                    input, result, startTimeMs
                )
            })
        }
    }
}
