package app.ui

import X._01yX
import X._038c
import X._0RIO
import X._0shS
import X._0sld
import X._0spi
import X._0srB

import android.os.SystemClock
import android.text.TextUtils

import app.lambdas.BillInfoFlowHandler
import app.lambdas.OrderPreloadErrorHandler
import Y.OrderPreloadHandler
import Y.PdpCallbackDispatcher

import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimSuccessEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.OrderSubmitApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddOnWriteImpressionRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckLawfulRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PollOrderStatusRequest
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcTransactionPbSwitch
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcTransactionRequestOpt
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class OrderStatus2 : CombinerBase() {

    @JvmField
    val repositoryDeps = RepositoryDeps()
    @JvmField
    var shouldRetry: Boolean? = null
    @JvmField
    var requestDisposable: _0shS? = null
    @JvmField
    var billInfoDisposable: _0shS? = null
    @JvmField
    var billInfoState: _038c<BillInfoResponse>? = null
    @JvmField
    var billInfoResult: _038c<out _0sld<BillInfoResponse>>? = null
    @JvmField
    var lastRequest: BillInfoRequest? = null
    @JvmField
    var orderStatusDisposable: _0shS? = null
    @JvmField
    val chunkRepoLazy: Lazy<OrderSummaryLogRunner> = lazy { OrderSummaryLogRunner() }
    @JvmField
    val billInfoMonitor = SwitchActionConsumer2()

    companion object {
        @JvmField
        val instances = hashMapOf<String, OrderStatus2>()

        @JvmStatic
        suspend fun sendAddOnWriteImpression(request: AddOnWriteImpressionRequest): Any? {
            return suspendCoroutine { c ->
                ApiFactory.retrofit.create(OrderSubmitApi::class.java)
                    .writeAddOnImpression(request)
                    .LJJZZI(_0spi.LIZ())
                    .LJJJLIIL(_0srB.LIZIZ())
                    .LIZJ(ContinuationObserver(c, 2))
            }
        }

        @JvmStatic
        fun checkOrderShop(request: BillInfoRequest) {
            if (request.getOrderShop() == null || request.getOrderShop().isEmpty()) {
                ErrorReporter.report(
                    ErrorCode4.ERR21,
                    RuntimeException("orderShop is null $request"),
                    PaymentTracker.scene
                )
            }
        }

        @JvmStatic
        suspend fun checkLawful(request: CheckLawfulRequest): Any? {
            return suspendCoroutine { c ->
                ApiFactory.retrofit.create(OrderSubmitApi::class.java).checkLawful(request)
                    .LJJZZI(_0spi.LIZ()).LJJJLIIL(_0srB.LIZIZ()).LIZJ(ContinuationObserver(c, 3))
            }
        }

        @JvmStatic
        suspend fun createOrder2(request: CreateOrderRequest, mock: String?): Any? {

            if (request.orderShop.isNullOrEmpty()) {
                ErrorReporter.report(ErrorCode4.ERR22,
                    RuntimeException("orderShop is null $request"), PaymentTracker.scene)
            }


            request.orderShop?.forEach { orderShopRequestParam ->
                orderShopRequestParam.createOrderSku?.forEach { orderSkuParam ->
                    orderSkuParam.entranceInfo?.let {
                        orderSkuParam.entranceInfo = ActionChainRepository.processEntranceInfo(null, it)
                    }
                }
            }


            return suspendCoroutine { c ->
                ApiFactory.retrofit.create(OrderSubmitApi::class.java)
                    .createOrder(
                        request,
                        ApiFactory.commonParams(request.bizType),
                        mock
                    ).LJJZZI(_0spi.LIZ()).LJJJLIIL(_0srB.LIZIZ()).LIZJ(ContinuationObserver(c, 4))
            }
        }

        @JvmStatic
        fun shouldAutoRetry(
            billInfoResponse: BillInfoResponse?,
            throwable: Throwable?
        ): Boolean {
            val enableAutoRetry = ConfigKeyProvider.getConfig().enableAutoRetry
            if (enableAutoRetry == null || enableAutoRetry) {
                val errorCodeList = ConfigKeyProvider.getConfig().errorCodeList ?: emptyList()
                if (errorCodeList.contains((billInfoResponse?.code).toString())) {
                    return true
                }
                if (throwable != null) {
                    val httpCode = ErrorCodeExtractor2.getHttpCode(throwable)?.toString()
                    val httpCodeList = ConfigKeyProvider.getConfig().httpCodeList ?: emptyList()
                    if (httpCodeList.contains(httpCode)) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun trackBillInfoResult(
            orderStatus2: OrderStatus2,
            query: HashMap<String, Any?>,
            billInfoResponse: BillInfoResponse?,
            shouldAutoRetry: Boolean,
            isFirstLoad: Boolean,
            from: Int? = null,
            flowType: Int? = null
        ) {
            val hasAddress: Int =
                if (billInfoResponse?.data?.shippingAddress?.shippingAddress != null) 1 else 0
            // 页面是否可展示："1" 或 "0"
            val pageStatus = Ref.ObjectRef<String>()
            pageStatus.element = when {
                billInfoResponse == null -> "0"
                billInfoResponse.isValid() && billInfoResponse.data != null
                        && billInfoResponse.data.exceptionUX == null -> "1"
                billInfoResponse.data?.exceptionUX?.renderPage == true -> "1"
                else -> "0"
            }
            val errorMessage = Ref.ObjectRef<String>()
            errorMessage.element = when {
                billInfoResponse == null -> "No internet connection"
                billInfoResponse.isValid() -> ""
                else -> billInfoResponse.code.toString()
            }
            if (query["previous_page"] is String
                && TextUtils.equals(query["previous_page"] as String, "product_detail")
            ) {
                var isMixProduct: Any = ""
                billInfoResponse?.data?.let {
                    BillInfoParamsBuilder.getPackedSku(it)?.extra?.get("mix_product_type")?.let { type ->
                        isMixProduct = type
                    }
                }
                query["is_mix_product"] = isMixProduct
            }
            val addBillHandler = AddBillHandler(
                flowType, orderStatus2, query, shouldAutoRetry, isFirstLoad,
                pageStatus, errorMessage, billInfoResponse, from, hasAddress
            )
            if (EcTransactionRequestOpt.isEnabled()
                && !EcTransactionRequestOpt.config.value.fixConcurrentModification
            ) {
                _01yX.LL.launch(_0RIO.LIZJ) {
                    addBillHandler()
                }
                return
            }
            addBillHandler()
        }

        @JvmStatic
        fun saveClientTemplate(billInfoResponse: BillInfoResponse?) {
            // 保存客户端模版
            val clientTemplate = billInfoResponse?.data?.settings?.clientTemplate
            if (clientTemplate != null) {
                OrderSubmitStore.kevaLazy.value.storeInt("order_submit", clientTemplate)
            }
        }
    }

    // 停止所有请求
    fun disposeRequests() {
        requestDisposable?.dispose()
        requestDisposable = null
        orderStatusDisposable?.dispose()
        orderStatusDisposable = null
        billInfoDisposable?.dispose()
        billInfoDisposable = null
    }

    fun removeInstance(tag: String) {
        instances.run {
            get(tag)?.disposeRequests()
            remove(tag)
        }
        getChunkRepo().run {
            chunkDisposable?.dispose()
            chunkDisposable = null
        }
    }

    /**
     * 请求订单页数据
     */
    suspend fun requestBillInfo(request: BillInfoRequest): BillInfoResponse? {
        requestDisposable?.dispose()

        request.appendEntranceInfo(null)

        return suspendCoroutine { c ->
            requestDisposable = getChunkRepo().request(request)
                .LJJZZI(_0spi.LIZ())
                .LJJLJ({
                    c.resume(it)
                }) {
                    c.resumeWithException(it)
                }
        }
    }

    suspend fun requestBillInfoChunkPb(request: BillInfoRequest): _0sld<BillInfoResponse> {

        request.appendEntranceInfo(null)

        return if (EcTransactionPbSwitch.config.value.ospEnableChunkPb) {
            getChunkRepo().run {
                chunkDisposable?.dispose()
                _0sld.LJIJI(ResultMapper4(
                    this,
                    request,
                    1
                ))
                    .LJJJLIIL(_0srB.LIZIZ())
                    .LJJIJ(ChunkPbMapper)
                    .LJJZZI(_0spi.LIZ())
            }
        } else {
            getChunkRepo().run {
                chunkDisposable?.dispose()
                _0sld.LJIJI(ResultMapper4(
                    this,
                    request,
                    0
                ))
                    .LJJJLIIL(_0srB.LIZIZ())
                    .LJJIJ(ChunkMapper)
                    .LJJZZI(_0spi.LIZ())
            }
        }
    }

    suspend fun requestBillInfoChunk(request: BillInfoRequest): _0sld<BillInfoResponse> {

        request.appendEntranceInfo(null)

        return if (EcTransactionPbSwitch.config.value.ospEnableChunkPb) {
            getChunkRepo().run {
                val startTime = System.currentTimeMillis()
                ModuleManager.chunkRequestStartTime = startTime
                val preChunkTime = Ref.LongRef()
                preChunkTime.element = System.currentTimeMillis()

                _0sld.LJIJI(ChunkObservable(
                    ApiFactory.retrofit.create(OrderSubmitApi::class.java)
                        .getBillInfoByChunkPb(request,
                            ApiFactory.commonParams(request.getBizType())
                        ),
                    repo = this,
                    preChunkTime = preChunkTime,
                    startTime = startTime,
                    request = request
                )).run {
                    LJJJLIIL(
                        if (ChunkSchedulerAb.isEnabled() &&
                            !OrderTrackingHelper.shouldParseInBackground(request = request)
                        ) _0spi.LIZ()
                        else _0srB.LIZIZ()
                    ).LJJIJ(PdpCallbackDispatcher(
                        request,
                        this@OrderStatus2.getChunkRepo(),
                        4
                    )).LJJZZI(_0spi.LIZ())
                }
            }
        } else {
            getChunkRepo().run {
                val startTime = System.currentTimeMillis()
                ModuleManager.chunkRequestStartTime = startTime
                val preChunkTime = Ref.LongRef()
                preChunkTime.element = System.currentTimeMillis()

                _0sld.LJIJI(ChunkObservable2(
                    ApiFactory.retrofit.create(OrderSubmitApi::class.java)
                        .getBillInfoByChunk(request,
                            ApiFactory.commonParams(request.getBizType())),
                    repo = this,
                    preChunkTime = preChunkTime,
                    startTime = startTime,
                    request = request
                )).run {
                    LJJJLIIL(
                        if (ChunkSchedulerAb.isEnabled() &&
                            !OrderTrackingHelper.shouldParseInBackground(request = request)
                        ) _0spi.LIZ()
                        else _0srB.LIZIZ()
                    ).LJJIJ(PdpCallbackDispatcher(
                        request,
                        this@OrderStatus2.getChunkRepo(),
                        5
                    )).LJJZZI(_0spi.LIZ())
                }
            }
        }
    }

    fun getChunkRepo() = chunkRepoLazy.value


    /**
     * 轮巡订单状态
     */
    suspend fun pollOrderStatus2(request: PollOrderStatusRequest): OrderStatusResponse {
        orderStatusDisposable?.dispose()
        orderStatusDisposable = null
        return suspendCoroutine { c ->
            orderStatusDisposable = ApiFactory.retrofit.create(OrderSubmitApi::class.java)
                .pollOrderStatus(request, ApiFactory.commonParams(request.bizType)).LJJZZI(_0spi.LIZ())
                .LJJJLIIL(_0srB.LIZIZ())
                .LJJLJ({
                    c.resume(it)
                }) {
                    c.resumeWithException(it)
                }
        }

    }

    /**
     * 预加载订单页数据 接口
     */
    suspend fun requestPreloadBillInfo(
        preloadCart: PreloadCartExtraInfo,
        preloadType: PreloadType4,
        pdpEnterTrack: PdpEnterTrack,
        request: BaseBillInfoRequest?,
        listener: SearchCallback4?,
        click: ArgumentFragment,
        loadFrom: Int?
    ): BillInfoResponse? {
        billInfoDisposable?.dispose()

        return suspendCoroutine { c ->
            if (request is PreloadBillInfoRequest) {
                ModuleManager.preloadRequestStartTime = System.currentTimeMillis()
                // 确保仓库已初始化
                getChunkRepo()
                billInfoDisposable =
                    ApiFactory.retrofit.create(OrderSubmitApi::class.java).getPreloadBillInfo(request)
                        .LJJJLIIL(_0srB.LIZIZ()).LJJZZI(_0spi.LIZ())
                        .LJJIIJ(CardHandler2(request, loadFrom, 0))
                        .LJJLJ(
                            OrderPreloadHandler(
                                preloadType, preloadCart, pdpEnterTrack, click,
                                request, loadFrom, this, listener, c, 0
                            ),
                            OrderPreloadErrorHandler(
                                preloadCart, preloadType, pdpEnterTrack, request,
                                listener, click, loadFrom, c, 0
                            )
                        )
            } else if (request is BillInfoRequest) {
                ModuleManager.preloadRequestStartTime = System.currentTimeMillis()
                // 确保仓库已初始化
                getChunkRepo()
                billInfoDisposable = ApiFactory.retrofit.create(OrderSubmitApi::class.java)
                    .getBillInfo(request).LJJJLIIL(_0srB.LIZIZ()).LJJZZI(_0spi.LIZ())
                    .LJJIIJ(CardHandler2(request, loadFrom, 1))
                    .LJJLJ(
                        OrderPreloadHandler(
                            preloadType, preloadCart, pdpEnterTrack, click,
                            request, loadFrom, this, listener, c, 1
                        ),
                        OrderPreloadErrorHandler(
                            preloadCart, preloadType, pdpEnterTrack, request,
                            listener, click, loadFrom, c, 1
                        )
                    )
            }
        }
    }

    suspend fun fetchBillInfoSafely(
        request: BillInfoRequest,
        preRequest: (() -> Unit)?,
        onFailed: (Throwable) -> Unit
    ): BillInfoResponse? {
        return try {
            preRequest?.invoke()
            requestBillInfo(request)
        } catch (ex: Throwable) {
            onFailed.invoke(ex)
            null
        }
    }

    suspend fun fetchBillInfoChunk(
        request: BillInfoRequest,
        isChunkPb: Boolean,
        onFailed: (Throwable) -> Unit
    ): _0sld<BillInfoResponse>? {
        return try {
            if (isChunkPb) requestBillInfoChunkPb(request) else requestBillInfoChunk(request)
        } catch (ex: Throwable) {
            onFailed.invoke(ex)
            null
        }
    }

    /**
     * 加载账单数据
     */
    suspend fun loadBillInfo(
        request: BillInfoRequest,
        isFirstLoad: Boolean,
        query: HashMap<String, Any?>,
        hasLegoInfo: Boolean,
        from: Int?,
        onFailed: ((Throwable) -> Unit)?
    ): BillInfoResponse? {

        shouldRetry = null

        checkOrderShop(request)
        lastRequest = request

        var err: Throwable? = null

        BackgroundTasks.post(AFwS247S0000000_18.`get$arr$`(489))

        PaymentTracker.loadStartTime = SystemClock.elapsedRealtime()
        PaymentTracker.onLoadStart(BillInfoParams.parse(query), query, hasLegoInfo)

        if (isFirstLoad) {
            ModuleManager.billInfoLoadStartTime = System.currentTimeMillis()
            PaymentTracker.setLoadType(0)
        } else {
            PaymentTracker.setLoadType(1)
        }
        request.setBizType(query["biz_type"]?.toString())

        // 后台任务需读取最终结果，故以共享引用保存
        val responseRef = Ref.ObjectRef<BillInfoResponse?>()
        responseRef.element = fetchBillInfoSafely(request,
            null
        ) {
            err = it
        }
        // 命中 10007110 且开关开启时重试一次
        if (responseRef.element?.code == 10007110 &&
            AbManager.getInstance().getIntValue(31744, 0, "ecom_billinfo_updatetoken", true) == 1
        ) {
            responseRef.element = fetchBillInfoSafely(request,
                AFwS195S0000000_18.`get$arr$`(574)
            ) {
                err = it
            }

            try {
                val isCodeOk = responseRef.element?.isCodeOK() ?: false
                val service: IECommerceHostService?
                if (MonsterPluginSwitch.isEnabled()) {
                    ServiceLocator.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                    ServiceLoadMonitor.report(
                        elapsedRealtime, 1, IAccountDependencyService::class.java.name,
                        service?.javaClass?.name, service != null
                    )
                } else {
                    ServiceLocator.ensureInit()
                    service = ServiceLocator.serviceManager.getService(IAccountDependencyService::class.java)
                }
                val userId = (service as IAccountDependencyService).getUserId()
                val code = (responseRef.element?.code).toString()
                BillInfoRequestEvent(isCodeOk, userId, code).send()
            } catch (ignore: Throwable) {
            }
        }

        PaymentTracker.loadDuration = SystemClock.elapsedRealtime() - PaymentTracker.loadStartTime
        if (isFirstLoad) {
            ModuleManager.billInfoLoadEndTime = System.currentTimeMillis()
        }

        val billInfoResponse = responseRef.element

        billInfoResponse?.data?.run {
            val isAwemeEcPrimeUser = isAwemeEcPrimeUser()
            val passportAb = passportAb()
            val orderCost = getOrderCost()

            PaymentTracker.logOrderCost(
                orderCost.second,
                passportAb,
                orderCost.first.getOrNull(0) ?: "",
                orderCost.first.getOrNull(1) ?: "",
                isAwemeEcPrimeUser,
                orderCost.first.getOrNull(2) ?: ""
            )


            autoVouchers?.let { vouchers ->
                val couponClaimSuccessEvent = CouponClaimSuccessEvent(
                    JsonUtils3.toJson(
                        vouchers
                    )
                )
                EventCenter2.getInstance().sendEvent(
                    "ec_vouchers_claim_success_event",
                    JsonUtils3.toJson(couponClaimSuccessEvent)
                )
            }
        }


        val autoRetry = shouldAutoRetry(billInfoResponse, err)
        if (autoRetry) {
            shouldRetry = true
        }

        trackBillInfoResult(this, query, billInfoResponse, autoRetry || hasLegoInfo, isFirstLoad, from)


        PaymentTracker.logLoadResult(billInfoResponse, isFirstLoad, err?.message)

        BackgroundTasks.post(AwS377S0200000_18(responseRef, request, 143))

        saveClientTemplate(billInfoResponse)


        err?.let { onFailed?.invoke(it) }

        return billInfoResponse

    }


    /**
     * 加载账单数据，以数据流的方式返回
     */
    suspend fun loadBillInfoFlow(
        request: BillInfoRequest,
        isFirstLoad: Boolean,
        query: HashMap<String, Any?>,
        hasLegoInfo: Boolean,
        isChunkPb: Boolean,
        from: Int?
    ): _0sld<BillInfoResponse>? {

        shouldRetry = null
        val responseRef = Ref.ObjectRef<BillInfoResponse?>()

        checkOrderShop(request)

        BackgroundTasks.post(AFwS247S0000000_18.`get$arr$`(490))

        PaymentTracker.loadStartTime = SystemClock.elapsedRealtime()
        PaymentTracker.onLoadStart(BillInfoParams.parse(query), query, hasLegoInfo)

        if (isFirstLoad) {
            ModuleManager.billInfoLoadStartTime = System.currentTimeMillis()
            PaymentTracker.setLoadType(0)
        } else {
            PaymentTracker.setLoadType(1)
        }
        request.setBizType(query["biz_type"]?.toString())

        request.setFirstLoad(isFirstLoad)
        val errRef = Ref.ObjectRef<Throwable?>()
        val billInfoFlow = fetchBillInfoChunk(request, isChunkPb) {
            errRef.element = it
        }

        return billInfoFlow?.LJJIJ(
            LoadHandler(
                responseRef,
                isFirstLoad,
                hasLegoInfo,
                this@OrderStatus2,
                query,
                from,
                errRef,
                request
            )
        )?.LJJIIZI(
            BillInfoFlowHandler(
                this,
                responseRef,
                hasLegoInfo,
                query, isFirstLoad, from,
                0
            )
        )?.LJJII(ResultUtils)
            ?.LJJJJLL(ResponseRefAction(responseRef, 7))
    }

    suspend fun loadMiniBillInfoFlow(
        request: BillInfoRequest,
        isFirstLoad: Boolean,
        query: HashMap<String, Any?>,
        hasLegoInfo: Boolean,
        isChunkPb: Boolean
    ): _0sld<BillInfoResponse>? {
        shouldRetry = null
        val responseRef = Ref.ObjectRef<BillInfoResponse?>()

        checkOrderShop(request)

        billInfoMonitor.loadStartTime = SystemClock.elapsedRealtime()
        billInfoMonitor.onLoadStart(BillInfoParams.parse(query), query, hasLegoInfo)

        if (isFirstLoad) {
            billInfoMonitor.setLoadType(0)
        } else {
            billInfoMonitor.setLoadType(1)
        }
        request.setBizType(query["biz_type"]?.toString())

        request.setFirstLoad(isFirstLoad)
        val errRef = Ref.ObjectRef<Throwable?>()
        val billInfoFlow = fetchBillInfoChunk(request, isChunkPb) {
            errRef.element = it
        }

        return billInfoFlow?.LJJIJ(
            BillInfoFlowHandler(responseRef, this, hasLegoInfo, query, isFirstLoad, errRef, 1)
        )?.LJJIIZI(
            MiniLoadHandler(hasLegoInfo, this, responseRef, query, isFirstLoad)
        )
    }

    /**
     * 进页面加载账单数据
     */
    suspend fun loadBillInfoDirectSafely(
        request: BillInfoRequest,
        isFirstLoad: Boolean,
        query: HashMap<String, Any?>,
        hasLegoInfo: Boolean,
        onFailed: ((Throwable) -> Unit)?
    ): BillInfoResponse? {
        shouldRetry = null

        var billInfoResponse: BillInfoResponse?

        checkOrderShop(request)
        lastRequest = request

        var err: Throwable? = null


        billInfoMonitor.run {
            loadStartTime = SystemClock.elapsedRealtime()
            onLoadStart(BillInfoParams.parse(query), query, hasLegoInfo)
            setLoadType(
                if (isFirstLoad) 0
                else 1
            )
        }
        request.setBizType(query["biz_type"]?.toString())
        billInfoResponse = fetchBillInfoSafely(request,
            null
        ) {
            err = it
        }
        // 命中 10007110 且开关开启时重试一次
        if (billInfoResponse?.code == 10007110 &&
            AbManager.getInstance().getIntValue(31744, 0, "ecom_billinfo_updatetoken", true) == 1
        ) {
            billInfoResponse = fetchBillInfoSafely(request,
                AFwS195S0000000_18.`get$arr$`(573)
            ) {
                err = it
            }

            try {
                val isCodeOk = billInfoResponse?.isCodeOK() ?: false
                val service: IECommerceHostService?
                if (MonsterPluginSwitch.isEnabled()) {
                    ServiceLocator.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                    ServiceLoadMonitor.report(
                        elapsedRealtime, 1, IAccountDependencyService::class.java.name,
                        service?.javaClass?.name, service != null
                    )
                } else {
                    ServiceLocator.ensureInit()
                    service = ServiceLocator.serviceManager.getService(IAccountDependencyService::class.java)
                }
                val userId = (service as IAccountDependencyService).getUserId()
                val code = (billInfoResponse?.code).toString()
                BillInfoRequestEvent(isCodeOk, userId, code).send()
            } catch (ignore: Throwable) {
            }
        }

        billInfoMonitor.loadDuration =
            (SystemClock.elapsedRealtime() - billInfoMonitor.loadStartTime)

        billInfoResponse?.data?.run {
            val isAwemeEcPrimeUser = isAwemeEcPrimeUser()
            val passportAb = passportAb()
            val orderCost = getOrderCost()

            billInfoMonitor.logOrderCost(
                orderCost.second,
                passportAb,
                orderCost.first.getOrNull(0) ?: "",
                orderCost.first.getOrNull(1) ?: "",
                isAwemeEcPrimeUser,
                orderCost.first.getOrNull(2) ?: ""
            )


            autoVouchers?.let { vouchers ->
                val couponClaimSuccessEvent = CouponClaimSuccessEvent(
                    JsonUtils3.toJson(
                        vouchers
                    )
                )
                EventCenter2.getInstance().sendEvent(
                    "ec_vouchers_claim_success_event",
                    JsonUtils3.toJson(couponClaimSuccessEvent)
                )
            }
        }


        val autoRetry = shouldAutoRetry(billInfoResponse, err)
        if (autoRetry) {
            shouldRetry = true
        }

        trackBillInfoResult(
            this, query, billInfoResponse, autoRetry || hasLegoInfo, isFirstLoad,
            flowType = SubmitFlowType.MINI_FLOW.value
        )

        billInfoMonitor.logLoadResult(billInfoResponse, isFirstLoad, err?.message)

        saveClientTemplate(billInfoResponse)


        err?.let { onFailed?.invoke(it) }

        return billInfoResponse

    }

    suspend fun preloadBillInfo(
        tapType: PreloadBillInfoRequest, cartSource: ArgumentFragment, orderId: Int?, spmA3: PreloadCartExtraInfo, quantity: PdpEnterTrack, screenType: PreloadType4
    ): BillInfoResponse? {
        //预加载
        val billInfoResponse: BillInfoResponse?
        return try {
            billInfoResponse = requestPreloadBillInfo(
                spmA3,
                screenType,
                quantity,
                tapType,
                null,
                cartSource,
                orderId
            )
            billInfoResponse
        } catch (e: Throwable) {
            ErrorReporter.report(
                ErrorCode4.ERR23,
                RuntimeException("tryPreloadBillInfo excetpion: ${e.message}"),
                PaymentTracker.scene
            )
            null
        }
    }
}
