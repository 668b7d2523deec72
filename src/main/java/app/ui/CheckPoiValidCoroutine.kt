/*
 * Checks whether a chosen POI may be claimed, then either selects it, shows a claim-check dialog,
 * or shows an error. It asks the view model's repository to check the POI id, turns off the search
 * loading state, and maps the response's result code onto PoiClaimCheckResult. Any failure path
 * ends in showErrorDialog.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimFragmentAbility
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimPoiListAssem

suspend fun PoiClaimPoiListAssem.checkPoiValidCoroutine(data: PoiData, oh: ClaimItem) {
    TraceHelper.begin("PoiClaimPoiListAssem@be06.checkPoiValid$1")
    try {
        val listViewModel = viewModel
        val requestPoiId = data.poiId
        // A null poiId skips the request; checkRes stays null, so the status check below fails and
        // the error dialog is shown.
        val checkRes = if (requestPoiId == null) {
            null
        } else {
            listViewModel.repositoryLazy.value.operator.checkPoi(requestPoiId)
        }
        setSearchLoading(false)
        if (checkRes?.status_code == 0) {
            val result = checkRes.checkPoiResult
            // find returns null for a code that matches no entry, and that null falls to the else
            // branch.
            val checkResultEnum =
                PoiClaimCheckResult.values().find { it.resultCode == result }
            when (checkResultEnum) {
                PoiClaimCheckResult.SUCCEED ->
                    sendPoiSelectEvent(data)

                PoiClaimCheckResult.REPORTED,
                PoiClaimCheckResult.FINISH_BINDING,
                PoiClaimCheckResult.BINDING,
                PoiClaimCheckResult.REVIEW,
                PoiClaimCheckResult.HAS_CLAIM_TIP,
                PoiClaimCheckResult.SUCCESS_BIND_TEMPORARY_POI -> {
                    val poiId = data.poiId
                    val checkReason = checkRes.errorType
                    val dialogInfo = checkRes.dialog
                    // The dialog's button selects oh.poiData, not the data argument that was
                    // checked.
                    val callback = { _: DialogInterface, _: Int ->
                        sendPoiSelectEvent(oh.poiData)
                    }
                    // If no IPoiClaimFragmentAbility is found in this scope, no dialog is shown
                    // and nothing is selected.
                    AbilityManager.find(
                        AbilityManager.scopeOf(this),
                        IPoiClaimFragmentAbility::class.java,
                        null
                    )?.showClaimCheckDialog(
                        poiId,
                        checkReason,
                        dialogInfo,
                        callback
                    )
                }

                else ->
                    showErrorDialog()
            }
        } else {
            showErrorDialog()
        }
    } catch (e: Exception) {
        // Loading is reset here as well, because the exception may be thrown by checkPoi before
        // the reset above runs.
        setSearchLoading(false)
        showErrorDialog()
        "something was wrong with checkPoiClaim, e=${e.message}".log()
    }
    TraceHelper.end("PoiClaimPoiListAssem@be06.checkPoiValid$1")
}
