/*
 * Compose UI for alert tone settings: a settings card holding a skeleton row, a titled screen that
 * loads tones from its view model, and a row showing one scene's current tone. The screen's header
 * shows only once the load state is a success state, and tapping a row opens that item's sub-page.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.AlertToneViewModel
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun AlertToneSettingsSection(modifier: Modifier = Modifier) {
    SettingsCard {
        AlertSkeletonRow(modifier)
    }
}

@Composable
fun AlertToneScreen(
    viewModel: AlertToneViewModel = viewModel(),
    onClick: () -> Unit = {}
) {
    val loadState = viewModel.state
    // Keyed on Unit, so loading runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadAlertTones()
    }
    val title = LocalContext.current.getString(R.string.dzv)
    TitledCard(
        title = title,
        onClick = onClick,
        headerVisible = loadState.value is AlertToneSuccessState,
        content = {
            AlertTonePlayer(viewModel, onClick, loadState)
        }
    )
}

@Composable
fun AlertToneRow(item: AlertToneItem) {
    val context = LocalContext.current
    // Takes the title of the value item whose value equals the selected value. If the list is null
    // or nothing matches, a fallback string resource is shown.
    val currentValue =
        item.alertToneValueItems?.firstOrNull {
            it.alertToneValue == item.selectedValue
        }?.alertToneValueTitle ?: context.getString(R.string.e06)
    val sceneTitle = item.alertToneSceneTitle ?: ""
    TextRow(
        title = sceneTitle,
        onClick = {
            navigateToAlertToneSubPage(context, item)
        }
    ) {
        Text(currentValue)
    }
}
