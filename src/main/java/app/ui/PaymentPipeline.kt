/*
 * Runs a purchase: it validates the input and creates an order, then takes either the regular
 * billing flow or an external payment flow, and maps the outcome to a PaymentResult. The regular
 * flow takes the payment lock and launches billing with retries. It stores the purchase token
 * through the listener and unlocks. It then uploads the token and verifies the order, each with
 * its own retry policy. Last, it reports success and hands consumption to BackgroundFollowUpStep.
 * Failures around order creation and payment go to report steps built on
 * ProductResultCallbackHolder. The lock taken by PaymentLockCheck is released both inside the
 * regular flow and in errorMapper.
 */
package app.ui

import org.json.JSONObject

/**
 * 商品支付实现类
 */
class PaymentPipeline(
    billingClient: BillingClient,
    orderApi: OrderApi,
    env: RuntimeEnv,
    paymentLockProvider: PaymentLockProvider, // 支付锁定
    private val listener: PurchaseTokenListener
) : JsonRequestStep<PaymentInput, PaymentResult>(env.eventSink()) {
    override fun taskName(): String = "payment"

    //主流程
    override val pipeline = run {
        val externalPaymentFlow = ChainedStep(
            ChainedStep(
                ChainedStep(
                    MappedStep(NoOpTransform()) { it },
                    CheckExternalPaymentAction(billingClient, env, env.eventSink())
                ).withInput { it },
                ExternalPaymentStep(billingClient, env)
            ),
            ListenToActivityUpdateAction(env)
        )
        // UnlockPaymentStep sits right after the retried purchase, so token upload and order
        // verification run with the lock already released.
        val paymentFlow = ChainedStep(
            ChainedStep(
                ChainedStep(
                    ChainedStep(
                        ChainedStep(
                            PaymentLockCheck(env.eventSink(), billingClient, paymentLockProvider),
                            PaymentContext(billingClient, env)
                        ),
                        RetryStep(
                            ChainedStep(
                                ChainedStep(
                                    PaymentFlowLauncher(billingClient, env),
                                    ListenToPaymentUpdateAction(billingClient, env)
                                ),
                                PurchaseTokenStoreAction(listener)
                            ),
                            PaymentResultRetryPolicy()
                        )
                    ),
                    UnlockPaymentStep<PurchaseSuccess>(paymentLockProvider)
                ),
                RetryStep(UploadTokenStep(orderApi, env), OrderRetryPolicy(0.0, 3))
            ),
            RetryStep(VerifyOrderStep(orderApi, env), OrderRetryPolicy(0.5, 1))
        )
        val paymentFailReport = ChainedStep(
            ZipInputStep(
                ChainedStep(
                    MappedStep(NoOpTransform()) { it },
                    ProductResultCallbackHolder(env.bizConfig())
                )
            ),
            ReportOrderFailAction(billingClient, env)
        )
        val reportedPayment = ChainedStep(
            ChainedStep(NoOpTransform(), FallbackStep(paymentFailReport, paymentFlow)),
            ReportOrderSuccessAction(billingClient, env)
        )
        val consumedPayment = BackgroundFollowUpStep(
            reportedPayment,
            ScopedLauncher.dispatcher,
            ConsumePurchaseAction(billingClient, env)
        )
        //参数校验
        val orderCreation = ChainedStep(
            ChainedStep(PaymentInputValidator(), BizTrackingPrefixProcessor(env.bizConfig())),
            OrderCreator(billingClient, env, orderApi)
        )
        val paymentSwitch = PaymentActionSwitch(consumedPayment, externalPaymentFlow)
        // Same shape as paymentFailReport but ends in ReportOrderFailStep; it is paired with
        // paymentSwitch through FallbackStep below.
        val orderFailReport = ChainedStep(
            ZipInputStep(
                ChainedStep(
                    MappedStep(NoOpTransform()) { it },
                    ProductResultCallbackHolder(env.bizConfig())
                )
            ),
            ReportOrderFailStep(billingClient, env)
        )
        ChainedStep(
            ChainedStep(
                ChainedStep(orderCreation, FallbackStep(orderFailReport, paymentSwitch)),
                ReportVerifiedOrderAction(billingClient, env)
            ),
            PaymentResultMapper()
        )
    }

    /**
     * Unlocking before error mapping frees the lock when a failure escapes the pipeline before the
     * in-flow UnlockPaymentStep is reached.
     */
    override val errorMapper =
        ChainedStep(UnlockPaymentStep<Any>(paymentLockProvider), ProductResultCallbackHolder(env.bizConfig()))

    override val defaultError = ErrorCodeHolder.UNKNOWN_ERROR

    override fun serializeInput(input: PaymentInput): String {
        val json = JSONObject()
        json.put("user_id", input.userId)
        // user_id is always written; PayRequest2 adds its payload, BizOrderPayload adds activity
        // as merchant_id plus merchant_order_id, and any other subtype adds nothing.
        when (input) {
            is PayRequest2 -> json.put("payload", input.payload)
            is BizOrderPayload -> {
                json.put("merchant_id", input.activity)
                json.put("merchant_order_id", input.merchantOrderId)
            }
        }
        return json.toJsonString()
    }

    override fun resultStatus(result: PaymentResult): String {
        // Used as an expression, this when must cover every PaymentResult case, so a new result
        // type will not compile until it gets a status string.
        return when (result) {
            is PurchaseSuccess -> "SUCCESS"
            NoopRequestHandler -> "PENDING"
            NoopPaymentHandler -> "CANCELLED"
        }
    }

    override suspend fun execute(input: PaymentInput): IapResult<PaymentResult, ErrorHolder<ErrorCodeHolder>> {
        val executed = super.execute(input)
        executed.toResult()
        // The listener is notified whenever super.execute returns, whether the result is a success
        // or a failure.
        listener.onPurchaseToken()
        return executed
    }
}
