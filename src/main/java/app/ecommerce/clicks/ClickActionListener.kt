/*
 * Routes a throttled click to one of twelve handlers, chosen by the integer kind fixed at
 * construction. Each handler casts the untyped target to the view, view holder or fragment it
 * expects and acts on it with itemId. The handlers fall into groups: seller and banner clicks
 * forwarded to a view holder; message editors that log a save event, store the edited text under
 * the item and dismiss the dialog; and payment-method views that log the method and open a payment
 * page in a Spark container or a sheet. Every handler does nothing when the clicked view is null,
 * and any kind outside 0 to 11 falls back to the base listener.
 */
package app.ecommerce.clicks

import android.os.SystemClock
import android.view.View
import app.ui.EcomSaasReporter
import app.ui.EcomSaasSwitchGate
import app.ui.EncodedText
import app.ui.EventTracker25
import app.ui.FragmentLauncher2
import app.ui.OspPaymentMethodView
import app.ui.PaymentMethodHelper
import app.ui.PaymentMethodView
import app.ui.PaymentMethodView2
import app.ui.ServiceLocator9
import app.ui.ShopMessage
import app.ui.SheetHeight
import app.ui.SparkLauncher
import app.ui.TextUtils6
import app.ui.ThrottledClickListener7
import app.ui.TuxDialogHelper
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.SparkNavigationFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USAggregationShopMessageEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USHalfPageMessageEditPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USShopMessageEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.waistbanner.WaistInfoViewHolder
import com.ss.android.ugc.aweme.ecommerce.core.view.CommerceProductInfoView
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.tiktok.lite.R
import payment.HostPaymentMethodView

/** Throttled click handler; [kind] selects the action run against [target]. */
open class ClickActionListener(var target: Any?, var itemId: String?, val kind: Int) :
        ThrottledClickListener7(700) {

    /**
     * Handlers take the listener as a parameter, so they read its current target and itemId, which
     * are vars and may have been reassigned after construction. Each handler requires target to be
     * an instance of the type it casts to; otherwise the cast throws ClassCastException.
     */
    companion object {

        /**
         * Kind 0 forwards itemId and a fixed tracking string to the seller module holder's brand
         * explanation.
         */
        fun trackSellerClick(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                (t.target as USSESSellerModuleV3VH).openBrandExplanation(t.itemId, "c2857.d98326")
            }
        }

        /**
         * Kind 1 has the same body as kind 0, so the two kinds behave the same.
         */
        fun trackSellerClickRepeat(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                (t.target as USSESSellerModuleV3VH).openBrandExplanation(t.itemId, "c2857.d98326")
            }
        }

        /**
         * Kind 2 saves the draft typed in the aggregation message editor.
         */
        fun saveAggregationMessage(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                val fragment = t.target as USAggregationShopMessageEditFragment
                // The save event is logged before the text is read, so it is sent even when no
                // text field is present.
                EventTracker25.logEvent(
                    "save", "confirm", fragment.viewModel.buildLogParams(false), "message"
                )
                // The text is read through TextUtils6 with an encoded token. If the field or its
                // EditText is null, or the read yields null, nothing is stored, but the dialog
                // still closes.
                fragment.messageField?.editText?.let { editText ->
                    TextUtils6.readText(
                        editText,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70vyKsyLEUKHiVfLTn+Ld01UiNft+7fQiIS022cwd76dnURYAdr67N2c79fjg==",
                            null
                        )
                    )
                }?.let {
                    // The text is stored twice: in the view model's draft map keyed by itemId,
                    // which replaces any earlier draft for that item, and on the fragment itself.
                    fragment.viewModel.messageDrafts[t.itemId] = it.toString()
                    fragment.savedMessage = it.toString()
                }
                // Dismissing with state loss allowed lets the save still close the dialog after
                // the host has saved its instance state.
                fragment.dismissAllowingStateLoss()
            }
        }

        /**
         * Kind 3 runs the same flow for the half-page editor, but hands the text to the view model
         * as a ShopMessage.
         */
        fun saveHalfPageMessage(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                val fragment = t.target as USHalfPageMessageEditPanelFragment
                EventTracker25.logEvent(
                    "save", "confirm", fragment.viewModel.buildLogParams(false), "message"
                )
                fragment.messageInput?.editText?.let { editText ->
                    TextUtils6.readText(
                        editText,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70vyKsyLEUKHiVfJD/1OegzVDJ7vaN+UoQEmwU7Ec1znr5V+ZL+fiAEIao=",
                            null
                        )
                    )
                }?.let {
                    // A null itemId skips the update entirely. Otherwise the message is applied to
                    // a one-element list holding that id.
                    t.itemId?.let { iId ->
                        fragment.viewModel.updateMessage(
                            ShopMessage(
                                listOf(iId), it.toString()
                            )
                        )
                    }
                }
                fragment.dismissAllowingStateLoss()
            }
        }

        /**
         * Kind 4 is the same as kind 3, for the full shop message editor.
         */
        fun saveShopMessage(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                val fragment = t.target as USShopMessageEditFragment
                EventTracker25.logEvent(
                    "save", "confirm", fragment.viewModel.buildLogParams(false), "message"
                )
                fragment.messageInputView?.editText?.let { editText ->
                    TextUtils6.readText(
                        editText,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70vyKsyLEUKHiVfPzb2L/U3QCRXv4BkDejjcHLwi9Urp2Y=",
                            null
                        )
                    )
                }?.let {
                    t.itemId?.let { iId ->
                        fragment.viewModel.updateMessage(
                            ShopMessage(
                                listOf(iId), it.toString()
                            )
                        )
                    }
                }
                fragment.dismissAllowingStateLoss()
            }
        }

        /**
         * Kind 5 passes itemId to the global waist banner holder.
         */
        fun onWaistInfoClick(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                (t.target as WaistInfoViewHolder).onBannerClick(t.itemId)
            }
        }

        /**
         * Kind 6 makes the same call on the SEA banner holder, written with its full name because
         * its simple name matches the imported holder.
         */
        fun onWaistInfoClickSea(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                (t.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner.WaistInfoViewHolder).onBannerClick(t.itemId)
            }
        }

        /**
         * Kind 7 logs the chosen payment method, then opens the page whose address
         * PaymentMethodHelper.appendPipoHybridParams builds from itemId.
         */
        fun openPaymentPageOrSpark(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                val paymentView = t.target as PaymentMethodView
                paymentView.paymentMethod?.let { EventTracker25.logPaymentMethod(it) }
                // Both branches call ensureLoaded first. When the switch is on, the location
                // service is created directly, and its start time, result class and success are
                // reported. When the switch is off, the service is looked up in the registry.
                val service = if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator9.loader.ensureLoaded()
                    val start = SystemClock.elapsedRealtime()
                    val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                    EcomSaasReporter.reportServiceCreate(start, 1, ILocationDependencyService::class.java.name, created?.javaClass?.name, created != null)
                    created
                } else {
                    ServiceLocator9.loader.ensureLoaded()
                    ServiceLocator9.registry.getService(ILocationDependencyService::class.java)
                }
                // Region "SA" opens the page in a Spark container, other regions in a sheet
                if ((service as ILocationDependencyService).getCurrentRegionCode().uppercase() == "SA") {
                    // On the Spark path the schema alone drives the container, and no title is
                    // set.
                    val context = paymentView.context
                    val sparkContext = SparkContext()
                    sparkContext.setSchema(PaymentMethodHelper.appendPipoHybridParams(t.itemId))
                    SparkLauncher(context, sparkContext).open()
                } else {
                    // If no activity is found from the view's context, the click only logs and
                    // nothing opens.
                    TuxDialogHelper.findActivity(paymentView.context)?.supportFragmentManager?.let { fm ->
                        FragmentLauncher2.show(
                            fm,
                            SparkNavigationFragment().apply {
                                pageUrl = PaymentMethodHelper.appendPipoHybridParams(t.itemId)
                                // The title is the R.string.hnu format filled with the method's
                                // display name, or with an empty string when the method or its
                                // name is null.
                                navTitle = paymentView.context.getString(R.string.hnu, paymentView.paymentMethod?.displayName.orEmpty())
                            }
                        )
                    }
                }
            }
        }

        /**
         * Kind 8 hands itemId to the view's notice callback.
         */
        fun invokeNoticeClick(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                (t.target as OspPaymentMethodView).onNoticeClickListener.invoke(t.itemId)
            }
        }

        /**
         * Kind 9 follows the same steps as kind 7 for the host payment view. Its logger is
         * nullable, so a null logger skips logging.
         */
        fun openPaymentPageFromHost(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                val paymentView = t.target as HostPaymentMethodView
                paymentView.paymentMethod?.let {
                    paymentView.paymentLogger?.logMethodClick(it)
                }
                val service = if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator9.loader.ensureLoaded()
                    val start = SystemClock.elapsedRealtime()
                    val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                    EcomSaasReporter.reportServiceCreate(start, 1, ILocationDependencyService::class.java.name, created?.javaClass?.name, created != null)
                    created
                } else {
                    ServiceLocator9.loader.ensureLoaded()
                    ServiceLocator9.registry.getService(ILocationDependencyService::class.java)
                }
                // Region "SA" opens the page in a Spark container, other regions in a sheet
                if ((service as ILocationDependencyService).getCurrentRegionCode().uppercase() == "SA") {
                    val context = paymentView.context
                    val sparkContext = SparkContext()
                    sparkContext.setSchema(PaymentMethodHelper.appendPipoHybridParams(t.itemId))
                    SparkLauncher(context, sparkContext).open()
                } else {
                    TuxDialogHelper.findActivity(paymentView.context)?.supportFragmentManager?.let { fm ->
                        FragmentLauncher2.show(
                            fm,
                            SparkNavigationFragment().apply {
                                pageUrl = PaymentMethodHelper.appendPipoHybridParams(t.itemId)
                                navTitle = paymentView.context.getString(R.string.hnu, paymentView.paymentMethod?.displayName.orEmpty())
                            }
                        )
                    }
                }
            }
        }

        /**
         * Unlike kinds 7 and 9, kind 10 uses itemId unchanged as the page URL, makes no region
         * check and always uses the sheet.
         */
        fun logAndOpenPaymentPage(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                val paymentView = t.target as PaymentMethodView2
                paymentView.paymentMethod?.let {
                    paymentView.paymentLogger?.logMethodClick(it)
                }
                // When chooseSaveFlag is true, the sheet height is HEIGHT_73. When it is false or
                // the view model is null, null is passed and FragmentLauncher2 chooses the height.
                TuxDialogHelper.findActivity(paymentView.context)?.supportFragmentManager?.let { fm ->
                    FragmentLauncher2.show(
                        fm,
                        SparkNavigationFragment().apply {
                            pageUrl = t.itemId
                            navTitle = paymentView.context.getString(R.string.hnu, paymentView.paymentMethod?.displayName.orEmpty())
                        },
                        heightFraction = if (paymentView.paymentViewModel?.chooseSaveFlag == true) SheetHeight.HEIGHT_73 else null
                    )
                }
            }
        }

        /**
         * Kind 11 forwards itemId to the product info presenter; a null presenter makes the click
         * a no-op.
         */
        fun onProductInfoClick(
                t: ClickActionListener, view: View?
        ) {
            if (view != null) {
                (t.target as CommerceProductInfoView).infoPresenter?.onProductClick(t.itemId)
            }
        }
    }

    /**
     * Declared final so subclasses keep the kind dispatch. For example, kind 7 runs
     * openPaymentPageOrSpark, while kind 12 reaches the base class handler.
     */
    final override fun onThrottledClick(v: View?) {
        when (kind) {
            0 -> trackSellerClick(this, v)
            1 -> trackSellerClickRepeat(this, v)
            2 -> saveAggregationMessage(this, v)
            3 -> saveHalfPageMessage(this, v)
            4 -> saveShopMessage(this, v)
            5 -> onWaistInfoClick(this, v)
            6 -> onWaistInfoClickSea(this, v)
            7 -> openPaymentPageOrSpark(this, v)
            8 -> invokeNoticeClick(this, v)
            9 -> openPaymentPageFromHost(this, v)
            10 -> logAndOpenPaymentPage(this, v)
            11 -> onProductInfoClick(this, v)
            else -> {
                super.onThrottledClick(v)
            }
        }
    }
}
