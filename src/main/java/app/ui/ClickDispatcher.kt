/*
 * Routes throttled clicks from order-submit views to one of ten handlers chosen by kind. Each
 * handler casts holder and payload to its own types, so they must match kind or the cast throws
 * ClassCastException. Construction fixes kind, but holder and payload are mutable and are read
 * only at click time. The superclass is given 700L and calls onThrottledClick; a kind outside 0..9
 * falls through to the superclass handler. Every handler returns at once when the clicked view is
 * null.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.assems.TopBannerAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.refundable.USRefundableSampleCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.mainorder.USHalfMainOrderSKUPriceInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

/**
 * Click listener shared by several order submit views; [kind] selects which handler runs.
 */
open class ClickDispatcher(var holder: Any?, var payload: Any?, val kind: Int) :
    BaseClickListener(700L) {

    /**
     * Dispatches an event from the SKU price cell's itemView, wrapping the price info and the cell
     * in an ActionCallback tagged 1.
     */
    fun onSkuPriceClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        EventDispatcher.dispatch(
            (dispatcher.holder as USHalfMainOrderSKUPriceInfoCell).itemView,
            ActionType(),
            ActionCallback(
                dispatcher.payload as USHalfMainOrderSkuPriceInfo,
                (dispatcher.holder as USHalfMainOrderSKUPriceInfoCell),
                1
            )
        )
    }

    /**
     * Stores the chosen discount id, builds a tracked URL and works out a retry ratio. It then
     * opens the choice navigator and, if the fragment still has a view, dispatches an event tagged
     * 25.
     */
    fun onOrderSummaryClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        val fragment = dispatcher.holder as USHalfPageOrderSummaryFragment
        // Set before navigation so the voucher state already holds the current discount id; a null
        // discountsVO stores null.
        fragment.viewModel.voucherState.userSelectionText = (dispatcher.payload as OrderSummaryContext).discountsVO?.id
        val url = fragment.viewModel.bcmTracker.appendTokenToUrl(
            "c1196.d5674",
            (dispatcher.payload as OrderSummaryContext).discountsVO?.label,
            null
        )
        val pageKey = fragment.viewModel.pageKey
        val sourcePageType =
            fragment.viewModel.params?.toMutableMap()?.get("source_page_type")?.toString()
        val ratio = fragment.viewModel.isRetryable
        // resolveRatio may return null, in which case retryable is passed as null below.
        val ratio1 = OrderTrackingHelper.resolveRatio(ratio, pageKey, sourcePageType)
        val navigator = ChoiceNavigatorProvider.navigator
        var context = fragment.context
        // Detached fragment: fall back to the application context
        if (context == null) {
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.INSTANCE.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.reportCreation(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceRegistry.INSTANCE.ensureInitialized()
                service = ServiceRegistry.serviceLoader.getService(IApplicationDependencyService::class.java)
            }
            // The cast needs a non-null IApplicationDependencyService; its application context is
            // unwrapped before use.
            context = ViewUtils.unwrapContext((service as IApplicationDependencyService).application)
        }
        // A null URL from the tracker becomes an empty source URL, and entrance_info is passed
        // only when it is a String, otherwise null.
        navigator.openChoice(
            context = context,
            sourceUrl = url ?: "",
            currentVoucherId = (dispatcher.payload as OrderSummaryContext).discountsVO?.id,
            refreshPageType = 3,
            arrivalMethod = fragment.viewModel.params?.get("entrance_info") as? String,
            couponMap = fragment.viewModel.params,
            source = "order_summary",
            retryable = ratio1?.toFloat()
        )
        // fragment.view is null once the fragment's view is gone, so the event is skipped then
        // while navigation above has already happened.
        var itemView = fragment.view
        if(itemView != null) {
            EventDispatcher.dispatch(
                itemView,
                ActionType(),
                ActionCallback(
                    dispatcher.payload as OrderSummaryContext,
                    (dispatcher.holder as USHalfPageOrderSummaryFragment),
                    25
                )
            )
        }
    }

    /**
     * Here holder is the rich-text link and payload is the Context; nothing opens when the link is
     * null.
     */
    fun onLinkClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        (dispatcher.holder as LinkRichText).link?.let { url ->
            UrlBuilder.create((dispatcher.payload as Context), url, emptyMap(), false).open()
        }
    }

    /**
     * Hands the banner assem and its announcement, tagged 52, to withState together with the
     * assem's orderSubmitViewModel.
     */
    fun onAnnouncementClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        val assem = dispatcher.holder as TopBannerAssem
        assem.withState(
            assem.orderSubmitViewModel,
            ActionCallback(dispatcher.holder as TopBannerAssem, dispatcher.payload as Announcement, 52)
        )
    }

    /**
     * Shows a bottom sheet of bonus details only when the cell's fragment has a fragment manager,
     * but dispatches the event tagged 149 in either case.
     */
    fun onBonusClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        val fragmentManager = (dispatcher.holder as USHalfPageBonusCell).fragment?.fragmentManager
        if (fragmentManager != null) {
            val context = (dispatcher.holder as USHalfPageBonusCell).itemView.context
            val helper = OrderSummaryUtils.INSTANCE
            val desc = (dispatcher.payload as BonusInfo).popupLayerDetailInfo?.desc
            // Missing popup info yields an empty detail list rather than skipping the sheet.
            val items = (dispatcher.payload as BonusInfo).popupLayerDetailInfo?.getDetailItems() ?: emptyList()
            val data = OrderSummaryUtils.buildSummary(helper, desc, null, items, 100, 2)
            val content = BottomSheetHelper.createOrderSummaryLayer(context, data)
            var title = (dispatcher.payload as BonusInfo).popupLayerDetailInfo?.title
            // A missing title becomes empty so the sheet can still be built.
            if (title == null) {
                title = ""
            }
            BottomSheetHelper.showSheet(
                BottomSheetHelper.createBottomSheet(content, title, false, false, null, 60),
                fragmentManager,
                null,
                null,
                12
            )
        }
        EventDispatcher.dispatch(
            (dispatcher.holder as USHalfPageBonusCell).itemView,
            ActionType(),
            CreateOrderState(dispatcher.holder as USHalfPageBonusCell, 149)
        )
    }

    /**
     * Holder is the sample module and payload is the cell; with no schema the click does nothing.
     */
    fun onRefundableSampleClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        val schema = (dispatcher.holder as RefundableSampleModule).schema
        if (schema != null) {
            // The route gets previous_page=order_submit and the cell's amount appended before
            // SmartRouter opens it from the cell's context.
            val builder = UriProtector.parse(schema).buildUpon()
                .appendQueryParameter("previous_page", "order_submit")
                .appendQueryParameter(
                    "amount",
                    (dispatcher.payload as USRefundableSampleCell).amount
                )
            val context = (dispatcher.payload as USRefundableSampleCell).itemView.context
            SmartRouter.buildRoute(context, builder.toString()).open()
        }
    }

    /**
     * Submits through the payment cell's view model with the negation of isDefault, so a default
     * card passes false and any other passes true. It then reports payment_method with the
     * method's type, extraInfo and balance flags and unavailable code.
     */
    fun onPaymentMethodClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        val config = dispatcher.payload as CardPaymentItem
        OrderSubmitAssemViewModel.submitOrder(
            (dispatcher.holder as PaymentInfoCell).viewModel,
            (dispatcher.holder as PaymentInfoCell).itemView.context,
            !config.isDefault,
            view.bundleOf(),
            null,
            null,
            false,
            null,
            false,
            248
        )
        val track = (dispatcher.holder as PaymentInfoCell).viewModel.buildTrackParams(false)
        PaymentTracker
            .report(
                PaymentTracker.INSTANCE,
                "payment_method",
                track,
                null,
                null,
                null,
                null,
                null,
                config.paymentMethod?.typeName,
                StringUtils.toBoolean(config.paymentMethod?.extraInfo),
                StringUtils.toBoolean(config.paymentMethod?.balance),
                config.paymentMethod?.availability?.unavailableCode,
                null,
                null,
                null,
                null,
                null,
                null,
                258300
            )
    }

    /**
     * Like the payment-method handler, but it always passes false to submitOrder and reports
     * add_new_payment with only the type name and extraInfo flag.
     */
    fun onAddNewPaymentClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        OrderSubmitAssemViewModel.submitOrder(
            (dispatcher.holder as PaymentInfoCell).viewModel,
            (dispatcher.holder as PaymentInfoCell).itemView.context,
            false,
            view.bundleOf(),
            null,
            null,
            false,
            null,
            false,
            248
        )
        val track = (dispatcher.holder as PaymentInfoCell).viewModel.buildTrackParams(false)
        // The payload is cast after submitOrder, so a payload of the wrong type throws only once
        // the order call has run.
        val config = dispatcher.payload as CardPaymentItem
        PaymentTracker
            .report(
                PaymentTracker.INSTANCE,
                "add_new_payment",
                track,
                null,
                null,
                null,
                null,
                null,
                config.paymentMethod?.typeName,
                StringUtils.toBoolean(config.paymentMethod?.extraInfo),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                261372
            )
    }

    /**
     * The second payment cell handles the click itself. The report then uses the payload as the
     * tracking map and a chain built from the cell's tracker.
     */
    fun onPaymentInfoCell2Click(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        (dispatcher.holder as PaymentInfoCell2).handleClick(
            (dispatcher.holder as PaymentInfoCell2).itemView.context, view, null
        );
        PaymentTracker
            .report(
                PaymentTracker.INSTANCE,
                "add_new_payment",
                dispatcher.payload as HashMap<String, Any>,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                (dispatcher.holder as PaymentInfoCell2).viewModel.bcmTracker
                    .buildChain("c5101.d82174"),
                null,
                195836
            )
    }

    /**
     * Holder is the payment option and payload the sub-payment view holder. A non-bindable option
     * is selected at once and announced on the event bus. A bindable one hands bind work to the
     * view model's launcher and is then marked selected.
     */
    fun onSubPaymentClick(dispatcher: ClickDispatcher, view: View?) {
        view ?: return
        val item = dispatcher.holder as PaymentOptionItem
        if (!item.isBindable) {
            val selectedMethod = item.paymentMethod
            (dispatcher.payload as SubPaymentViewHolder).subPaymentViewModel.setState {
                copy(selectedSubPaymentMethod = selectedMethod)
            }
            EventBus.post(SubPaymentItemClickEvent(item))
        } else {
            val viewModel = (dispatcher.payload as SubPaymentViewHolder).subPaymentViewModel
            val context = (dispatcher.payload as SubPaymentViewHolder).itemView.context
            val selectedSubPaymentMethod = item.paymentMethod
            val trackParams: HashMap<String, Any> =
                viewModel.enterParams?.trackParams ?: LinkedHashMap<String, Any>()
            // Saves the current track params, or an empty map when none exist, as JSON under
            // payment_track_params.
            AppSettingsProvider.getInstance((context)).putString(JsonUtils.toJson(trackParams), "payment_track_params");
            val schemaString = selectedSubPaymentMethod.bindInfo?.schema
            val packageName = selectedSubPaymentMethod.packageName
            val commuteType1 = selectedSubPaymentMethod.getBindCommuteInfo(false)?.commuteType
            val mark = viewModel.enterParams?.paymentData?.saleRegion
            val actionContext = PaymentActionContext(
                context,
                selectedSubPaymentMethod,
                packageName,
                commuteType1,
                mark
            )
            // A non-empty bind schema goes through ClickToBindCheck with a built URI; otherwise
            // ClickToBindAction runs without one.
            if (schemaString != null && StringUtils3.isNotEmpty(schemaString)) {
                // commute_type and idempotency_key are appended only when non-empty. For example,
                // a null commute type and a null UUID leave just source=order_submit.
                var str = commuteType1?.let { PaymentMethodMatcher.toCommuteTypeString(it) }
                val uriWithParams = UriProtector.parse(schemaString).buildUpon()
                uriWithParams.appendQueryParameter("source", "order_submit")
                if (!str.isNullOrEmpty()) {
                    uriWithParams.appendQueryParameter("commute_type", str)
                }
                val idempotencyKey = selectedSubPaymentMethod.generateRequestUuid()
                if (!idempotencyKey.isNullOrEmpty()) {
                    uriWithParams.appendQueryParameter("idempotency_key", idempotencyKey)
                }
                CoroutineLauncher.launchInAssemViewModel(
                    viewModel,
                    DefaultDispatcher, ClickToBindCheck(
                        context,
                        selectedSubPaymentMethod,
                        viewModel,
                        actionContext,
                        uriWithParams,
                        null
                    )
                )
            } else {
                CoroutineLauncher.launchInAssemViewModel(
                    viewModel,
                    DefaultDispatcher,
                    ClickToBindAction(
                        context,
                        selectedSubPaymentMethod,
                        viewModel,
                        actionContext,
                        null
                    )
                )
            }
            // Selection is set after the bind work is handed to the launcher, the same state
            // change as the non-bindable branch.
            val selectedMethod = item.paymentMethod
            (dispatcher.payload as SubPaymentViewHolder).subPaymentViewModel.setState {
                copy(selectedSubPaymentMethod = selectedMethod)
            }
        }
    }

    /**
     * Final, so subclasses cannot change the routing. Each kind maps to exactly one handler; for
     * example, kind 4 runs the bonus handler.
     */
    final override fun onThrottledClick(view: View?) {
        when (kind) {
            0 -> onSkuPriceClick(this, view)
            1 -> onOrderSummaryClick(this, view)
            2 -> onLinkClick(this, view)
            3 -> onAnnouncementClick(this, view)
            4 -> onBonusClick(this, view)
            5 -> onRefundableSampleClick(this, view)
            6 -> onPaymentMethodClick(this, view)
            7 -> onAddNewPaymentClick(this, view)
            8 -> onPaymentInfoCell2Click(this, view)
            9 -> onSubPaymentClick(this, view)
            else -> super.onThrottledClick(view)
        }
    }
}
