/*
 * Queries product details for an IAPQueryRequest through a composed pipeline and reports start and
 * result events to the environment's event sink. The nested ChainedStep and MappedStep wrappers
 * put LoadSkusValidator innermost. Next come QuerySubscriptionsAction, then JsonSerializer2 with
 * the order API, then a ZipInputStep around QueryProductDetailsTask. InappProductMapper and
 * ChannelToIapProductMapper follow, with AddClientPayloadProcessor outermost. The subscription
 * query and the payload processor both receive env.getCache(). Errors map through
 * ProductResultCallbackHolder, defaulting to UNKNOWN_ERROR.
 */
package app.ui

import com.bytedance.iap.core.model.IAPProductDetail
import com.bytedance.iap.core.model.IAPQueryRequest

/**
 * 商品查询实现类
 */
class CommonSkuQueryTask(private val billingClient: BillingClient, private val env: RuntimeEnv, orderApi: OrderApi) :
    JsonRequestStep<IAPQueryRequest, List<IAPProductDetail>>(env.eventSink()) {
    /**
     * Name this request reports under, distinct from the "query" name used by ProductQueryTask.
     */
    override fun taskName(): String = "common_sku"
    override val pipeline =
        ChainedStep(
            ChainedStep(
                MappedStep(
                    ChainedStep(
                        ChainedStep(
                            ChainedStep(
                                MappedStep(LoadSkusValidator()) { it },
                                QuerySubscriptionsAction(
                                    billingClient,
                                    env.eventSink(),
                                    env.getCache()
                                )
                            ).withInput { it },
                            DelegatingStep(JsonSerializer2(orderApi, env.eventSink()))
                        ).withInput { it },
                        ZipInputStep(QueryProductDetailsTask(billingClient, env.eventSink()))
                    ),
                    InappProductMapper()
                ),
                ChannelToIapProductMapper(billingClient)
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
        // Only ProductSuccess and ProductFailure produce a result event; any other result goes
        // untracked, and only the failure event receives startTimeMs.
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
