/*
 * Builds the Compose screen for creating a story highlight. CreationScreen collects the
 * StoryHighlightsCreationVM uiState and page list, and shows a page while CREATION is among the
 * pages. That page stacks CreationContent (cover image and title field) above CreationBottomBar
 * (selected previews, an add tile and the submit button). State flows down as the
 * HighlightCreationState value read in CreationScreen, and user actions go back to the view model,
 * some through coroutines from rememberCoroutineScope. The add tile, the submit button and the
 * cover edit badge all hide the LoadingController and dismiss the DismissableSheet before calling
 * the view model.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.experiment.HighlightsCoverCrashFixSetting
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

@Composable
fun CreationHeader(vm: StoryHighlightsCreationVM) {
    val dismissableSheet: DismissableSheet = LocalDismissableSheet.current
    val loadingController: LoadingController = LocalLoadingController.current
    // Keyed on the controller, sheet and vm so the same lambda instance is reused across
    // recompositions until one of them changes. It hides loading and dismisses the sheet before
    // the add-video call.
    val onClose: () -> Unit = remember(loadingController, dismissableSheet, vm) {
        {
            loadingController.hide()
            dismissableSheet.dismiss()
            vm.onAddVideoClick()
        }
    }
    // A 56dp rounded tile, the same size and background as each SelectedPreviewItem, so it lines
    // up as the last cell of the preview row.
    Box(
        modifier = Modifier
            .background(HighlightsTheme.colors.bgSecondary, RoundedCornerShape(HighlightsTheme.dimens.cornerRadius))
            .size(56.dp)
            .clickable(onClick = onClose)
    ) {
        MediaIcon(
            icon = ChipDefaults.plusTinyFill,
            contentDescription = "",
            modifier = Modifier.size(28.dp).align(Alignment.Center),
            tint = HighlightsTheme.colors.textPrimary
        )
    }
}

@Composable
fun CreationBottomBar(vm: StoryHighlightsCreationVM, ao: HighlightCreationState) {
    val dismissableSheet: DismissableSheet = LocalDismissableSheet.current
    val loadingController: LoadingController = LocalLoadingController.current
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    // Local flag that drives the submit-failure dialog below. It lives only as long as this
    // composable stays in composition.
    val showErrorDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    Column {
        LazyRow(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each selected preview gets its own tile. The add tile is appended once after them,
            // so it always sits at the end of the row.
            items(ao.previewList) { preview ->
                SelectedPreviewItem(vm, preview)
            }
            item {
                CreationHeader(vm)
            }
        }
        // Read once and used for the button's spinner. The enabled check below reads submitState
        // again.
        val isLoading = ao.submitState.isLoading()
        PrimaryButton(
            onClick = {
                loadingController.hide()
                dismissableSheet.dismiss()
                scope.launch {
                    // The launch runs in this composition's scope, so it is cancelled if the
                    // bottom bar leaves composition. A false result from submit is the only path
                    // that opens the error dialog.
                    if (!vm.submit(context)) {
                        showErrorDialog.value = true
                    }
                }
            },
            text = stringResource(if (vm.ff1()) R.string.t17 else R.string.t1c),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            // In the ff1 mode the cover has to be fully loaded before submitting.
            enabled = !ao.submitState.isLoading() &&
                (!vm.ff1() || ao.coverLoadStatus == CoverLoadStatus.LOADED_COMPLETE),
            colors = PrimaryButtonDefaults.colors(),
            loading = isLoading
        )
    }
    // The dialog ignores outside taps. Confirm closes it and launches retrySubmit; the retry's
    // result does not reopen it. Cancel only closes it.
    if (showErrorDialog.value) {
        HighlightsDialog(
            onDismissRequest = { showErrorDialog.value = false },
            dismissOnClickOutside = false,
            title = stringResource(R.string.t0y),
            message = stringResource(R.string.t0u),
            actions = {
                DialogActions(
                    onConfirm = {
                        showErrorDialog.value = false
                        scope.launch { vm.retrySubmit() }
                    },
                    onCancel = { showErrorDialog.value = false }
                )
            }
        )
    }
}

@Composable
fun CoverImage(vm: StoryHighlightsCreationVM, ao: HighlightCreationState) {
    val dismissableSheet: DismissableSheet = LocalDismissableSheet.current
    val loadingController: LoadingController = LocalLoadingController.current
    LocalContext.current
    rememberCoroutineScope()
    // Prefers the cropped cover and falls back to the source cover. When both are null, AsyncImage
    // gets no bitmap and shows the bgPlaceholder colour.
    val bitmap: Bitmap? = ao.croppedCoverBitmap ?: ao.srcCoverBitmap
    Box(modifier = Modifier.size(172.dp, 172.dp)) {
        AsyncImage(
            params = AsyncImageParams(
                bitmap = bitmap?.asImageBitmap(),
                placeholder = ColorPainter(HighlightsTheme.colors.bgPlaceholder),
                aspectRatio = 1f
            ),
            modifier = Modifier.size(172.dp)
        )
        // A 60dp corner box with 6dp padding leaves exactly 48dp, which is the size of the
        // circular badge inside it, pinned to the cover's bottom-end corner.
        Box(
            modifier = Modifier.size(60.dp).align(Alignment.BottomEnd).padding(6.dp),
            contentAlignment = Alignment.Center
        ) {
            // The clip comes before background and clickable, so both the fill and the click
            // indication follow the circle.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(HighlightsTheme.colors.bgPrimary)
                    .clickable {
                        loadingController.hide()
                        dismissableSheet.dismiss()
                        vm.onEditCoverClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                // A 40dp primary-coloured disc inside the 48dp bgPrimary circle leaves a 4dp ring
                // on each side: (48 - 40) / 2.
                MediaIcon(
                    icon = ChipDefaults.plusBullet,
                    contentDescription = "",
                    modifier = Modifier.size(40.dp).clip(CircleShape).background(HighlightsTheme.colors.primary),
                    tint = HighlightsTheme.colors.bgPrimary,
                    iconWidth = 20.dp,
                    iconHeight = 20.dp
                )
            }
        }
    }
}

@Composable
fun CreationContent(vm: StoryHighlightsCreationVM, ao: HighlightCreationState, modifier: Modifier) {
    // Nothing is shown outside of an Activity.
    if (LocalContext.current !is Activity) return
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once each time this content enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    LaunchedEffect(Unit) {
        // Also keyed on Unit, so onCreationPageShown fires once per entry into composition,
        // separately from the focus request.
        vm.onCreationPageShown()
    }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the matching box below, these equal-weight empty boxes flank the 220dp
        // block holding the 172dp cover and the title field.
        Box(modifier = Modifier.weight(1f)) {}
        Column(
            modifier = Modifier.height(220.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CoverImage(vm, ao)
            TitleField(focusRequester, vm, ao)
        }
        Box(modifier = Modifier.weight(1f)) {}
    }
}

@Composable
fun SelectedPreviewItem(vm: StoryHighlightsCreationVM, preview: StoryHighlightAwemePreview) {
    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    Box(
        modifier = Modifier
            .size(56.dp)
            .background(HighlightsTheme.colors.bgSecondary, RoundedCornerShape(HighlightsTheme.dimens.cornerRadius))
            .clip(RoundedCornerShape(HighlightsTheme.dimens.cornerRadius))
    ) {
        // With the setting on, UrlImage is composed only for a non-null, non-empty URL list.
        // Otherwise the tile shows just its bgSecondary background.
        if (HighlightsCoverCrashFixSetting.fixed) {
            val urlList: List<String>? = preview.coverImgUrl?.urlList
            if (urlList != null && !urlList.isEmpty()) {
                UrlImage(model = UrlListModel(urlList), contentDescription = "", modifier = Modifier.fillMaxSize())
            }
        } else {
            // With the setting off, a missing URL list becomes an empty list, and UrlImage is
            // always composed.
            UrlImage(
                model = UrlListModel(preview.coverImgUrl?.urlList ?: emptyList()),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
        }
        // An 18dp remove button in the top-end corner. It is rounded only on topEnd and
        // bottomStart, so its outer corner matches the tile's rounded corner.
        Box(
            modifier = Modifier
                .background(
                    HighlightsTheme.colors.bgOverlay,
                    RoundedCornerShape(
                        topEnd = HighlightsTheme.dimens.cornerRadius,
                        bottomStart = HighlightsTheme.dimens.cornerRadius
                    )
                )
                .size(18.dp, 18.dp)
                .align(Alignment.TopEnd)
                .clickable {
                    // Removal runs in a coroutine in this item's composition scope and receives
                    // both the context and the exact preview shown in the tile.
                    scope.launch { vm.removePreview(context, preview) }
                }
        ) {
            MediaIcon(
                icon = ChipDefaults.coverRemove,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                tint = HighlightsTheme.colors.iconOnOverlay
            )
        }
    }
}

@Composable
fun CreationScreen(vm: StoryHighlightsCreationVM = viewModel()) {
    // Both flows are collected before the Activity check below, so the collections are set up even
    // when the screen then returns without drawing anything.
    val uiState: State<HighlightCreationState> = vm.uiState.collectAsState()
    val pages: State<List<CreationMode>> = vm.pageNavigator.pages.collectAsState()
    val activity: Activity = LocalContext.current as? Activity ?: return
    rememberCoroutineScope()
    val showExitDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val creationMode = CreationMode.CREATION
    // The page is visible while CREATION is anywhere in the navigator's list. Whether it is the
    // top page is asked of the navigator separately.
    val contains = pages.value.contains(creationMode)
    val isTopPage = vm.pageNavigator.isTopPage(creationMode)
    HighlightsPage(
        visible = contains,
        isTopPage = isTopPage,
        onNavigationClick = {
            if (vm.hasUnsavedChanges()) {
                // With unsaved changes the close icon only opens the confirmation dialog. Without
                // them it finishes the Activity at once.
                showExitDialog.value = true
            } else {
                activity.finish()
            }
        },
        title = stringResource(if (vm.ff1()) R.string.t18 else R.string.t1d),
        navigationIcon = ChipDefaults.pageClose
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Giving the content weight(1f) leaves the bottom bar at its natural height, pinned
            // below. Both read uiState.value, so a new state recomposes both.
            CreationContent(vm, uiState.value, Modifier.weight(1f))
            CreationBottomBar(vm, uiState.value)
        }
    }
    if (showExitDialog.value) {
        // Outside taps do not dismiss this dialog. Confirm is the only path that finishes the
        // Activity from here, and cancel keeps the user on the page.
        HighlightsDialog(
            onDismissRequest = { showExitDialog.value = false },
            dismissOnClickOutside = false,
            title = stringResource(R.string.t11),
            message = stringResource(R.string.t0z),
            actions = {
                DialogActions(
                    onConfirm = {
                        showExitDialog.value = false
                        activity.finish()
                    },
                    onCancel = { showExitDialog.value = false }
                )
            }
        )
    }
}

@Composable
fun TitleField(focusRequester: FocusRequester, vm: StoryHighlightsCreationVM, ao: HighlightCreationState) {
    val activity: Activity = LocalContext.current as? Activity ?: return
    // Remembered without keys, so ao.title seeds the field only on first composition, and later
    // title changes in the state do not overwrite what the user typed. The cursor starts at the
    // end: a title "Trip" gives the selection 4..4.
    val textState: MutableState<TextFieldValue> = remember {
        val text = ao.title ?: ""
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length, text.length)))
    }
    // The placeholder is laid out over the text field by the measure policy.
    Layout(
        content = {
            HighlightsTextField(
                value = textState.value,
                onValueChange = { newValue ->
                    textState.value = newValue
                    vm.updateTitle(activity, newValue.text)
                },
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(vertical = 13.5.dp)
                    .layoutId("textField")
                    .focusRequester(focusRequester),
                textColor = HighlightsTheme.colors.textPrimary,
                textStyle = HighlightsTheme.typography.title.copy(
                    textAlign = if (textState.value.text.isEmpty()) TextAlign.Start else TextAlign.Center
                ),
                singleLine = true,
                cursorBrush = SolidColor(HighlightsTheme.colors.cursor)
            )
            if (ao.title.isNullOrEmpty()) {
                // Shown whenever ao.title is null or empty, judged from the state rather than the
                // local text. It uses the same title typography and 13.5dp vertical padding as the
                // field, so both have matching heights. While the text is empty the field aligns
                // to Start, and it switches to Center once text exists.
                HighlightsText(
                    text = stringResource(R.string.t1e),
                    modifier = Modifier
                        .layoutId("placeholder")
                        .wrapContentHeight()
                        .padding(vertical = 13.5.dp),
                    color = HighlightsTheme.colors.textTertiary,
                    style = HighlightsTheme.typography.title,
                    textAlign = TextAlign.Center
                )
            }
        },
        measurePolicy = TitleFieldMeasurePolicy()
    )
}
