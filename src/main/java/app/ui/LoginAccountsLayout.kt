/*
 * Builds Compose pieces for a settings sheet that picks a position in a sound track.
 * SliderSettingsItem stacks a header row with close and done icons above a LazyColumn that holds
 * one ToggleSettingsItem. That item shows start and end labels, then either a hint footer or a
 * slider, depending on the track's PlaybackState. The slider layers a drag-capture box, a hosted
 * MusicWaveformView and a progress tint. Drag positions go up as fractions in 0..1 through
 * onToggle to the caller's callbacks, while the drawn progress is read back from the UIState
 * passed in. Colors and text styles are fetched from ThemeProvider on each composition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun SettingsCard(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The title row comes first, then content framed by a 12dp gap above and below, so the card
    // adds 24dp to its content's height.
    Column(modifier = modifier) {
        TitleAndSubtitle(title = title, subtitle = subtitle)
        Spacer(Modifier.height(12.dp))
        content()
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
fun TitleAndSubtitle(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // Title badge and subtitle sit side by side with 8dp between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TitleText(title)
        SubtitleText(subtitle)
    }
}

@Composable
fun SubtitleText(text: String) = Text(
    text = text,
    color = ThemeProvider.getCurrentThemeProvider().textPrimary,
    style = ThemeProvider.getCurrentTypography().subtitle,
    maxLines = 1,
)

// Small round badge holding the title.
@Composable
fun TitleText(text: String) {
    // The background is drawn before size is applied, so the circle fills exactly the 18dp square
    // and the text is centered in it.
    Box(
        modifier = Modifier
            .background(ThemeProvider.getCurrentThemeProvider().badgeBackground, CircleShape)
            .size(18.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = ThemeProvider.getCurrentThemeProvider().badgeText,
            style = ThemeProvider.getCurrentTypography().badge,
        )
    }
}

@Composable
fun TwoSlotColumn(
    first: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    second: @Composable () -> Unit,
) {
    // The clip comes before the background, so the sheet color is confined to the shape, with 12dp
    // rounded top corners and square bottom corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(ThemeProvider.getCurrentThemeProvider().sheetBackground.color, RectangleShape),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            first()
            second()
        }
    }
}

@Composable
fun IconActionButton(
    icon: IconRes,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    // Padding is applied before clickable, so the element takes 56dp but only the inner 24dp icon
    // responds to taps.
    IconComposable(
        icon = icon,
        contentDescription = contentDescription,
        modifier = Modifier
            .padding(16.dp)
            .clickable { onClick() },
        tint = currentSecondaryColor(),
        widthDp = 24.dp,
        heightDp = 24.dp,
    )
}

@Composable
fun SliderSettingsItem(
    item: UIState,
    modifier: Modifier,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Close triggers onDismiss, and the trailing done icon triggers onReset, not a save callback.
    TwoSlotColumn(
        first = {
            ActionSettingsRow(
                title = item.title,
                onClick = onDismiss,
                onTrailingClick = onReset,
            )
        },
        modifier = modifier,
        second = {
            SliderContent(
                itemState = item,
                modifier = Modifier,
                onValueChange = onValueChange,
                onValueChangeFinished = onValueChangeFinished,
            )
        },
    )
}

@Composable
fun SliderContent(
    itemState: UIState,
    modifier: Modifier,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    // Starts out playing again whenever the playback state changes.
    val isPlaying = remember(itemState.soundTrack.playbackState) { mutableStateOf(true) }
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The list holds a single item, and contentPadding insets it 16dp from each side.
        item {
            ToggleSettingsItem(
                item = itemState.soundTrack,
                isChecked = isPlaying.value,
                onToggle = { position ->
                    isPlaying.value = true
                    onValueChange(position)
                    onValueChangeFinished()
                },
            )
        }
    }
}

@Composable
fun ActionSettingsRow(
    title: String,
    onClick: () -> Unit,
    onTrailingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pins the two icons to the edges and centers the title between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconActionButton(AppIcons.Close, onClick)
        Text(
            text = title,
            color = currentSecondaryColor(),
            style = ThemeProvider.getCurrentTypography().title,
            maxLines = 1,
        )
        IconActionButton(AppIcons.Done, onTrailingClick)
    }
}

@Composable
fun HintFooter(modifier: Modifier) {
    Box(
        modifier = modifier.background(
            ThemeProvider.getCurrentThemeProvider().hintBackground,
            RoundedCornerShape(4.dp),
        ),
    ) {
        // The text is centered inside whatever size the caller gives the footer, which
        // ToggleSettingsItem sets to full width and 64dp.
        Text(
            text = stringResource(R.string.a6e),
            modifier = Modifier.align(Alignment.Center),
            color = ThemeProvider.getCurrentThemeProvider().textPrimary,
            style = ThemeProvider.getCurrentTypography().hint,
        )
    }
}

// Tints the part of the track that lies after the current progress.
@Composable
fun BoxScope.ProgressOverlay(progress: Float) {
    // The box is aligned to the end and sized to the rest of the width, so progress 0.3 tints the
    // right 70% and progress 1 tints nothing.
    Box(
        modifier = Modifier
            .background(Color(0x47FF9500), RectangleShape)
            .align(Alignment.CenterEnd)
            .height(56.dp)
            .fillMaxWidth(1.0f - progress),
    )
}

@Composable
fun ClickableRow(
    title: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier,
        color = color,
        style = ThemeProvider.getCurrentTypography().detail,
    )
}

@Composable
fun ActionButton(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Fixed fill color for the button; content and icon colors still follow the theme's secondary
    // color.
    val backgroundColor = Color(0x29FFFFFF)
    AppButton(
        onClick = onClick,
        text = title,
        modifier = modifier.heightIn(min = 44.dp),
        icon = AppIcons.Add,
        elevation = AppButtonDefaults.elevation(),
        colors = AppButtonDefaults.colors(
            contentColor = currentSecondaryColor(),
            backgroundColor = backgroundColor,
            iconColor = currentSecondaryColor(),
        ),
    )
}

@Composable
fun ToggleSettingsItem(
    item: SoundTrackState,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    onToggle: (Float) -> Unit,
) {
    Box(modifier = modifier) {
        Column {
            DetailRow(item, Modifier.fillMaxWidth())
            // The state is captured in a local so the Playing branch can read progress and
            // musicData after the smart cast.
            when (val playbackState = item.playbackState) {
                PlaybackState.Unavailable -> HintFooter(
                    Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                )
                is PlaybackState.Playing -> SliderWithValue(
                    value = playbackState.progress,
                    onValueChange = onToggle,
                    label = playbackState.musicData,
                    enabled = isChecked,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
fun DetailRow(item: SoundTrackState, modifier: Modifier = Modifier) {
    // Both labels and the moving position label share one Box, so they overlap on a single line.
    Box(modifier = modifier) {
        ClickableRow(
            title = item.start,
            color = ThemeProvider.getCurrentThemeProvider().textPrimary,
            modifier = Modifier.align(Alignment.CenterStart),
        )
        ClickableRow(
            title = item.end,
            color = ThemeProvider.getCurrentThemeProvider().textPrimary,
            modifier = Modifier.align(Alignment.CenterEnd),
        )
        val playbackState = item.playbackState
        if (playbackState is PlaybackState.Playing) {
            // Moves the position label along with the progress.
            Row(modifier = Modifier.align(Alignment.CenterStart)) {
                // The spacer takes the progress fraction of the available width, so at 0.5 the
                // position label starts halfway across.
                Spacer(Modifier.fillMaxWidth(playbackState.progress))
                ClickableRow(playbackState.positionText, currentSecondaryColor(), Modifier)
            }
        }
    }
}

@Composable
fun SliderWithValue(
    value: Float,
    onValueChange: (Float) -> Unit,
    label: MusicData,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Children are drawn in order, so the progress tint is painted over the waveform and the drag
    // box sits underneath both.
    Box(modifier = modifier) {
        PointerDragBox(onValueChange)
        LifecycleAwareBox(label, enabled)
        ProgressOverlay(value)
    }
}

@Composable
fun BoxScope.LifecycleAwareBox(
    musicData: MusicData,
    enabled: Boolean,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The factory creates the view once. update rebinds it whenever musicData, lifecycleOwner or
    // enabled change, and onRelease frees it when the view leaves composition.
    AndroidView(
        factory = { context -> MusicWaveformView(context) },
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .align(Alignment.Center),
        onRelease = { view -> view.release() },
        update = { view -> view.bind(musicData, lifecycleOwner, enabled) },
    )
}

// Reports the dragged position as a fraction of the box width.
@Composable
fun BoxScope.PointerDragBox(onDragPosition: (Float) -> Unit) {
    val density = LocalDensity.current
    // Kept across recompositions, it stays 0 until the first layout reports a size.
    val width = remember { mutableStateOf(0f) }
    Box(
        modifier = Modifier
            .matchParentSize()
            .onSizeChanged { size -> width.value = with(density) { size.width.toDp().value } }
            .pointerInput(onDragPosition) {
                detectHorizontalDragGestures { change, _ ->
                    val x = with(density) { change.position.x.toDp().value }
                    // This skips the division until a width is known. For example, x 150dp over
                    // width 300dp reports 0.5, and a drag past either edge is clamped to 0 or 1.
                    if (width.value > 0f) {
                        onDragPosition((x / width.value).coerceIn(0f, 1f))
                    }
                }
            },
    )
}

@Composable
fun currentSecondaryColor(): Color =
    ThemeProvider.getCurrentThemeProvider().secondary
