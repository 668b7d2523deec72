/*
 * Composable that shows a minor-mode alert dialog only when the compliance service reports a
 * positive minor limit, with region-dependent title and body strings. Whether the dialog starts
 * open comes from the survey state, held in remembered state that both a remembered callback and
 * the dialog body receive.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS619S0100000_23

@Composable
fun ComplianceNotice() {
    // A limit of zero or less shows nothing and creates no state.
    if (ComplianceServiceProvider.complianceBusinessService.getMinorLimit() <= 0) return
    val dialogState = remember {
        // Read on first composition only; later survey-state changes do not reset it.
        mutableStateOf(ComplianceServiceProvider.complianceBusinessService.getSurveyState() == 1)
    }
    var com_minor_mode_dialog_title: Int
    if (RegionChecker.check()) {
        com_minor_mode_dialog_title = R.string.mna
    } else {
        com_minor_mode_dialog_title = R.string.qwt
    }
    val str2 = if (RegionChecker.check()) {
        R.string.mn_
    } else {
        R.string.qwu
    }
    val title = StringResources.getString(com_minor_mode_dialog_title)
    val content = StringResources.getString(str2)
    // Remembered so recompositions pass the same callback instance bound to dialogState.
    val com_minor_feedback_content = remember { AwS550S0100000_23(dialogState, 585) }
    ComposeUtils.showAlertDialog(
        null,
        title,
        0,
        content,
        false,
        false,
        null,
        false,
        null,
        false,
        null,
        false,
        false,
        null,
        null,
        null,
        null,
        null,
        com_minor_feedback_content,
        null,
        null,
        null,
        null,
        false,
        ComposableLambdaFactory.composableLambda(-1119913674, AwS619S0100000_23(dialogState, 156))
    )
}


/**
 * Reading value inside a composable makes that composable recompose when the state changes.
 */
fun isChecked(mutableState: MutableState<Boolean>): Boolean {
    return mutableState.value
}
