/*
 * Acts as one step in the order-submit click chain, stopping submission while identity data is
 * missing. create checks three cases in order: a required identity prompt, a STYLE1 collection
 * whose STRICT recipient check has no hash id, and a required CPF with no cpfInfo. Each case that
 * applies returns ActionResult.IDENTITY so the dispatcher stops, and null lets the next handler
 * run. State is read from the shared orderSubmitViewModel, while addressViewModel is driven for
 * address-side prompts.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoCollectionStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VerificationMode
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class IdentityClickHandler(
    val view: View?,
    val ospBottomViewModel: OspBottomViewModel,
    val addressViewModel: OspAddressViewModel,
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
) : IdentityResultFactory {
    /**
     * The first case needs a non-null view. Without one it is skipped even when identity is
     * required, and the later cases are checked instead.
     */
    override fun create(name: String?, buttonViewName: String?): ActionResult? {
        val osState = orderSubmitViewModel.state as OrderSubmitState
        if (orderSubmitViewModel.isIdentityRequired() && view != null) {
            // If identityInfo is null, or its type is neither BR_CPF nor MX_RFC_CURP, no panel
            // opens, yet the click is still logged and IDENTITY is returned.
            orderSubmitViewModel.identityInfo?.let { res ->
                when (IdentityInfoHelper.resolveIdentityType(res)) {
                    IdentityType.BR_CPF -> {
                        // The same view is passed both as the panel anchor and as the set-identity
                        // button view.
                        IdentityInfoHelper.showBrCpfPanel(
                            addressViewModel = addressViewModel,
                            identityInfo = res,
                            view = view,
                            onSetIdentityInfoButtonView = view,
                            orderSubmitViewModel = orderSubmitViewModel,
                            source = OrderPlacement.PLACE_ORDER.value,
                        )
                    }
                    IdentityType.MX_RFC_CURP -> {
                        IdentityInfoHelper.showMxRfcCurpPanel(
                            addressViewModel = addressViewModel,
                            identityInfo = res,
                            view = view,
                            onSetIdentityInfoButtonView = view,
                            orderSubmitViewModel = orderSubmitViewModel,
                            source = OrderPlacement.PLACE_ORDER.value,
                        )
                    }
                    else -> { }
                }
            }
            EventTracker25.logClick(name, orderSubmitViewModel, buttonViewName, ospBottomViewModel)
            return ActionResult.IDENTITY
        }
        // Strict verification needs a stored identity hash
        if (orderSubmitViewModel.identityInfo?.identityInfoCollectionStyle == IdentityInfoCollectionStyle.STYLE1) {
            // A blank hash id counts the same as a missing one, because isNullOrBlank covers null,
            // empty and whitespace-only values.
            if (orderSubmitViewModel.identityInfo?.recipientIdentityInfo
                    ?.identityInfoVerificationMode == VerificationMode.STRICT &&
                orderSubmitViewModel.identityInfo?.recipientIdentityInfo
                    ?.identityInfoHashId.isNullOrBlank()
            ) {
                // Refreshes the address module with caching on, then moves focus to
                // shipping_address with auto-enter. Unlike the first case, no click is logged on
                // this path.
                addressViewModel.withState {
                    addressViewModel.onAddressChange(needAddressCache = true)
                }
                orderSubmitViewModel.focusModule(
                    payMethodTypeStat = "shipping_address",
                    enableAutoEnter = true,
                )
                return ActionResult.IDENTITY
            }
        }

        // Marks the cpf module as errored and sets isPayLoading to true before logging the submit.
        if (osState.isCpfRequired && osState.cpfInfo == null) {
            orderSubmitViewModel.markModuleError(payMethodTypeStat = "cpf")
            orderSubmitViewModel.setState {
                copy(isPayLoading = true)
            }
            EventTracker25.logSubmit(
                eventParams = orderSubmitViewModel.buildLogParams(false),
            )
            // The runnable gets this handler and the same names, and runs about 1000 ms later
            // through DelayedTaskRunner. IDENTITY is returned at once, so the current dispatch
            // stops, and nothing in this method resets isPayLoading.
            val checkRiskSafetyPayRunnable =
                IdentityCheckRunnable(name, this, buttonViewName)
            DelayedTaskRunner.postDelayed(1000, checkRiskSafetyPayRunnable)
            return ActionResult.IDENTITY
        }
        // None of the three cases applied, so the dispatcher moves on to its next handler.
        return null
    }
}
