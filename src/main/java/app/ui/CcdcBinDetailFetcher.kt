/*
 * Builds a bin detail request from the add-card view model, the payment info and the tokens passed
 * in, then fetches bin details and hands the result to a CcdcCardVerifier that holds the same
 * request. An instance is itself a function of bank token, order id, card token and cashier, so it
 * can be passed wherever such a four-argument callback is expected.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCcdcElementsCheckModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService

class CcdcBinDetailFetcher(
    val viewModel: CCDCAddCardViewModel,
    val info: PaymentInfo,
    val inputMethod: String,
    val elements: List<PaymentElement>,
    val source: String,
) : (String, String, String, Cashier) -> Unit {

    override fun invoke(bankToken: String, orderId: String, cardToken: String, cashier: Cashier) {
        val model = viewModel

        // Set before the request is built, which reads the cashier code through
        // model.getCashier().
        model.cashier = cashier

        // True only when the enter params carry payment data whose hasOrderTypeBit1() holds; a
        // null at any step gives false.
        val isProviderCard = model.enterParams
            ?.paymentData?.takeIf { it.hasOrderTypeBit1() }
            ?.let { true } ?: false

        val req = BinDetailRequest().apply {
            // Only when isProviderCard holds are a bind scene and the sns channel set:
            // bind-not-pay entries use PC_CL_AgreementDeduction, all others PC_CL_OneTimePayment.
            if (isProviderCard) {
                bindScene = if (model.enterParams?.paymentData?.hasOrderTypeBit1() == true) {
                    if (BindCardDialog.isBindNotPay(model.enterParams)) {
                        "PC_CL_AgreementDeduction"
                    } else {
                        "PC_CL_OneTimePayment"
                    }
                } else {
                    null
                }
                channel = "sns"
            }
            this.cardToken = cardToken
            this.bankToken = bankToken
            this.cashierCode = model.getCashier().code
            this.cciCode = CciPaymentHelper.resolveCciCode(inputMethod)
            this.orderId = orderId
            sessionToken = bankToken
            traceId = orderId
            timestamp = System.currentTimeMillis().toString()
        }

        // An enabled new-card pre-risk switch gives true outright; otherwise a model with pre-risk
        // disabled gives false, and only then does the payment method id decide. Example: switch
        // off, model not disabled, method allowed gives true, so riskCheckInfo is filled.
        val isPreRiskAllowed = if (!CCDCAddCardViewModel.isNewCardPreRiskEnabled()) {
            if (model.isPreRiskDisabled()) {
                false
            } else {
                CCDCAddCardViewModel.isPreRiskAllowed(info.paymentMethod?.id)
            }
        } else {
            true
        }
        if (isPreRiskAllowed) {
            req.riskCheckInfo = model.buildPreRiskCheck(inputMethod, req.cciCode, elements).toString()
        }

        // Both branches run ensureInit first; the plugin branch also reports the lookup start
        // time, the interface name, the found class name (null if none) and whether a service was
        // found.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceManagerBridge.instance.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = AppSettingDependencyService.createIAppSettingDependencyServicebyMonsterPlugin(false)
            val found = service != null
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IAppSettingDependencyService::class.java.name,
                service?.javaClass?.name, found
            )
        } else {
            ServiceManagerBridge.instance.ensureInit()
            service = ServiceManagerBridge.registry.getService(IAppSettingDependencyService::class.java)
        }
        req.appLanguage = (service as IAppSettingDependencyService).appLanguage

        // name_check
        val manager = SettingsManager.LIZLLL()
        val defaultCheckModel = EcomCcdcElementsCheckDefaults.DEFAULT
        // A null settings value falls back to the same default model, so nameCheck is always read
        // from some model.
        val ccdcElementsCheckModel = manager.LJIIIIZZ(
            "ecom_ccdc_elements_check",
            EcomCcdcElementsCheckModel::class.java, defaultCheckModel
        ) as EcomCcdcElementsCheckModel?

        if ((ccdcElementsCheckModel ?: defaultCheckModel).nameCheck) {
            // The first element under eg_ccdc_global_holder_name supplies the name; with no such
            // element, holderName is null.
            val nameElement = model.MaskCallbacks["eg_ccdc_global_holder_name"]?.firstOrNull()
            req.holderName = nameElement?.getParamValue()
        }

        req.paymentMethodId = info.paymentMethod?.id

        req.errorMapping =
            ErrorCodeHandler.getErrorMapping("ccdc_card_info", "binding")

        // True only if a payment method with id pm_pi_ccdc_hsafsa_all exists and its availability
        // is available; any missing step gives false.
        req.hasHsafsaAll =
            model.enterParams?.paymentData?.paymentMethods
                ?.firstOrNull { it.id == "pm_pi_ccdc_hsafsa_all" }
                ?.availability?.isAvailable == true

        // Either disable flag gives 1; otherwise the flag is 1 only when pre-risk is allowed for
        // this payment method, and it is not set in any other case.
        if (viewModel.isCardPreRiskDisabled() || viewModel.isPreRiskDisabled()) {
            req.saveCardFlag = "1"
        } else if (CCDCAddCardViewModel.isPreRiskAllowed(info.paymentMethod?.id)) {
            req.saveCardFlag = "1"
        }

        val client = BinDetailClientHolder.client
        val callback = CcdcCardVerifier(viewModel, info, elements, source, inputMethod, req)
        // Throws before any fetch is started when the client is not initialized.
        if (!client.initialized.get()) {
            throw IllegalArgumentException("please init first")
        }
        "get unified bin detail with $req"
        val repository = BinDetailModule.repository.get() as BinDetailRepository
        // The request must not run on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            WorkerThreads.execute(Runnable { BinDetailRepository.fetchBinDetail(req, callback) })
        } else {
            BinDetailRepository.fetchBinDetail(req, callback)
        }
    }
}
