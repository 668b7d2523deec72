/*
 * Handles the outcome of polling an order's payment, run against the current order-submit state.
 * Each call first builds tracking parameters, posts an ECommerceTask and resolves the application
 * dependency service to get an application context, then branches on pollStatus. On success it
 * notifies the mall perf tracker and posts a MallTask. It then either routes through a campaign
 * event, a pay-to-mall page or a middle page when a PayResultEvent exists, or passes the
 * CommonPayResultEvent fields to PaymentTimer.handleH5Pay, and finishes with tracking and a
 * view-model state update. Failure, and timeout when a setting is off, go to
 * viewModel.handlePollFailure; otherwise timeout launches an overtime task on the main dispatcher.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor.CommonPayResultEvent
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor.PayResultEvent
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.ECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.ecug.MallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.OrderCreateEvent
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IECUgPayToMallDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecug.IMallLandingPerfTrackerDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AwS21S1400000_18

/**
 * Holds every input the poll outcome needs and acts as a one-argument function over
 * OrderSubmitState, so it can be passed where such a callback is taken. Which fields are read
 * depends on pollStatus: payResultEvent, payUrl and commonPayResultEvent are read only under
 * POLL_SUCCESS, while sourceUrl, exceptionUx and paymentTrackContext feed the order task and,
 * except paymentTrackContext, the failure handling.
 */
class PollResultHandler(
    val viewModel: OrderSubmitAssemViewModel,
    val pollStatus: PollStatus,
    val payResultEvent: PayResultEvent?,
    val payUrl: String,
    val commonPayResultEvent: CommonPayResultEvent?,
    val exceptionUx: ExceptionUX?,
    val sourceUrl: String?,
    val paymentTrackContext: PaymentTrackContext?
) : Function1<OrderSubmitState, Unit> {
    /**
     * Payment info comes from the state passed in, while bill, params, flags and payOrder come
     * from viewModel, so both must describe the same order.
     */
    override fun invoke(state: OrderSubmitState) {
        val total = viewModel.billInfo?.summary?.total
        // The result is a pair whose first and second elements are cast to nullable Boolean as the
        // need-pay and buy-now flags; a non-Boolean element would make the cast throw.
        val result = PaymentTracker.handleOrderCreateFlowSuccess(state.paymentInfo, viewModel.getPaymentMethods())
        // The flags feed buildEventParams below, where missing entrance info, price, payment type
        // name and previous page become empty strings, and buttonPopTips and resendFlag become 1
        // when true and 0 when false.
        val needPay = result.first as Boolean?
        val isBuyNow = result.second as Boolean?
        val eventParams = OrderSubmitEventParams.buildEventParams(
            viewModel.params?.get("entrance_info") as? String ?: "",
            total?.getPriceVal() ?: "",
            state.paymentInfo?.paymentMethod?.typeName ?: "",
            needPay,
            isBuyNow,
            viewModel.params?.get("previous_page") as? String ?: "",
            if (viewModel.buttonPopTips) 1 else 0,
            if (viewModel.resendFlag) 1 else 0,
            viewModel.getTrackExtra()
        )
        // The order task is posted before any status branch, so it runs for success, failure,
        // cancel and timeout alike.
        val orderTask = ECommerceTask()
        orderTask.inTaskCallback(AwS21S1400000_18(sourceUrl, paymentTrackContext, viewModel, state, exceptionUx, 2))
        orderTask.post(false)

        // Service lookup: loaded through the monster plugin when enabled, otherwise from the registry
        val applicationService: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            // ensureInitialized runs before either lookup path, so the registry is ready whichever
            // branch is taken.
            ServiceRegistry.ensureInitialized()
            // The start time is taken before the service is created so reportLoad receives both
            // the start and whether a service came back.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            applicationService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.reportLoad(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                applicationService?.javaClass?.name,
                applicationService != null
            )
        } else {
            ServiceRegistry.ensureInitialized()
            applicationService = ServiceRegistry.serviceManager.getService(IApplicationDependencyService::class.java)
        }
        // A null lookup result makes this cast throw, so every status needs the application
        // dependency service to be available.
        val applicationContext = (applicationService as IApplicationDependencyService).applicationContext

        when (pollStatus) {
            PollStatus.POLL_SUCCESS -> {
                // Resolved the same way as the application service, then told of a mall entry with
                // source "order_pay_success" before any navigation starts.
                val mallPerfService: IECommerceHostService?
                if (MonsterPluginSwitch.isEnabled()) {
                    ServiceRegistry.ensureInitialized()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    mallPerfService = MallLandingPerfTrackerDependencyService.createIMallLandingPerfTrackerDependencyServicebyMonsterPlugin(false)
                    ServiceLoadMonitor.reportLoad(
                        elapsedRealtime,
                        1,
                        IMallLandingPerfTrackerDependencyService::class.java.name,
                        mallPerfService?.javaClass?.name,
                        mallPerfService != null
                    )
                } else {
                    ServiceRegistry.ensureInitialized()
                    mallPerfService = ServiceRegistry.serviceManager.getService(IMallLandingPerfTrackerDependencyService::class.java)
                }
                (mallPerfService as IMallLandingPerfTrackerDependencyService).onClickMallEntry("order_pay_success", null)
                val mallTask = MallTask()
                // The mall task carries the same eventParams built at the top of invoke.
                mallTask.inTaskCallback(CreateOrderState(eventParams, 186))
                mallTask.post(false)
                // A PayResultEvent selects the native routing below; without one the H5 path in
                // the else branch runs.
                if (payResultEvent != null) {
                    val queryParams = PayReporter.buildPayResultQueryParams(viewModel.trackParams, viewModel.billInfo)
                    // When buildPayResultQueryParams returns null, newUrl is payUrl unchanged;
                    // otherwise its pairs are appended as query parameters to the parsed payUrl.
                    val newUrl = queryParams?.let { UriUtils.appendQueryParameters(UriProtector.parse(payUrl), *it) }?.toString()
                        ?: payUrl
                    // The safe cast yields null when the key is absent or its value is not a
                    // String.
                    val sourcePageType = viewModel.params?.get("source_page_type") as? String

                    // The URL is parsed lazily, only when a value is missing from the event
                    var cachedUri: Uri? = null
                    // Parsing happens at most once while it succeeds; a null parse leaves the
                    // cache empty, so the next call parses again.
                    fun parsedUri(): Uri? {
                        if (cachedUri == null) cachedUri = UriProtector.parse(newUrl)
                        return cachedUri
                    }

                    // Each of the four values prefers the event field and only falls back to
                    // newUrl; for example, a null mallAb with shop_tab_ab=3 in the URL gives 3,
                    // and a non-numeric value gives null.
                    var mallAb: Int? = payResultEvent.mallAb
                    if (mallAb == null) {
                        val uri = parsedUri()
                        mallAb = if (uri != null) ECHttpUtils.getQueryParameter(uri, "shop_tab_ab")?.let { LongParser.parseIntOrNull(it) } else null
                    }

                    var mallTab: Any? = payResultEvent.mallTab
                    if (mallTab == null) {
                        val uri = parsedUri()
                        mallTab = if (uri != null) ECHttpUtils.getQueryParameter(uri, "pay_to_mall_tab") else null
                    }

                    var mallSource: Any? = payResultEvent.mallSource
                    if (mallSource == null) {
                        val uri = parsedUri()
                        mallSource = if (uri != null) ECHttpUtils.getQueryParameter(uri, "pay_to_mall_source") else null
                    }

                    var payType: String? = payResultEvent.payType
                    if (payType == null) {
                        val uri = parsedUri()
                        payType = if (uri != null) ECHttpUtils.getQueryParameter(uri, "pay_type") else null
                    }

                    // Activities from the root page monitor's records are collected in record
                    // order, then reversed; with records A, B, C the list becomes C, B, A and B is
                    // chosen.
                    val list = ArrayList<Activity>()
                    // The application dependency service is looked up again here, with the same
                    // load reporting as at the top of invoke.
                    val pageService: IECommerceHostService?
                    if (MonsterPluginSwitch.isEnabled()) {
                        ServiceRegistry.ensureInitialized()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        pageService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                        ServiceLoadMonitor.reportLoad(
                            elapsedRealtime,
                            1,
                            IApplicationDependencyService::class.java.name,
                            pageService?.javaClass?.name,
                            pageService != null
                        )
                    } else {
                        ServiceRegistry.ensureInitialized()
                        pageService = ServiceRegistry.serviceManager.getService(IApplicationDependencyService::class.java)
                    }
                    val rootPageMonitor = (pageService as IApplicationDependencyService).rootPageMonitor
                    if (rootPageMonitor != null) {
                        val records = rootPageMonitor.pageRecords()
                        if (records != null) {
                            for (record in records) {
                                val page = record.page
                                if (page is Activity) list.add(page)
                            }
                        }
                    }
                    list.reverse()
                    // Fewer than two activities, or a null entry at index 1, leaves the
                    // application context as the page opener.
                    var activity: Context? = applicationContext
                    if (list.size > 1) {
                        val candidate = list[1] as? Context
                        if (candidate != null) activity = candidate
                    }

                    // Three routes: the campaign route posts an ec_order_created_event built from
                    // the original payUrl, not newUrl, when the source page is
                    // fifty_percent_off_campaign or when pay-to-mall is not indicated and
                    // CampaignChecker enables the source page type.
                    if (viewModel.params?.get("source_page_type") == "fifty_percent_off_campaign" ||
                        (!ECPaymentLandingPageUtils.shouldPayToMall(viewModel.sourceType) &&
                            CampaignChecker.isSourcePageEnabled(sourcePageType))
                    ) {
                        val eventJson = JsonUtils.toJson(OrderCreateEvent(payUrl))
                        val eventCenter = pluggableSpi(IEventCenter::class.java)
                        eventCenter?.postEvent("ec_order_created_event", eventJson)
                    } else if (ECPaymentLandingPageUtils.inEcUgMallToMallWithReusePolicy(viewModel.sourceType)) {
                        // Stays false unless the one-step-checkout setting is on, a payOrder
                        // exists and handlePayOrderPage reports it handled the page; only then is
                        // the pay-to-mall service skipped.
                        var handled = false
                        if (SettingsManager.LIZ("ecom_enable_one_step_checkout_pay_to_mall", false)) {
                            val order = viewModel.payOrder
                            if (order != null && PayReporter.handlePayOrderPage(order, mallAb, mallTab, mallSource, payType, null)) {
                                handled = true
                            }
                        }
                        if (!handled) {
                            val payToMallService: IECommerceHostService?
                            if (MonsterPluginSwitch.isEnabled()) {
                                ServiceRegistry.ensureInitialized()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                payToMallService = ECUgPayToMallDependencyService.createIECUgPayToMallDependencyServicebyMonsterPlugin(false)
                                ServiceLoadMonitor.reportLoad(
                                    elapsedRealtime,
                                    1,
                                    IECUgPayToMallDependencyService::class.java.name,
                                    payToMallService?.javaClass?.name,
                                    payToMallService != null
                                )
                            } else {
                                ServiceRegistry.ensureInitialized()
                                payToMallService = ServiceRegistry.serviceManager.getService(IECUgPayToMallDependencyService::class.java)
                            }
                            // The service turns newUrl and the resolved mall values into the
                            // handler that openPayToMallPage uses.
                            val handler = (payToMallService as IECUgPayToMallDependencyService)
                                .handleMiddlePageUrlAfterPaySuccess(newUrl, mallAb, mallSource.toString(), payType)
                            // Opens on the activity chosen above, with the view model's source
                            // type and rate.
                            PayReporter.openPayToMallPage(activity, handler, viewModel.sourceType, sourcePageType, viewModel.rate)
                        }
                    } else {
                        // The default route tries the pay-order page without any setting gate; a
                        // missing payOrder or a false result falls through to the service lookup.
                        val order = viewModel.payOrder
                        if (order == null || !PayReporter.handlePayOrderPage(order, mallAb, mallTab, mallSource, payType, null)) {
                            val payToMallService: IECommerceHostService?
                            if (MonsterPluginSwitch.isEnabled()) {
                                ServiceRegistry.ensureInitialized()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                payToMallService = ECUgPayToMallDependencyService.createIECUgPayToMallDependencyServicebyMonsterPlugin(false)
                                ServiceLoadMonitor.reportLoad(
                                    elapsedRealtime,
                                    1,
                                    IECUgPayToMallDependencyService::class.java.name,
                                    payToMallService?.javaClass?.name,
                                    payToMallService != null
                                )
                            } else {
                                ServiceRegistry.ensureInitialized()
                                payToMallService = ServiceRegistry.serviceManager.getService(IECUgPayToMallDependencyService::class.java)
                            }
                            val handler = (payToMallService as IECUgPayToMallDependencyService)
                                .handleMiddlePageUrlAfterPaySuccess(newUrl, mallAb, mallSource.toString(), payType)
                            // Here shouldPayToMall picks between the middle page and the
                            // pay-to-mall page for the same handler.
                            if (!ECPaymentLandingPageUtils.shouldPayToMall(viewModel.sourceType)) {
                                PayReporter.openMiddlePage(activity, handler)
                            } else {
                                PayReporter.openPayToMallPage(activity, handler, viewModel.sourceType, sourcePageType, viewModel.rate)
                            }
                        }
                    }
                } else {
                    // Without a CommonPayResultEvent the id and type are null and the storage flag
                    // is false, since only an explicit true sets it.
                    val payRequestId = commonPayResultEvent?.payRequestId
                    val payType = commonPayResultEvent?.payType
                    val getFromStorageFlag = commonPayResultEvent?.getPayParamsFromStorage == true
                    PaymentTimer.handleH5Pay(payRequestId, payType, null, getFromStorageFlag, false, true)
                }
                // Success is tracked after whichever route ran, under "POLL_ORDER", with the
                // campaign flag true only for the fifty_percent_off_campaign source page.
                PaymentTracker.trackPayResult(
                    state.paymentInfo?.paymentMethod,
                    true,
                    viewModel.params?.get("source_page_type") == "fifty_percent_off_campaign",
                    "POLL_ORDER"
                )
                // The stage report uses the view model's recorded pay timestamp and the chosen
                // payment method id for the QUERY_RESULT stage.
                PayReporter.reportPayStage(
                    viewModel.payTimeRecord.timestamp,
                    true,
                    state.paymentInfo?.paymentMethod?.id,
                    null,
                    PaymentStage.QUERY_RESULT,
                    PayScene.POLL_ORDER
                )
                // Only this exact source type triggers the split express checkout callback.
                if (viewModel.sourceType == "7_split_express_checkout") {
                    viewModel.onSplitExpressCheckoutPaid()
                }
                // The state update comes last, after routing, tracking and the split checkout
                // callback.
                viewModel.setState(PayPopupWindowTask())
            }
            PollStatus.POLL_FAIL -> {
                // Failure handling receives the eventParams and application context resolved
                // before the branch.
                viewModel.handlePollFailure(exceptionUx, eventParams, sourceUrl, applicationContext, state.paymentInfo)
            }
            // A successful cancel does nothing beyond the order task and service lookup already
            // done above.
            PollStatus.POLL_CANCEL_SUCCESS -> {
            }
            PollStatus.POLL_TIMEOUT -> {
                // The setting defaults to true; when it is off, a timeout is handled exactly like
                // POLL_FAIL.
                if (SettingsManager.LIZ("ec_order_poll_overtime_dialog", true)) {
                    val overtimeHandler = viewModel.pollOvertimeHandler
                    // The overtime task is launched in a new scope on the main dispatcher with the
                    // view model's poll overtime handler.
                    CoroutineLauncher4.launch(
                        CoroutineScopeFactory.create(Dispatchers2.mainDispatcher),
                        null,
                        null,
                        PayTimeOutTask(overtimeHandler, null),
                        3
                    )
                } else {
                    viewModel.handlePollFailure(exceptionUx, eventParams, sourceUrl, applicationContext, state.paymentInfo)
                }
            }
        }
    }
}
