/*
 * Validates an entered CPF by copying the typed value into the assem's selected option and asking
 * the view model to check it. Any encrypted CPF in the reply is stored, and two view events are
 * emitted. On success the waiting continuation is resumed and the edit fragment closes; otherwise
 * an error hint is shown in the form. Trace markers bracket the whole run.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.assem.module.address.identity.CpfViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS580S0100000_18

suspend fun validateCpfIdentity(
    assem: CpfAssem,
    cpfInfo: String,
    anchorView: View,
    formView: TuxFormView?,
    identityPanel: IdentityInfoPanel
) {
    TraceLogger.begin("CpfAssem@38ec.initBottomArea\$2\$1")
    val updatedOption = assem.selectedOption?.copy(
        value = cpfInfo
    )
    assem.selectedOption = updatedOption
    // validateIdentity yields an error code and a response that may be null, and the later
    // branches allow for a missing response.
    val (errorCode, response) = (assem.viewModelLazy.value as CpfViewModel).validateIdentity(
        assem.selectedOption
    )
    val encryptCpfInfo = response?.data?.encryptCpfInfo
    // The encrypted value is written only when the response carries one; otherwise the option
    // keeps the plain value set above.
    if (encryptCpfInfo != null) {
        val current = assem.selectedOption
        assem.selectedOption = current?.copy(
            value = current.value,
            encryptCpfInfo = encryptCpfInfo
        )
    }
    ViewEventBinder3.emitFrom(anchorView, ActionMarker3(), AwS580S0100000_18(assem, 528))
    ViewEventBinder3.emitFrom(anchorView, IdentityCheckEvent(), AwS229S0300000_18(assem, errorCode, identityPanel, 46))
    // The option is handed to whoever awaits the continuation before status 0 is set and the
    // fragment is dismissed.
    if (errorCode == CpfErrorCode.SUCCESS) {
        (assem.cpfHierarchyLazy.value as CpfHierarchyData).continuation?.resumeWith(
            Result.success(assem.selectedOption)
        )
        assem.inputField?.setValidationStatus(0)
        val fragment = assem.getEditFragment()
        fragment?.dismissAllowingStateLoss()
    } else {
        // Length and format errors share one hint. A vendor failure prefers the server message, so
        // a null message falls back to vendorCheckFailHint, and every other code gets the network
        // hint.
        val errorHint = when (errorCode) {
            CpfErrorCode.CPF_LENGTH_ERROR -> assem.getEnterParams().formatInvalidHint
            CpfErrorCode.CPF_FORMAT_ERROR -> assem.getEnterParams().formatInvalidHint
            CpfErrorCode.VENDOR_VALIDATE_FAIL -> {
                response?.message ?: assem.getEnterParams().vendorCheckFailHint
            }
            else -> assem.getEnterParams().networkErrHint
        }
        if (formView != null) {
            formView.setErrorText(errorHint)
            formView.setExpanded(true)
        }
        assem.inputField?.setValidationStatus(3)
    }
    TraceLogger.end("CpfAssem@38ec.initBottomArea\$2\$1")
}
