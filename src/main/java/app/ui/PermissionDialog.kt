/*
 * Builds a settings switch whose checked state starts as the inverse of
 * AccessibilityChecks.isReduceMotionEnabled, with clicks handled by SwitchActions using the
 * remembered activity. The info button sets showDialog, which brings up a non-cancelable
 * explanation dialog whose actions get that same state.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun ShowPermissionDialog(context: Context) {
    val onEffect = remember { {} }
    EffectRunner.run(onEffect)
    // The activity is looked up once from the context and kept across recompositions.
    val activityState = remember {
        mutableStateOf(
            ActivityFinisher.findActivity(context)
        )
    }
    val showDialog = remember { mutableStateOf(false) }
    val isChecked = remember {
        mutableStateOf(!AccessibilityChecks.isReduceMotionEnabled(context))
    }
    // Dismiss requests do nothing, so only DialogActions can reset showDialog.
    if (showDialog.value) {
        AlertDialogComposable(
            title = stringResource(R.string.qxi),
            message = stringResource(R.string.qxk),
            onDismissRequest = remember { {} },
            cancelable = false,
            content = { DialogActions(showDialog) },
        )
    }
    AlertDialog2(
        title = stringResource(R.string.qxm),
        message = stringResource(R.string.qxl),
        checked = isChecked.value,
        showBadge = false,
        showDivider = false,
        onClick = remember { SwitchActions(activityState) },
        onInfoClick = remember { { showDialog.value = true } },
        content = { SwitchContent(isChecked, activityState) },
    )
}
