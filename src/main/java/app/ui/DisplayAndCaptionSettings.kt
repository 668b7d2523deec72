/*
 * Builds the Compose UI for a display and caption settings screen. captionSettingsContent wraps
 * everything in the default theme and draws a top bar whose back action finishes the hosting
 * Activity. It then hands off to captionSettingsPanel, which lays out five setting rows inside a
 * rounded panel. Each row composable collects the same DisplayAndCaptionVM state through
 * ComposeStateHelper and draws its SettingsCell only when its visibility flag is set, so the view
 * model decides which rows appear. Toggle rows keep their checked value in remembered local state
 * seeded from ConfigManager, while tip rows pass clicks to callbacks carried in the state.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.trill.setting.compose.DisplayAndCaptionVM
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

/**
 * Shows the caption hint toggle only when alwaysTranslateCommentCellVisible is true. ConfigManager
 * is read only when the state is first remembered. Each click inverts the remembered value, and
 * the switch redraws from that local state.
 */
@Composable
fun showCaptionHintDialog(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    val state = ComposeStateHelper.collectState(vm).value
    val appContext =
        remember {
            // remember keeps this value across recompositions, so a new state from the view model
            // does not reset the switch to the ConfigManager value.
            mutableStateOf(ConfigManager.getInstance().isCaptionHintEnabled())
        }
    if (state.alwaysTranslateCommentCellVisible) {
        SettingsCell(
            title = context.getString(R.string.m2d),
            showDivider = false,
            showArrow = false,
            onClick = { appContext.value = !appContext.value },
            trailing = { SettingsSwitch(checked = appContext.value) },
        )
    }
}

/**
 * Uses the same toggle pattern as the caption hint row, but first checks the translation
 * experiment.
 */
@Composable
fun showTranslationDialog(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    // Returning before collectState means no state is collected and nothing is drawn while the
    // experiment is off, even if translationItemVisible is true.
    if (!ClaTranslationExperiments.isGenericTranslationEnabled()) return
    val state = ComposeStateHelper.collectState(vm).value
    val appContext =
        remember {
            mutableStateOf(ConfigManager.getInstance().isTranslationEnabled())
        }
    if (state.translationItemVisible) {
        SettingsCell(
            title = context.getString(R.string.gc3),
            subtitle = context.getString(R.string.gci),
            showDivider = false,
            showArrow = false,
            onClick = { appContext.value = !appContext.value },
            trailing = { SettingsSwitch(checked = appContext.value) },
        )
    }
}

/**
 * Toggle row for preferred languages, visible when preferredLanguagesItemVisible is set. Its
 * switch starts from ConfigManager and flips on each click.
 */
@Composable
fun showPreferredLanguagesDialog(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    val state = ComposeStateHelper.collectState(vm).value
    val appContext =
        remember {
            mutableStateOf(ConfigManager.getInstance().isPreferredLanguagesEnabled())
        }
    if (state.preferredLanguagesItemVisible) {
        SettingsCell(
            title = context.getString(R.string.exr),
            subtitle = context.getString(R.string.m2e),
            showDivider = false,
            showArrow = false,
            onClick = { appContext.value = !appContext.value },
            trailing = { SettingsSwitch(checked = appContext.value) },
        )
    }
}

/**
 * Lays out the region row and the warning row in a panel styled like the one in
 * captionSettingsPanel, with 8dp side padding and an 8dp rounded background.
 */
@Composable
fun captionSettingsBox(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    Box(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
    ) {
        Column(
            modifier =
                Modifier
                    .background(
                        color = ThemeColors.current().panelBackground(),
                        shape = RoundedCornerShape(8.dp),
                    ).padding(top = 6.dp, bottom = 6.dp),
        ) {
            // The region row is drawn on every composition here, while the warning row appears
            // only if the view model sets warningItemVisible.
            showRegionInfoDialog(context = context)
            showWarningDialog(
                context = context,
                vm = vm,
            )
        }
    }
}

/**
 * Shows the current display name from the i18n manager service as the trailing value and opens
 * LanguageSettingsRouter on click.
 */
@Composable
fun showRegionInfoDialog(context: Context) {
    // If the plugin lookup or its manager service yields null, the safe calls fall through to an
    // empty string, so the row still renders with no value text.
    val cacheInfo =
        pluggableSpi(I18nServiceApi::class.java)
            ?.getManagerService()
            ?.getDisplayName(context) ?: ""
    SettingsCell(
        title = context.getString(R.string.s85),
        subtitle = context.getString(R.string.dbs),
        showDivider = false,
        showArrow = false,
        onClick = { LanguageSettingsRouter.open(context) },
        trailing = { SettingsValueText(text = cacheInfo) },
    )
}

/**
 * Applies the theme returned for ThemeType.Default around the given composable content.
 */
@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    ThemeProvider(
        appTheme = AppThemeHolder.themeFor(ThemeType.Default),
        content = { content() },
    )
}

@Composable
fun captionSettingsContent(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    ThemedContent {
        Column(modifier = Modifier.fillMaxSize()) {
            SettingsTopBar(
                context = context,
                onBackClick = { (context as? Activity)?.finish() },
            )
            captionSettingsPanel(context = context, vm = vm)
        }
    }
}

@Composable
fun SettingsTopBar(
    context: Context,
    onBackClick: () -> Unit,
) {
    TopNavBar(
        backgroundColor = ThemeColors.current().topBarBackground(),
        navigation = { TopBarBackButton(context = context, onClick = onBackClick) },
        title = { TopBarTitle(context = context) },
    )
}

/**
 * Tip row shown when limitedTipItemVisible is set. Both the click handler and the trailing status
 * text come from the collected state.
 */
@Composable
fun showLimitedTipDialog(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    val state = ComposeStateHelper.collectState(vm).value
    if (state.limitedTipItemVisible) {
        SettingsCell(
            title = context.getString(R.string.ey7),
            subtitle = context.getString(R.string.ex5),
            showDivider = false,
            showArrow = false,
            onClick = state.onLimitedTipClick,
            trailing = { SettingsStatusText(state = state) },
        )
    }
}

/**
 * Same shape as the limited tip row, gated by warningItemVisible and using onWarningClick.
 */
@Composable
fun showWarningDialog(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    val state = ComposeStateHelper.collectState(vm).value
    if (state.warningItemVisible) {
        SettingsCell(
            title = context.getString(R.string.kd9),
            subtitle = context.getString(R.string.kd_),
            showDivider = false,
            showArrow = false,
            onClick = state.onWarningClick,
            trailing = { SettingsStatusText(state = state) },
        )
    }
}

/**
 * Picks one of four subtitle strings before drawing the row. Inside the region, FeatureFlag
 * selects exq when enabled and exp otherwise. Outside it, a RegionCode.value of 2 selects kdc and
 * any other value selects rug. For example, outside the region with a value of 3, the subtitle is
 * rug.
 */
@Composable
fun showCaptionTipDialog(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    val state = ComposeStateHelper.collectState(vm).value
    if (state.captionTipItemVisible) {
        // The subtitle text depends on the region and feature configuration.
        val confirmTextRes: Int
        if (RegionChecker.isInRegion()) {
            val isSupportTranad = FeatureFlag.isEnabled()
            confirmTextRes = if (isSupportTranad) R.string.exq else R.string.exp
        } else {
            val regionCode = RegionCode.value
            confirmTextRes = if (regionCode == 2) R.string.kdc else R.string.rug
        }
        SettingsCell(
            title = context.getString(R.string.ex0),
            subtitle = context.getString(confirmTextRes),
            showDivider = false,
            showArrow = false,
            onClick = state.onCaptionTipClick,
            trailing = { SettingsStatusText(state = state) },
        )
    }
}

@Composable
fun captionSettingsPanel(
    context: Context,
    vm: DisplayAndCaptionVM,
) {
    // The panel and its optional header appear only when captionPanelVisible is true. Each child
    // row still collects the state itself and applies its own visibility flag.
    val state = ComposeStateHelper.collectState(vm).value
    if (state.captionPanelVisible) {
        Box(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
        ) {
            Column {
                if (state.showPanelHeader) {
                    SettingsSectionHeader(
                        text = context.getString(R.string.kdb),
                        emphasized = true,
                    )
                }
                Column(
                    modifier =
                        Modifier
                            .background(
                                color = ThemeColors.current().panelBackground(),
                                shape = RoundedCornerShape(8.dp),
                            ).padding(top = 6.dp, bottom = 6.dp),
                ) {
                    // The call order sets the on-screen order of the rows from top to bottom, and
                    // a row whose flag is off takes no space.
                    showPreferredLanguagesDialog(context = context, vm = vm)
                    showCaptionHintDialog(context = context, vm = vm)
                    showTranslationDialog(context = context, vm = vm)
                    showCaptionTipDialog(context = context, vm = vm)
                    showLimitedTipDialog(context = context, vm = vm)
                }
            }
        }
    }
}
