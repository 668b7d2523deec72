/*
 * Shows the identity edit fragment inside a bottom sheet and suspends until the fragment resumes
 * the continuation with an identity option. The panel, hint, fill type, trigger event and address
 * flag travel to the fragment as bundle arguments. The continuation reaches the fragment through a
 * static field set before the sheet is shown. After the resume, the option goes to the view model,
 * and a merged IdentityInfo is stored in the ValueBox, pushed immediately and handed to the
 * optional callback. The merge matches the CPF flow, except that the matching option is sorted to
 * the front.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS580S0100000_18

/**
 * orderSubmitState is both the source of the panel shown in the sheet and the target of the merged
 * result.
 */
private suspend fun openMxIdentityEditPageContinuation(
    fragmentManager: FragmentManager,
    view: View,
    orderSubmitState: ValueBox<IdentityInfo?>,
    submitFailText: String?,
    fillType: String?,
    triggerEvent: String?,
    hasAddress: Boolean?,
    orderSubmitViewModel: OspAddressViewModel,
    block: ((IdentityInfo?) -> Unit)?
) {
    // A null resume value returns early with no state update and no callback. Cancellation throws
    // out of the wait instead.
    val option = suspendCancellableCoroutine { cancellableContinuation: CancellableContinuation<IdentityInfoOption?> ->
        Bundle().also { bundle ->
            ViewIdResolver.getLaneParams(view)?.also { laneParams ->
                BundleParams.putLaneParams(bundle, laneParams, null)
            }
            // The current panel is read from the box when the sheet opens. It may be null if the
            // box is empty or has no panel.
            ViewUtils5.putValue(
                bundle,
                "rfc_curp_panel_data",
                orderSubmitState.element?.identityInfoPanel
            )
            ViewUtils5.putString(
                "rfc_curp_panel_invalid_hint",
                submitFailText,
                bundle
            )
            ViewUtils5.putString(
                "rfc_curp_panel_fill_type",
                fillType,
                bundle
            )
            ViewUtils5.putString(
                "trigger_event",
                triggerEvent,
                bundle
            )
            // A null hasAddress is passed as the string "null", not omitted.
            ViewUtils5.putString(
                "has_address",
                hasAddress.toString(),
                bundle
            )
            // This is a single static slot, set before the sheet is shown. A second call replaces
            // any continuation still waiting.
            AddressIdentityEditFragment.continuation = cancellableContinuation
            AddressIdentityEditFragment().apply fragment@{
                arguments = bundle
                // The sheet wraps the fragment as its content, with cancel and drag enabled and 16
                // corner radius. It is shown under the tag "AddressIdentityEditFragment".
                SheetConfig7(false, 0).apply {
                    sheet.cancelable = true
                    sheet.contentFragment = this@fragment
                    setState(2)
                    sheet.draggable = true
                    sheet.useAltSheetLayout = false
                    setCornerRadius(16)
                    sheet.show(fragmentManager, "AddressIdentityEditFragment")
                }
            }
        }
    } ?: return
    // The raw option is sent before the merge, so this update happens even if the box is empty.
    orderSubmitViewModel.setState(
        AwS580S0100000_18(
            option,
            545
        )
    )
    // This stays null when the box holds no state, and that null is then stored and pushed.
    var identityInfo: IdentityInfo? = null
    val state = orderSubmitState.element
    if (state != null) {
        var identityInfoPanel: IdentityInfoPanel? = null
        val statePanel = state.identityInfoPanel
        if (statePanel != null) {
            var identityOptions: List<IdentityInfoOption>? = null
            // The box is re-read here, and only the option list comes from this read. The other
            // panel fields come from statePanel.
            val currentState = orderSubmitState.element
            if (currentState != null) {
                val currentPanel = currentState.identityInfoPanel
                if (currentPanel != null) {
                    val identityOptionList = currentPanel.identityInfoOptions
                    if (identityOptionList != null) {
                        // Entries whose type matches the returned option take its value and keep
                        // their own name, hint and encrypted info. With options A(type 1) and
                        // B(type 2) and a returned option of type 2 with value "x", B becomes
                        // value "x". The stable sort then puts entries equal to the returned
                        // option first and keeps the rest in their original order.
                        identityOptions = identityOptionList.map { option2 ->
                            if (option2.type == option.type) option2.copy(
                                type = option2.type,
                                name = option2.name,
                                value = option.value,
                                hint = option2.hint,
                                encryptCpfInfo = option2.encryptCpfInfo
                            ) else option2
                        }.sortedBy { option2 ->
                            if (option == option2) 0 else 1
                        }
                    }
                }
            }
            // A null option list stays null in the rebuilt panel. Only the options are replaced,
            // and the other fields are copied unchanged.
            identityInfoPanel = statePanel.copy(
                title = statePanel.title,
                description = statePanel.description,
                invalidHint = statePanel.invalidHint,
                identityInfoOptions = identityOptions,
                taxSubmitButton = statePanel.taxSubmitButton,
                placeholderText = statePanel.placeholderText
            )
        }
        // The returned option and the rebuilt panel replace their positional fields, and all other
        // state fields carry over. The panel is null when the state had none.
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
    // The box is written before the immediate push, so the callback reads exactly what was pushed.
    orderSubmitState.element = identityInfo
    orderSubmitViewModel.setStateImmediate(
        AwS580S0100000_18(
            identityInfo,
            546
        )
    )
    // The callback runs last and receives the stored value, which is null if the box was empty
    // before the merge.
    block?.invoke(orderSubmitState.element)
}
