/*
 * Entry point for IAP calls. Each public operation first calls precheck, which, while
 * paymentLock's flag is set, reports a NotInitialized event and returns a failed state with
 * INTERNAL_ERROR. Otherwise the call goes to a step engine, and ResultConverter.toResult converts
 * that engine's result. Five of the call paths use engines built once and cached in lazy holders.
 * Payment instead builds a new PaymentEngineBridge per call, and it is the only factory given
 * paymentLock and the token provider. flushPending runs precheckStep and then clears the flag.
 */
package app.ui

import com.bytedance.iap.core.model.IAPExternalPaymentRequest
import com.bytedance.iap.core.model.IAPProductDetail
import com.bytedance.iap.core.model.IAPQueryRequest

/**
 * IAP 支付管理器，负责支付、查询及各类预检流程
 */
class IapPaymentManager(
    lifecycleManager: LifecycleManager,
    orderQueryManager: OrderQueryManager,
    channelManager: IapChannel,
    purchaseTokenProvider: PurchaseTokenListener?
) : IapService2 {

    val runtimeEnv = lifecycleManager
    val channel = channelManager
    /**
     * Its lockFlag is read by precheck and flushPending and is also passed into every
     * PaymentEngineBridge that paymentStep creates.
     */
    val paymentLock = IapState(0)

    val precheckStep = PaymentEngineImpl(
        channel,
        runtimeEnv.channelConfig,
        runtimeEnv.clientInfo,
        runtimeEnv.appInfo
    )

    // 各步骤的工厂，每次调用创建新实例
    val queryStep = { ProductQueryEngine(channelManager, lifecycleManager) }
    val queryStepSecondary = { ProductQueryStep(channelManager, lifecycleManager, orderQueryManager) }
    val externalPayStep = { ExternalPaymentCheckEngine(channelManager, lifecycleManager) }
    val payStep = { PaymentExecutionStep(channelManager, lifecycleManager, orderQueryManager) }
    val envStep = { EnvironmentSwitchEngine(channelManager, lifecycleManager) }
    val paymentStep = {
        PaymentEngineBridge(
            channelManager, orderQueryManager, lifecycleManager, paymentLock, purchaseTokenProvider
        )
    }

    // 首次使用时通过对应工厂创建并缓存
    val envLazy = lazy { envStep() }
    val subLazy = lazy { payStep() }
    val queryLazy = lazy { queryStep() }
    val queryCommonLazy = lazy { queryStepSecondary() }
    val externalPayLazy = lazy { externalPayStep() }

    // 处于锁定状态时上报事件并拦截本次调用
    fun precheck(eventName: String, param: String): Boolean {
        // True means the call is blocked, and every caller turns true into a failure, so inverting
        // this return would let calls run while locked.
        if (paymentLock.lockFlag.get()) {
            runtimeEnv.resultCallback.onResult(
                EventResult(EventParams.NotInitialized) { "$eventName，param: $param" }
            )
            return true
        }
        return false
    }

    override suspend fun subPrecheck(request: SubPrecheckRequest): BaseState6<List<SubEntitleResult>> {
        if (precheck("subPrecheck", request.fromUserId)) return FailedState(BillingException.INTERNAL_ERROR)
        return ResultConverter.toResult(subLazy.value.executeWithTiming(request))
    }

    override suspend fun queryCommon(request: IAPQueryRequest): BaseState6<List<IAPProductDetail>> {
        if (precheck("queryCommon", request.merchantId)) return FailedState(BillingException.INTERNAL_ERROR)
        return ResultConverter.toResult(queryCommonLazy.value.execute(request))
    }

    override suspend fun checkExternalPayment(request: IAPExternalPaymentRequest): BaseState6<Unit> {
        if (precheck("checkExternalPayment", request.merchantId)) return FailedState(BillingException.INTERNAL_ERROR)
        return ResultConverter.toResult(externalPayLazy.value.executeWithTiming(request))
    }

    override suspend fun payment(input: PaymentInput): BaseState6<PaymentMarker2> {
        // The event param is an empty string because no field of the payment input is reported.
        if (precheck("payment", "")) return FailedState(BillingException.INTERNAL_ERROR)
        // paymentStep() is invoked here, not held in a lazy, so each payment gets its own
        // PaymentEngineBridge.
        return ResultConverter.toResult(paymentStep().execute(input))
    }

    override suspend fun setEnvironment(s: String): BaseState6<Unit> {
        if (precheck("envPrecheck", s)) return FailedState(BillingException.INTERNAL_ERROR)
        return ResultConverter.toResult(envLazy.value.executeWithTiming(s))
    }

    override suspend fun queryAllProducts(request: IAPQueryRequest): BaseState6<List<IAPProductDetail>> {
        if (precheck("query", request.merchantId)) return FailedState(BillingException.INTERNAL_ERROR)
        return ResultConverter.toResult(queryLazy.value.execute(request))
    }

    suspend fun flushPending() {
        if (paymentLock.lockFlag.get()) {
            // The flag is cleared only after execute returns, and its result is not inspected, so
            // the flag is cleared whatever it returns; if execute throws, the lock stays set.
            precheckStep.execute(Unit)
            paymentLock.lockFlag.set(false)
        }
    }
}
