/*
 * Draws the FAQ screen's bottom button, item list, panel and footer card from the state held by
 * CSPComposeViewModel. renderPanel shows renderItemList only when items exist, and renderItemList
 * draws each item in order. renderBottomButton draws only when the configured position is
 * "normal". It reports the first show and records it in state, and it sends debounced taps to the
 * view model with the entrance type. resolveIcon turns an icon key into an icon and falls back to
 * a default. renderActionCard wraps renderFooter in a fixed-height card.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.trill.feedback.api.FaqBottomButtonData
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel

@Composable
fun renderBottomButton(context: Context, viewModel: CSPComposeViewModel) {
    val state = viewModel.collectState().value
    val density = LocalDensity.current

    // The bottom navigation-bar inset in pixels, used only to choose between two bottom paddings.
    val padPx = WindowInsets.navigationBars.getBottom(density)

    // Server config wins; when the config, its data or its position is null, the default config's
    // position is used. Any value other than "normal" draws nothing.
    val buttonStyle = state.buttonConfig?.data?.position
        ?: FeedbackConfigs.defaultConfig().position

    if (buttonStyle == "normal") {
        // The show event is reported during composition, then the flag is set, so later
        // recompositions with buttonHasShown true skip the report.
        if (!state.buttonHasShown){
            EventTracker.reportButtonShow("normal_button")
            viewModel.setState {
                return@setState it.copy(buttonHasShown = true)
            }
        }

        // For example, a 48px inset gives a 4dp bottom padding, while a zero inset gives 12dp.
        val shouldAdjustPadding = padPx > 0

        Box(
            modifier = Modifier
                .padding(16f.dp, 12f.dp, 16f.dp, if (shouldAdjustPadding) 4f.dp else 12f.dp)
                .fillMaxWidth(1f)
        ) {
            val buttonText = state.buttonConfig?.data?.btnTextStarlingKey
                ?: FeedbackConfigs.defaultConfig().btnTextStarlingKey

            val faqIcon = state.buttonConfig?.data?.icon
                ?: FeedbackConfigs.defaultConfig().iconAndroid

            // A missing entrance type counts as submit, which also picks the fixed default icon
            // below.
            val buttonType = state.buttonConfig?.data?.entranceType ?: FaqBottomButtonData.TYPE_SUBMIT
            // Keyed on viewModel, context and buttonType, so the lambda passed to the debouncer is
            // only rebuilt when one of these changes.
            val onButtonClicked = remember(viewModel, context, buttonType) {
                { viewModel.onBottomButtonClick(context, buttonType) }
            }
            // Guards against repeated taps
            val throttledClick = rememberDebouncedClick(onButtonClicked)

            val modifierWithBorder = Modifier
                .background(
                    ThemeProvider.colors.getSurfaceColor(),
                    RectangleShape,
                )
                .fillMaxWidth(1f)

            val buttonColors = ButtonColorDefaults.colors(
                contentColor = ThemeProvider.colors.getOnSurfaceColor()
            )

            // Submit always uses the default icon and ignores the configured one. Other types look
            // up the icon key with no default, so a failed lookup still ends at the default icon
            // inside resolveIcon.
            val buttonIcon = if (buttonType == FaqBottomButtonData.TYPE_SUBMIT) {
                app.ui.DefaultAccountStyle.defaultIcon
            } else {
                resolveIcon(context, faqIcon, null)
            }

            coreui.Button(
                onClick = throttledClick,
                text = buttonText,
                modifier = modifierWithBorder,
                colors = buttonColors,
                elevation = ButtonElevationDefaults.elevation(),
                iconLeft = buttonIcon
            )
        }
    }
}

@Composable
fun renderItemList(context: Context, viewModel: CSPComposeViewModel) {
    val state by viewModel.collectState()

    Column(
        modifier = Modifier
            .padding(bottom = 12f.dp)
    ) {

        // Items are drawn in list order, one RenderFaqGeneralItem each; an empty list leaves an
        // empty, padded column.
        for (index in 0 until state.itemList.size){
            FaqGeneralItemContent.RenderFaqGeneralItem(context,
                viewModel,
                state.itemList[index]
            )
        }
    }
}

@Composable
fun renderActionCard(context: Context, onCardClick: () -> Unit) {
    cardui.Card(
        modifier = Modifier
            .height(44.dp),
        backgroundColor = ThemeProvider.colors.getSurfaceColor(),
    ) {
        // The card is fixed at 44dp tall, and the footer's own padding and content sit inside that
        // height.
        renderFooter(context, onCardClick)
    }
}

@Composable
fun renderFooter(context: Context, onCardClick: () -> Unit) {
    val modifier = Modifier
        .padding(16f.dp, 4f.dp)

    Box(
        modifier = modifier,
    ) {

        // The background is drawn before the inner padding, so the rounded surface also covers the
        // 16dp by 8dp padding around the row.
        val alignedModifier = Modifier
            .fillMaxWidth(1f)
            .background(
                ThemeProvider.colors.getSurfaceContainerColor(),
                RoundedCornerShape(ThemeProvider.shapes.cornerShape)
            )
            .padding(16f.dp, 8f.dp)
            .align(Alignment.Center)

        // Remembered so the press state of the clickable box survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }

        Box(
            modifier = alignedModifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberPressIndication(),
                    onClick = { onCardClick() }
                ),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same string resource serves as the icon's content description and as the
                // visible label.
                coreui.Icon(
                    icon = AppIcons.footerIcon,
                    contentDescription = context.getString(R.string.rrv),
                    modifier = Modifier
                        .padding(2f.dp, 1f.dp),
                    tint = ThemeProvider.colors.getTextColor(),
                    width = 20f.dp,
                    height = 20f.dp
                )

                coreui.Text(
                    text = context.getString(R.string.rrv),
                    modifier = Modifier.padding(horizontal = 2f.dp),
                    color = ThemeProvider.colors.getTextColor(),
                    textStyle = ThemeProvider.typography.textStyle,

                    )
            }
        }
    }
}

@Composable
fun renderPanel(context: Context, viewModel: CSPComposeViewModel) {

    val state = viewModel.collectState().value
    BoxCompose(
        modifier = Modifier
            .padding(top = 8f.dp)
            .wrapContentHeight(),
    ) {
        // With no items the panel draws nothing but its top padding and wrapped height.
        if (state.itemList.isNotEmpty()) {
            renderItemList(context, viewModel)
        }
    }
}

/**
 * The result starts from default and is replaced only when key is non-null and the lookup returns
 * a resource. A null or throwing lookup keeps default, and a null default gives the default
 * account icon, for example key null and default null give defaultIcon.
 */
fun resolveIcon(context: Context, key: String?, default: Int?): IconRes {
    var resId = default
    if (key != null) {
        try {
            val iconResource = TuxResourceProtocol.iconResource(context, key)
            if (iconResource != null) {
                resId = iconResource.iconRawRes
            }
        } catch (e: Exception) {
            // an unresolvable icon key falls back to the given default
        }
    }
    return if (resId != null) IconRes(resId) else app.ui.DefaultAccountStyle.defaultIcon
}
