/*
 * Derives the bottom order button's content, checkbox flag and style from the order submit state,
 * and pushes them into the bottom view model in a single setState call. The application context
 * used for strings is resolved once at construction from a dependency service, found through one
 * of two lookup paths. bindState computes the checkbox flag first, then a label or null, then
 * style data. When style data is null it falls back to the label, or to the bill info's
 * place-order text if no label was chosen. Submit start and finish callbacks forward to withState
 * on the given model.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R
import com.bytedance.ies.abmock.SettingsManager
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS68S0210000_18

/**
 * OSP 版底部下单栏 Presenter，实现 [BottomSubmitListener] 作为下单状态回调
 */
class OspBottomPresenter : AssemPresenter<OspBottomViewModel>(), BottomSubmitListener {
    val context: Context

    /**
     * Both branches initialize ServiceLocator9 first. With the gate on, the service comes from the
     * plugin factory, and the lookup's start time, interface name, class name and success are
     * logged.
     */
    init {
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9.initialize()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            EcomSaasLogger.logServiceLoad(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceLocator9.initialize()
            service = ServiceLocator9.instance.get(IApplicationDependencyService::class.java)
        }
        // A null service makes this non-null cast throw, so construction needs one lookup to
        // return a service.
        context = (service as IApplicationDependencyService).applicationContext
    }

    fun bindState(submitState: OrderSubmitState, viewModel: OrderSubmitAssemViewModel) {
        // Scene codes 23005015 and 23005016 enable the checkbox without available orders. Payment
        // availability, not submitting and an unblocked bottom view model are required in every
        // case.
        val hasCheckBox = (submitState.hasAvailableOrders
                || viewModel.sceneCode == "23005015"
                || viewModel.sceneCode == "23005016")
                && viewModel.isPaymentAvailable()
                && !viewModel.isSubmitting()
                && !requireViewModel().blocked

        var paymentReady = false
        // Checks run in order: submitting gives no label, then a missing SKU, then no address with
        // the limit exceeded, then the two scene codes. For example, a missing SKU wins even when
        // the limit is exceeded.
        val btnText = if (viewModel.isSubmitting()) {
            null
        } else if (submitState.selectSkuItem == null) {
            context.getString(R.string.hoq)
        } else if (!submitState.hasAddress && viewModel.limitChecker.isLimitExceeded()) {
            context.getString(R.string.hwz)
        } else if (viewModel.sceneCode == "23005015" || viewModel.sceneCode == "23005016") {
            context.getString(R.string.esb)
        } else {
            val payInfoM = submitState.paymentInfo
            // A valid CVV-requiring payment gives no label and is the only path that can set
            // paymentReady, which needs both the checkbox flag and available orders.
            if (payInfoM?.requiresCvv() == true && payInfoM.isValid == true) {
                paymentReady = hasCheckBox && submitState.hasAvailableOrders
                null
            } else {
                SettingsManager.LIZLLL()
                // With the setting off, or with a payment that does not require CVV, hx0 is used.
                // Only an enabled setting with an invalid CVV-requiring payment picks hrf.
                if (SettingsManager.LIZ("ecom_checkout_express_osp_cvv_interaction", false))
                    if (payInfoM?.requiresCvv() == true) {
                        if (payInfoM.isValid == true)
                            context.getString(R.string.hx0)
                        else
                            context.getString(R.string.hrf)
                    } else
                        context.getString(R.string.hx0)
                else
                    context.getString(R.string.hx0)
            }
        }

        val styleData = PaymentButtonStyler.buildButtonStyle(submitState.paymentInfo, paymentReady)
        var buttonContent: ButtonContent? = null
        // Non-null style data leaves buttonContent null, so setState receives only the style.
        if (styleData == null) {
            if (btnText != null) {
                buttonContent = ButtonContent(btnText)
            } else {
                // No label was chosen, so the bill info's place-order text is used, falling back
                // to the sg3 string when it is absent.
                val billInfo = viewModel.billInfo
                val buttonText = billInfo?.placeOrderButtonText?.value
                    ?: context.getString(R.string.sg3)
                val placeOrderButton = billInfo?.ospPlaceOrderButton
                // 仅在可直接下单且按钮为利益强调样式 3 时展示副文案
                val subtextArea =
                    if (paymentReady && placeOrderButton?.benefitEmphasisStyle == 3) placeOrderButton.subtextArea else null
                val iconRes = if (ShieldIconSwitch.isEnabled()) R.raw.icon_shield_tick else null
                buttonContent = ButtonContent(buttonText, subtextArea = subtextArea, iconRes = iconRes)
            }
        }
        // Content, checkbox flag and style are applied together so the bottom view model never
        // holds a partial update.
        requireViewModel().setState(AwS68S0210000_18(buttonContent, hasCheckBox, styleData, 11))
    }

    override fun onSubmitStarted(model: OrderSubmitAssemViewModel?) {
        // A null model skips the update, whereas the finish callback requires a non-null model.
        model?.withState(AwS377S0200000_18(this, model, 222))
    }

    override fun onSubmitFinished(model: OrderSubmitAssemViewModel) {
        model.withState(AwS377S0200000_18(this, model, 223))
    }
}
