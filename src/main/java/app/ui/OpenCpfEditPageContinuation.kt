/*
 * Shows the CPF edit fragment, suspends until it resumes the continuation with an identity option,
 * then merges that option into the shared order-submit identity state. The continuation reaches
 * the fragment through a static field set before the fragment is shown, so the wait ends only when
 * the fragment side resumes or cancels it. After the resume, the raw option goes to the view model
 * through setState. A rebuilt IdentityInfo is then stored in the ValueBox and pushed through
 * setStateImmediate. Last, the optional callback gets the stored value.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS580S0100000_18

/**
 * orderSubmitState is read and written in place, so the caller sees the merged IdentityInfo in the
 * same box it passed in.
 */
private suspend fun openCpfEditPageContinuation(
    fragmentManager: FragmentManager,
    view: View,
    enterParams: CpfEnterParams,
    block: ((IdentityInfo?) -> Unit)?,
    orderSubmitViewModel: OspAddressViewModel,
    orderSubmitState: ValueBox<IdentityInfo?>
) {
    // A null resume value makes the whole function return with no state change and no callback.
    // Cancellation ends the wait by throwing instead of returning.
    val option = suspendCancellableCoroutine { cancellableContinuation: CancellableContinuation<IdentityInfoOption?> ->
        val bundle = Bundle()
        // Lane params are copied into the arguments only when the view yields some.
        ViewIdResolver.getLaneParams(view)?.also { laneParams ->
            BundleParams.putLaneParams(bundle, laneParams, null)
        }
        ViewUtils5.putValue(bundle, "cpf_enter_params", enterParams)
        // The sheet height is 250 dp converted to pixels for the current screen density.
        bundle.putInt("height", UiUtils.dpToPx(250))
        // This is a single static slot, so it must be set before show. A second call overwrites
        // any continuation still pending here.
        CpfEditFragment.lifecycleCallbacks = cancellableContinuation
        CpfEditFragment().also { it.arguments = bundle }.show(fragmentManager, "CpfEditFragment")
    } ?: return
    // The bare option is sent before any merging, so this update happens even when the box holds
    // no state.
    orderSubmitViewModel.setState(
        AwS580S0100000_18(
            option,
            544
        )
    )
    // This stays null when the box is empty, and that null is what gets stored and pushed below.
    var identityInfo: IdentityInfo? = null
    val state = orderSubmitState.element
    if (state != null) {
        var identityInfoPanel: IdentityInfoPanel? = null
        val statePanel = state.identityInfoPanel
        if (statePanel != null) {
            var identityOptions: List<IdentityInfoOption>? = null
            // The box is read a second time, and only the options list comes from this read.
            // Title, hint, button and placeholder come from statePanel.
            val currentState = orderSubmitState.element
            if (currentState != null) {
                val currentPanel = currentState.identityInfoPanel
                if (currentPanel != null) {
                    val identityOptionList = currentPanel.identityInfoOptions
                    if (identityOptionList != null) {
                        // Each entry whose type matches the returned option takes that option's
                        // value and keeps its own name, hint and encrypted info. With entries
                        // A(type 1) and B(type 2) and a returned option of type 2 with value "x",
                        // only B gets "x". The stable sort then moves entries equal to the
                        // returned option to the end and keeps the others in order.
                        identityOptions = identityOptionList.map { option2 ->
                            if (option2.type == option.type) option2.copy(
                                type = option2.type,
                                name = option2.name,
                                value = option.value,
                                hint = option2.hint,
                                encryptCpfInfo = option2.encryptCpfInfo
                            ) else option2
                        }.sortedBy { option2 ->
                            if (option == option2) 1 else 0
                        }
                    }
                }
            }
            // If the panel had no option list, identityOptions stays null and the rebuilt panel
            // carries null options.
            identityInfoPanel = statePanel.copy(
                title = statePanel.title,
                description = statePanel.description,
                invalidHint = statePanel.invalidHint,
                identityInfoOptions = identityOptions,
                taxSubmitButton = statePanel.taxSubmitButton,
                placeholderText = statePanel.placeholderText
            )
        }
        // The state's other fields are carried over. The returned option and the rebuilt panel
        // (null when the state had no panel) take their positional places.
        identityInfo = state.copy(
            state.hintText,
            state.identityRequired,
            option,
            identityInfoPanel,
            state.identityInfoCollectionStyle,
            state.recipientIdentityInfo,
            state.enableAddressIdentity,
            state.title
        )
    }
    // The box is written before the immediate push, so the callback below reads this same value.
    orderSubmitState.element = identityInfo
    orderSubmitViewModel.setStateImmediate(
        AwS580S0100000_18(
            identityInfo,
            546
        )
    )
    // The callback runs last, after both view-model updates.
    block?.invoke(orderSubmitState.element)
}
