/*
 * Builds the media picker screen. It gathers composition locals and remembered state, sets up
 * effects tied to the view model, the lifecycle and the host view, and lays out the content in a
 * ConstraintLayout. State holders such as previewIndex, previewScrollDepth, layoutAnchor,
 * layoutOffset, toastHelper and pagerBounds are created once and passed as objects to
 * MediaPickerLayout, so changes made there are read here. Two back handlers are active only while
 * preview mode is on or a bucket is open. While previewIndex holds a value, the whole screen is
 * blurred by 30 dp and a tap on it dismisses the preview.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun MediaPickerScreen(
    viewModel: SocialMediaPickerViewModel,
    onClose: () -> Unit
) {
    val showToastWrapper = remember { mutableStateOf(false) }
    val currentView = LocalView.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val context = LocalContext.current
    // The helper is remembered once with the context from first composition, and a later context
    // does not replace it.
    val toastHelper = remember { mutableStateOf(ToastHelper2(context)) }
    val density = LocalDensity.current
    val provider = LocalLifecycleOwner.current
    val previewIndex = remember { mutableStateOf<Int?>(null) }
    // Recomputed on every recomposition. The effect keyed on it restarts only when the list flips
    // between empty and non-empty.
    val hasSelection = viewModel.getSelectionState().resources.isNotEmpty()
    val previewScrollDepth = remember { mutableStateOf(0) }
    // derivedStateOf recomputes only when state read inside the computation changes. layoutOffset
    // is in turn derived from this anchor and from previewScrollDepth.
    val layoutAnchor = remember { derivedStateOf { computeLayoutAnchor(viewModel) } }
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val layoutOffset = remember { derivedStateOf { computeLayoutOffset(density, layoutAnchor, previewScrollDepth) } }
    // Starts at MediaSelectionEvent.DEFAULT and is passed down as the pagerBounds argument.
    val pagerBounds = remember { mutableStateOf(MediaSelectionEvent.DEFAULT) }
    // Keyed on Unit, so session observation starts once when the screen enters composition and is
    // disposed when it leaves.
    DisposableEffect(Unit) { observePickerSession(viewModel) }
    LaunchedEffect(hasSelection) { onSelectionPresenceChanged(hasSelection, viewModel) }
    LaunchedEffect(Unit) { handleSystemBack(showToastWrapper, viewModel, backDispatcher) }
    // Restarts only when a different view model instance is passed in.
    LaunchedEffect(viewModel) { initPicker(context, provider, viewModel) }
    val showMaxDialog = remember { mutableStateOf(false) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Restarts when either the view model or the lifecycle object changes, and gets the flag that
    // shows the limit dialog below.
    LaunchedEffect(viewModel, lifecycle) { collectSelectionLimitEvents(lifecycle, viewModel, showMaxDialog) }
    // The dialog text includes the strategy's maxSelectable. Dismissing it resets the flag, which
    // removes the dialog on the next recomposition.
    if (showMaxDialog.value) {
        WakeLockTracker(
            toastText = stringResource(R.string.fue, viewModel.config.selectorStrategy.maxSelectable),
            onDismiss = { showMaxDialog.value = false }
        )
    }
    DisposableEffect(Unit) { observeView(currentView, viewModel) }
    // Keyed on provider, so a new lifecycle owner disposes the old observer before a new one is
    // registered.
    DisposableEffect(provider) { observeLifecycle(provider, viewModel) }
    val closeRequest = viewModel.isPreviewMode()
    // The back dispatcher prefers the most recently added enabled callback. If preview mode and an
    // open bucket are both active, the bucket handler below gets the back press.
    BackHandler(enabled = closeRequest) { onPreviewBackPressed(viewModel) }
    val bucketSelection = viewModel.getBucketSelection()
    val bucketOpen = bucketSelection.openBucket != null
    BackHandler(enabled = bucketOpen) { onBucketBackPressed(viewModel) }

    // While a preview is open, a tap outside of it closes the preview.
    val clickModifier = if (previewIndex.value != null) {
        Modifier.clickable { dismissPreview(viewModel, previewIndex) }
    } else {
        Modifier
    }
    val backgroundModifier = clickModifier.background(pickerBackgroundColor(), RectangleShape)
    // System bar padding applies unless the page config disables it.
    val insetsModifier = if (!viewModel.config.pageUIConfig.disableSystemBarInsets) {
        Modifier.windowInsetsPadding(WindowInsets.systemBars)
    } else {
        Modifier
    }
    // The picker behind an open preview is blurred.
    val scaffoldModifier = backgroundModifier
        .then(insetsModifier)
        .blur(if (previewIndex.value != null) 30.dp else 0.dp)

    // MediaPickerLayout receives the state objects themselves rather than their values, so its
    // writes trigger recomposition here.
    ConstraintLayout(modifier = scaffoldModifier) {
        MediaPickerLayout(
            viewModel,
            onClose,
            screenHeight,
            hasSelection,
            layoutOffset,
            toastHelper,
            previewIndex,
            layoutAnchor,
            previewScrollDepth,
            pagerBounds
        )
    }
}
