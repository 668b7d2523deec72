/*
 * Maps an IdentityInfo to an IdentityType and binds two identity panels. Each bind method collects
 * texts from the submit view model's bill info and passes them, with a result callback, into the
 * address view model's withState. resolveIdentityType reads only its argument. Both bind methods
 * do nothing when identityInfoPanel is null, and pass a null context when the container is null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoCollectionStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS1S2500000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS61S0500000_18

/**
 * Resolves CPF/CURP identity info into a type and binds
 * CPF panels or MX tax error layers.
 */
object IdentityInfoResolver {
    /**
     * Determine the identity type (CPF, MX RFC/CURP, or compliance collection)
     * from the current [IdentityInfo] state.
     *
     * Returns `null` when the identity combination is not recognized.
     */
    fun resolveIdentityType(identity: IdentityInfo?): IdentityType? {
        // Branches are tested in order, so an option type of 3 yields BR_CPF even when a
        // collection style would also match. A null identity fails every branch.
        when {
            identity?.identityInfoOption?.type == 3 -> return IdentityType.BR_CPF
            identity?.identityInfoCollectionStyle == IdentityInfoCollectionStyle.STYLE0 -> return IdentityType.MX_RFC_CURP
            (identity != null) && identity.recipientIdentityInfo != null && identity.identityInfoCollectionStyle == IdentityInfoCollectionStyle.STYLE1 -> return IdentityType.COMPLIANCE_COLLECTION
        }
        // Reached for STYLE1 without recipientIdentityInfo, or for any other style, when the
        // option type is not 3.
        return null
    }

    /**
     * Bind the CPF add/edit panel inside the address section.
     */
    fun bindIdentityEdit(
        viewModel: OspAddressViewModel,
        identityInfo: IdentityInfo,
        container: View?,
        anchor: View?,
        submitViewModel: OrderSubmitAssemViewModel,
        cpfContent: String?
    ) {
        identityInfo.identityInfoPanel?.let { panel ->
            val ctx = container?.context
            val userInfo = identityInfo.identityInfoOption
            // A non-empty existing option value opens the panel for editing. A null or empty value
            // opens it in add mode.
            val actionType =
                if (!userInfo?.value.isNullOrEmpty()) "edit" else "add"
            val record = submitViewModel.billInfo
            // Each hint is null when bill info or its starlingTexts entry is absent, and is
            // forwarded without a default.
            val invalidHint = record?.starlingTexts?.cpfNumberInvalidHint?.text
            val failHint = record?.starlingTexts?.cpfCertificationFailedHint?.text
            val networkHint = record?.starlingTexts?.cpfCertificationNetworkErrHint?.text
            val hasRecipient = submitViewModel.hasRecipientIdentity()
            // The params bundle the panel, the add/edit mode, the three CPF hints, the caller's
            // cpfContent and whether the submit view model has recipient identity.
            val cpfParams = CpfEnterParams(
                panel, actionType, invalidHint, failHint, networkHint, cpfContent, hasRecipient
            )
            val onResult = AwS377S0200000_18(submitViewModel, container, 261)
            // The binding runs inside the address view model's withState, receiving the context,
            // anchor, that view model, the CPF params and the callback.
            viewModel.withState(AwS61S0500000_18(ctx, anchor, viewModel, cpfParams, onResult, 4))
        }
    }

    /**
     * Bind the MX tax identity error layer.
     */
    fun bindMxTaxError(
        viewModel: OspAddressViewModel,
        identityInfo: IdentityInfo,
        container: View?,
        anchor: View?,
        submitViewModel: OrderSubmitAssemViewModel,
        cpfContent: String?
    ) {
        // The panel only gates the call, and its contents are not read here.
        identityInfo.identityInfoPanel?.let {
            val ctx = container?.context
            val errorText = submitViewModel
                .billInfo?.starlingTexts?.mxTaxLayerError?.text
            val hasRecipient = submitViewModel.hasRecipientIdentity()
            val onResult = AwS377S0200000_18(submitViewModel, container, 262)
            // Unlike bindIdentityEdit, no action type or CPF hints are built. Only the
            // mxTaxLayerError text, cpfContent and the recipient flag are passed along.
            viewModel.withState(AwS1S2500000_18(ctx, viewModel, anchor, errorText, cpfContent, hasRecipient, onResult, 0))
        }
    }
}
