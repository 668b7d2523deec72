/*
 * Builds the bottom panel of a media picker in Compose: a horizontally scrolling row of selected
 * media that can be reordered by dragging, with an action row below it. MediaPickerContent owns a
 * LazyListState and wraps it in a ReorderState. That state's move callback first reorders the view
 * model's selection through moveSelectedMedia, then notifies onRotate. ReorderableRow puts a
 * pointer handler built from the same state on the whole LazyRow, and selectedMediaItems supplies
 * the row's items. The action row changes with the page style: story style shows an autocut entry
 * and a confirm button, and general style shows an optional album preview and a confirm button.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job

@Composable
fun RowScope.AutocutEntryChip(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .weight(1f, fill = true)
            .height(44.dp)
            .width(190.dp)
            .align(Alignment.CenterVertically)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.buttonBackground)
            .clickable { onClick() }
    ) {
        Row(modifier = Modifier.align(Alignment.Center)) {
            AppIcon(
                icon = AppIcons.autocut,
                contentDescription = "",
                tint = AppTheme.colors.primary,
                width = 20.dp,
                height = 20.dp,
            )
            Spacer(modifier = Modifier.width(6.dp))
            AppText(
                text = stringResource(R.string.creation_autocut_entry_point),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.buttonLabel,
            )
        }
    }
}

@Composable
fun ReorderableRow(
    state: ReorderState,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    // The haptic feedback, coroutine scope and auto-scroll job are shared with the pointer
    // handler, so drags can give haptic feedback and start or cancel scrolling outside
    // composition.
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // Remembered without keys, so one holder for the running auto-scroll job survives
    // recompositions and stays shared with every handler instance created below.
    val autoScrollJob = remember { mutableStateOf<Job?>(null) }
    val rowModifier = modifier.fillMaxWidth()
    // Drag gestures for reordering are handled on the whole row.
    val pointerHandler: PointerInputEventHandler = remember(state, haptic, scope) {
        // The handler is rebuilt only when the state, haptic or scope instance changes. Otherwise
        // recompositions reuse the same instance.
        ReorderPointerInputHandler(haptic, state, autoScrollJob, scope)
    }
    // The row and the handler use the same state.listState, so scroll positions seen during a drag
    // match what is displayed.
    LazyRow(
        modifier = rowModifier.pointerInput(Unit, pointerHandler),
        state = state.listState,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

@Composable
fun MediaPickerItem(
    resource: SocMediaResource,
    engine: MediaEngine,
    onThumbnailClick: (SocMediaResource) -> Unit,
    onPreview: (SocMediaResource) -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    contentAlpha: Float = 1f,
    cornerRadius: Dp = 0.dp,
    showIndicator: Boolean = true,
) {
    // The border uses the caller's modifier and the same cornerRadius as the thumbnail, so the
    // outline follows the thumbnail's rounded corners.
    val borderModifier = if (selected) {
        modifier.border(2.dp, AppTheme.colors.primary, RoundedCornerShape(cornerRadius))
    } else modifier
    Box(modifier = borderModifier) {
        // Alpha is applied only to the preview content inside the bordered Box, so a selected
        // item's border stays fully opaque even when contentAlpha is lowered.
        MediaPreviewContainer(
            modifier = Modifier.alpha(contentAlpha),
            resource = resource,
            enabled = true,
            onPreview = onPreview,
        ) {
            MediaThumbnail(
                resource = resource,
                engine = engine,
                cornerRadius = cornerRadius,
                showIndicator = showIndicator,
                onClick = onThumbnailClick,
            )
        }
    }
}

@Composable
fun MediaPickerContent(
    self: SocialMediaPickerViewModel,
    isSingleMode: Boolean,
    modifier: Modifier = Modifier,
    selfCount: Int = -1,
    albumPreviewResource: AlbumPreviewInfo? = null,
    onRotate: ((Int, Int) -> Unit)? = null,
    onSelfLongClick: ((Int) -> Unit)? = null,
    onSelfClick: ((MediaSelectionEvent) -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.secondary)
    ) {
        val listState = rememberLazyListState()
        // The view model's order is updated before onRotate runs, so a callback that reads the
        // selection sees the new order.
        val onMove: (Int, Int) -> Unit = { from, to ->
            self.moveSelectedMedia(from, to)
            onRotate?.invoke(from, to)
        }
        val reorderState = remember { ReorderState(listState, onMove) }
        var firstScroll = remember { true }
        // Keeps the requested item visible; the first jump is not animated.
        LaunchedEffect(selfCount) {
            // The effect restarts each time selfCount changes and cancels any scroll still
            // running. A negative value, including the default -1, skips scrolling.
            if (selfCount < 0) return@LaunchedEffect
            if (firstScroll) {
                firstScroll = false
                listState.scrollToItem(selfCount)
            } else {
                // For example, if selfCount changes from 2 to 5 after the first run, the row
                // animates to index 5.
                listState.animateScrollToItem(selfCount)
            }
        }

        ReorderableRow(
            state = reorderState,
            modifier = Modifier
                .height(80.dp)
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp),
        ) {
            selectedMediaItems(self, reorderState, selfCount, onSelfClick, onSelfLongClick)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
        ) {
            // The page style from the view model's config alone decides which controls fill the
            // action row.
            when (self.config.pageUIConfig.pageUIStyle) {
                PageStyle.STORY_STYLE -> {
                    // The preload starts once when this branch enters composition, and only if the
                    // setting reports enabled at that time.
                    if (SettingsHolderM.isEnabled()) {
                        LaunchedEffect(Unit) {
                            self.preloadAutocut()
                        }
                    }
                    // The entry and the confirm button both have weight 1, so they split the width
                    // left after the 12dp spacer. For example, 328dp of inner width gives each
                    // (328 - 12) / 2 = 158dp.
                    if (isSingleMode) {
                        AppButton(
                            onClick = { self.onAutocutEntryClick() },
                            text = stringResource(R.string.creation_autocut_entry_point),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .height(44.dp)
                                .weight(1f, fill = true),
                            icon = AppIcons.autocut,
                            colors = AppButtonDefaults.colors(),
                        )
                    } else {
                        AutocutEntryChip(onClick = { self.onAutocutEntryClick() })
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    // At 44dp high, the confirm button matches the height of the autocut entry
                    // beside it.
                    ConfirmSelectionButton(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .height(44.dp)
                            .weight(1f, fill = true),
                        viewModel = self,
                        style = ConfirmButtonDefaults.storyStyle(),
                    )
                }
                PageStyle.GENERAL_STYLE -> {
                    // The album preview is unweighted, so it is measured first. If it is missing,
                    // the spacer and the button share the whole row.
                    if (albumPreviewResource != null) {
                        AlbumPreviewSelf(
                            self,
                            albumPreviewResource,
                            Modifier.align(Alignment.CenterVertically)
                        )
                    }
                    // The spacer and the button each have weight 1 and split the remaining width
                    // equally. For example, 300dp left after the preview gives the spacer 150dp
                    // and the button 150dp.
                    Spacer(modifier = Modifier.weight(1f, fill = true))
                    ConfirmSelectionButton(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .height(36.dp)
                            .weight(1f, fill = true),
                        viewModel = self,
                        style = ConfirmButtonDefaults.generalStyle(),
                    )
                }
            }
        }
    }
}
