/*
 * Builds a Compose options sheet whose content comes from a MatchOptionViewModel.
 * drawMatchOptionScreen collects the view model's uiState and hands each snapshot to
 * drawMatchSettings and drawConditionalOptions, which draw radio-style option cards and switch
 * rows. Every click or toggle is passed back to a view model method instead of changing local
 * state, so selections change on screen only when uiState emits a new value. drawOptionCard and
 * drawOptionRow are built from smaller pieces: drawOptionTag, drawOptionList and
 * drawAiCommentaryRow. An 80dp action button sits over the bottom of the sheet, and the scrolling
 * column reserves the same 80dp so content can scroll clear of it.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.MatchOptionViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Draws a card with a one-line title and a switch on one row, followed by up to two lines of
 * subtitle. The switch is controlled: it shows `checked` and only reports the user's change
 * through onCheckedChange, so it flips only when the caller passes a new value. The chip row is
 * drawn only when hasAiCommentary and checked are both true, so with the defaults it never
 * appears.
 */
@Composable
fun drawOptionRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    hasAiCommentary: Boolean = false,
    aiReviewText: String = "",
    aiActionText: String = "",
    onAiActionClick: () -> Unit = {}
) {
    // Modifier order matters here: the first horizontal padding becomes a 16dp outer margin
    // outside the rounded background, and the padding after the background insets the content
    // inside the card. heightIn keeps the card at least 73dp tall even when the subtitle is short.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .heightIn(min = 73.dp)
            .background(LiveTheme.colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the switch does not use, so the switch
            // stays at the end and a long title is cut to one line.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = LiveTheme.colors.textPrimary,
                style = LiveTheme.typography.title,
                maxLines = 1
            )
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
        Text(
            text = subtitle,
            modifier = Modifier.wrapContentSize(),
            color = LiveTheme.colors.textSecondary,
            style = LiveTheme.typography.body,
            maxLines = 2
        )

        // If the caller turns `checked` off, the chip row disappears on the next recomposition.
        if (hasAiCommentary && checked) {
            drawAiCommentaryRow(
                title = aiReviewText,
                subtitle = aiActionText,
                onClick = onAiActionClick
            )
        }
    }
}
/**
 * Draws a tappable 36dp chip row that sits under a card's subtitle. Because clickable comes after
 * padding, the touch target is the area inside the 10dp start and 8dp end insets, while the
 * background fills the whole row.
 */
@Composable
fun drawOptionList(
    values: List<String>,
    onRowClick: () -> Unit
) {
    Spacer(modifier = Modifier.height(10.dp))
    Row(
        modifier = Modifier
            .height(36.dp)
            .background(LiveTheme.colors.chipBackground, RoundedCornerShape(8.dp))
            .padding(start = 10.dp, end = 8.dp)
            .clickable(onClick = onRowClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.w0y),
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            color = LiveTheme.colors.chipText,
            style = LiveTheme.typography.chip,
            maxLines = 2
        )
        // With an empty list only the label and the arrow are shown, and the 16dp image slot is
        // left out.
        if (values.isNotEmpty()) {
            RemoteImage(
                model = ImageUrls(values),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, end = 2.dp)
                    .size(16.dp)
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ew7),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 2.dp)
                .size(6.dp, 16.dp)
                // Mirror the arrow for right-to-left layouts
                .scale(if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1f else 1f, 1f)
        )
    }
}
/**
 * Draws a small pill with a 14dp icon and a text label. It takes no parameters, so every call
 * shows the same content.
 */
@Composable
fun drawOptionTag() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(LiveTheme.colors.tagBackground, RoundedCornerShape(4.dp))
            .padding(horizontal = 5.dp, vertical = 2.dp)
    ) {
        LiveIcon(
            icon = IconRes(R.drawable.ew9),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = stringResource(id = R.string.w37),
            color = LiveTheme.colors.tagText,
            style = LiveTheme.typography.tag
        )
    }
}
/**
 * Lays out the whole sheet. hideMatchSettings and scrollToBottomOnShow are read as plain values on
 * each composition and are not observed as state.
 */
@Composable
fun drawMatchOptionScreen(
    viewModel: MatchOptionViewModel
) {
    val hideMatchSettings = viewModel.hideMatchSettings
    // collectAsState subscribes to uiState, and each emission recomposes this function with a new
    // snapshot that is passed down to both sections.
    val uiState by viewModel.uiState.collectAsState()
    // At most 60% of the screen height, less 52dp
    val maxHeight = (UiUtils.px2dp(UiUtils.getScreenHeight()) * 0.6f - 52).dp
    val scrollToBottom = viewModel.scrollToBottomOnShow
    val scrollState = rememberScrollState()
    // heightIn caps the sheet height, while wrapContentSize lets it shrink to fit shorter content.
    // For example, a screen 800dp tall gives 800 × 0.6 − 52 = 428dp.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .heightIn(max = maxHeight)
    ) {
        // The 80dp bottom padding comes before verticalScroll, so the scroll viewport ends above
        // the 80dp button and the last item can be scrolled into view.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 80.dp)
                .verticalScroll(scrollState)
        ) {
            if (!hideMatchSettings) {
                drawMatchSettings(viewModel, uiState)
            }
            // The group title is shown only when the settings section above it is shown.
            drawConditionalOptions(viewModel, uiState, !hideMatchSettings)
        }
        // The button is declared after the Column in the same Box, so it is drawn on top of the
        // scrolling content and pinned to the bottom edge.
        drawActionButton(
            viewModel,
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(80.dp)
                .background(LiveTheme.colors.cardBackground)
                .padding(16.dp)
        )
    }
    // With Unit as its key, the effect does not restart on recomposition. It runs once each time
    // this branch enters the composition and animates to whatever maxValue the scroll state has at
    // that moment.
    if (scrollToBottom) {
        LaunchedEffect(Unit) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
/**
 * Draws a card with an icon, a title, an optional tag, a subtitle and an optional option-list
 * chip. A radio button is laid over the top-end corner of the same Box. The radio button only
 * shows `selected` and reports taps through onClick.
 */
@Composable
fun drawOptionCard(
    icon: IconRes,
    title: String,
    showTag: Boolean = false,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
    showOptionList: Boolean = false,
    optionValues: List<String> = emptyList(),
    onOptionListClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(LiveTheme.colors.cardBackground, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row {
                // The icon is aligned to the top of the row, so it stays level with the title when
                // the text column grows taller.
                LiveIcon(
                    icon = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Top),
                    width = 24.dp,
                    height = 24.dp
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = title,
                            color = LiveTheme.colors.textPrimary,
                            style = LiveTheme.typography.title
                        )
                        // The 4dp gap and the tag are added together, so no stray spacing appears
                        // when showTag is false.
                        if (showTag) {
                            Spacer(modifier = Modifier.width(4.dp))
                            drawOptionTag()
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = subtitle,
                        color = LiveTheme.colors.textSecondary,
                        style = LiveTheme.typography.body
                    )
                    // This is the only place where optionValues and onOptionListClick are used, so
                    // they have no effect unless showOptionList is true.
                    if (showOptionList) {
                        drawOptionList(values = optionValues, onRowClick = onOptionListClick)
                    }
                }
            }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.TopEnd)
            ) {
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
    }
}
/**
 * Uses the same chip layout as drawOptionList, but the trailing part is a caption text followed by
 * a tinted icon. The leading 10dp spacer is emitted into the caller's Column, which places the
 * chip below the row's subtitle.
 */
@Composable
fun drawAiCommentaryRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    Spacer(modifier = Modifier.height(10.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .height(36.dp)
            .background(LiveTheme.colors.chipBackground, RoundedCornerShape(8.dp))
            .padding(start = 10.dp, end = 8.dp)
            .clickable(onClick = onClick)
    ) {
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            color = LiveTheme.colors.chipText,
            style = LiveTheme.typography.chip,
            maxLines = 2
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = subtitle,
                color = LiveTheme.colors.textSecondary,
                style = LiveTheme.typography.caption
            )
            Spacer(modifier = Modifier.width(2.dp))
            LiveIcon(
                icon = LiveIcons.aiCommentary,
                contentDescription = "ai commentary icon",
                modifier = Modifier
                    .width(6.dp)
                    .height(12.dp),
                tint = LiveTheme.colors.textSecondary
            )
        }
    }
}
/**
 * Size, position and background all come from the caller's modifier. A tap calls
 * viewModel.onActionClick through a method reference.
 */
@Composable
fun drawActionButton(
    viewModel: MatchOptionViewModel,
    modifier: Modifier
) {
    Button(
        onClick = viewModel::onActionClick,
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 13.5.dp)
    ) {
        Text(text = stringResource(id = R.string.vmb))
    }
}
/**
 * Draws a heading and one rounded card holding two option cards separated by a 0.5dp divider.
 * state.gameOptionSelection decides the selection. A value of 1 selects the first card and also
 * opens its option list fed by giftSelectionUrls. A value of 2 selects the second card. Any other
 * value leaves both cards unselected and the list hidden.
 */
@Composable
fun drawMatchSettings(
    viewModel: MatchOptionViewModel,
    state: MatchOptionSettingUIState
) {
    Text(
        text = stringResource(id = R.string.vma),
        modifier = Modifier.padding(start = 20.dp),
        color = LiveTheme.colors.textPrimary,
        style = LiveTheme.typography.title
    )
    Spacer(modifier = Modifier.height(16.dp))

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(LiveTheme.colors.cardBackground, RoundedCornerShape(16.dp))
    ) {
        val audioText = stringResource(id = R.string.w0w)

        var audioChecked = stringResource(id = R.string.w0x)
        drawOptionCard(
            icon = LiveIcons.optionOne,
            title = audioText,
            subtitle = audioChecked,
            selected = state.gameOptionSelection == 1,
            onClick = { viewModel.onOptionOneClick() },
            showOptionList = state.gameOptionSelection == 1,
            optionValues = state.giftSelectionUrls,
            onOptionListClick = { viewModel.onOptionListClick() }
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(0.5.dp)
                .background(LiveTheme.colors.divider)
        )
        // isOptionTwoTagEnabled is read twice and drives both the tag and the subtitle. When it is
        // true the card shows the tag and string w36, otherwise it shows no tag and string vmd.
        drawOptionCard(
            icon = LiveIcons.optionTwo,
            title = stringResource(id = R.string.vmc),
            showTag = MatchSettings.get().isOptionTwoTagEnabled(),
            subtitle = stringResource(
                id = if (MatchSettings.get().isOptionTwoTagEnabled()) R.string.w36 else R.string.vmd
            ),
            selected = state.gameOptionSelection == 2,
            onClick = { viewModel.onOptionTwoClick() }
        )
    }

    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Draws the switch rows. The anchor row is always shown, and the second row appears only when
 * AiCommentaryConfig.isEnabled() returns true. Each toggle passes the current state snapshot and
 * the requested value to the view model, and the switch moves only if the state then changes.
 */
@Composable
fun drawConditionalOptions(
    viewModel: MatchOptionViewModel,
    state: MatchOptionSettingUIState,
    showGroupTitle: Boolean
) {
    if (showGroupTitle) {
        Text(
            text = stringResource(id = R.string.vmg),
            modifier = Modifier.padding(start = 20.dp),
            color = LiveTheme.colors.textPrimary,
            style = LiveTheme.typography.title
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
    var anchorText = stringResource(id = R.string.vme)
    val anchorSubtitle = stringResource(id = R.string.vmf)
    val anchorEnabled = state.isAnchorEnabled
    drawOptionRow(
        title = anchorText,
        subtitle = anchorSubtitle,
        checked = anchorEnabled,
        onCheckedChange = { enabled ->
            viewModel.onAnchorToggleAttempt(state, enabled)
        }
    )
    // When the config is off, the 12dp spacer is skipped along with the row, so the anchor row is
    // followed directly by the trailing 20dp spacer.
    if (AiCommentaryConfig.isEnabled()) {
        Spacer(modifier = Modifier.height(12.dp))
        // The chip's trailing text depends on state.isAiCommentarySet: string w0t when it is true,
        // otherwise w0s. Because drawOptionRow shows the chip only while the switch is on, both
        // texts and the action click are reachable only when isAiCommentaryEnabled is true.
        drawOptionRow(
            title = stringResource(id = R.string.w0p),
            subtitle = stringResource(id = R.string.w26),
            checked = state.isAiCommentaryEnabled,
            onCheckedChange = { enabled ->
                viewModel.onAiCommentaryToggle(state, enabled)
            },
            hasAiCommentary = true,
            aiReviewText = stringResource(id = R.string.w0q),
            aiActionText = if (state.isAiCommentarySet) {
                stringResource(id = R.string.w0t)
            } else {
                stringResource(id = R.string.w0s)
            },
            onAiActionClick = { viewModel.onAiCommentaryActionClick(state) }
        )
    }

    Spacer(modifier = Modifier.height(20.dp))
}
