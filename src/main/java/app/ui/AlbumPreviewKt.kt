/*
 * Compose UI for a media picker's album preview: a clickable row of slots that opens the album
 * list, a full-screen preview item that can be zoomed, dragged and dismissed, and helpers that
 * launch the animations behind those gestures. MediaPreviewItem keeps its scale, offset and
 * progress Animatables in ValueBox holders and passes the same holders to the gesture handlers,
 * the back handler and its graphicsLayer, so a change made through any of them shows up in the
 * drawn layer. animateDismissToSource works out a scale and translation that shrink the media back
 * onto its source rectangle, runs two animations together, and then reports the dismissal through
 * hideDraft. The dialog and the back icon both hand dismissal to the OnBackPressedDispatcher.
 */
package app.ui

import android.view.ViewConfiguration
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Built with enabledFlag set to false; animateDismissToSource calls checkFlag on it with a "Will
 * dismiss" message before any bounds work.
 */
internal val createdSource = ToggleState13("AlbumPreview").also {
  it.enabledFlag = false
}

@Composable
public fun AlbumPreview(model: SocialMediaPickerViewModel, feedItem: FeedItem, modifier: Modifier = Modifier) {
  val backgroundColor = ThemeProvider2.colors().backgroundColor
  val foregroundColor = ThemeProvider2.colors().foregroundColor
  val typography = TypographyProvider.current()

  // Keyed on feedItem and model, so the click lambda is rebuilt only when one of them changes; it
  // hands the feed item to openAlbumList.
  val onChooseMusic = remember(feedItem, model) { { model.openAlbumList(feedItem) } }

  val clickableModifier = modifier.clickable(onClick = onChooseMusic)

  Row(
    modifier = clickableModifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The third slot closes over this composition's colors and typography, while the first two are
    // shared slot lambdas.
    val columns = listOf<@Composable () -> Unit>(
      AlbumPreviewSlots.firstSlot,
      AlbumPreviewSlots.secondSlot,
      { MediaLabelContent(feedItem, backgroundColor, typography, foregroundColor) },
    )

    // Only the story layout keeps the declared slot order; other layouts show it mirrored.
    val orderedColumns =
      if (model.config.pageUIConfig.pageUIStyle != MediaPickerStyle.STORY_STYLE) columns.asReversed() else columns
    for (column in orderedColumns) {
      column()
    }
  }
}

@Composable
internal fun PreviewBackHandler(
  model: SocialMediaPickerViewModel,
  index: Int,
  selection: Rect,
  onSelect: (String) -> Unit,
) {
  // The owner can be absent, so the dispatcher is nullable; dismissing the dialog then does
  // nothing.
  val localArchiveScroll2 = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
  // A back press or an outside click does not close the dialog directly; it is forwarded as a back
  // press, so whatever callbacks the dispatcher holds decide what happens.
  val onDismiss = remember<() -> Unit>(localArchiveScroll2) { { localArchiveScroll2?.onBackPressed() } }
  Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
  ) {
    PreviewDialogContent(index, model, onSelect, selection, localArchiveScroll2)
  }
}

@Composable
internal fun MediaPreviewItem(
  resource: SocMediaResource,
  onScaleState: (PreviewEvent) -> Unit,
  onText: (String) -> Unit,
  onScale: (Float) -> Unit,
  isNavigating: Boolean,
  selection: Rect = Rect.Zero,
  engine: MediaEngine = PurePreviewMediaEngine.instance,
  isVisible: Boolean = false,
) {
  // The ValueBox is created anew on each recomposition, but its element comes from remember, so
  // the same Animatable survives and the handlers below always see the current one.
  val scale = ValueBox<Animatable<Float, AnimationVector1D>>()
  scale.element = remember { Animatable(1f) }
  val scrollOffset = ValueBox<Animatable<Offset, AnimationVector2D>>()
  scrollOffset.element = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
  val currentZero = ValueBox<Animatable<Float, AnimationVector1D>>()
  currentZero.element = remember { Animatable(0f) }

  // Keyed on resource.id, so a new resource starts with fresh layout state, while the Animatables
  // above are kept.
  val previewState = remember(resource.id) { PreviewState(0) }
  // Non-image resources are always enabled; an image is enabled only when CanvasResourceChecker
  // supports it.
  val enabled = remember(resource.id) { !resource.isImage() || CanvasResourceChecker.isSupported(resource) }

  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  val configuration = ViewConfiguration.get(context)

  // Starts at the selection rectangle and is remembered without a key, so later changes to
  // selection do not reset it.
  val targetColor = remember { Animatable(selection, Rect.VectorConverter) }
  val isTopState = remember { mutableStateOf(false) }

  // Reading the progress value here keys the effect on it, so the reporter runs again each time
  // the value changes.
  LaunchedEffect(currentZero.element.value, ScaleChangeReporter(onScale, currentZero))

  // Back presses are intercepted only while isNavigating is true; the handler gets the same state,
  // in the same order, as animateDismissToSource.
  BackHandler(
    enabled = isNavigating,
    onBack = ScaleRef(
      previewState,
      resource,
      enabled,
      selection,
      scope,
      isTopState,
      targetColor,
      currentZero,
      onText,
      scale,
      scrollOffset,
    ),
  )

  val onContainerPositioned = remember(previewState) { { it: androidx.compose.ui.layout.LayoutCoordinates -> previewState.onContainerPositioned(it) } }
  val containerModifier = Modifier.fillMaxSize()
    .onGloballyPositioned(onContainerPositioned)
    .pointerInput(
      Unit,
      PreviewTransformGestures(
        isVisible,
        previewState,
        scope,
        scale,
        enabled,
        resource,
        scrollOffset,
        onScaleState,
        currentZero,
        configuration,
        selection,
        isTopState,
        targetColor,
        onText,
      ),
    )
    .pointerInput(
      Unit,
      PreviewTapGestures(resource, previewState, onScaleState, scale, scrollOffset, scope, isVisible, enabled),
    )

  Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
    val onContentPositioned = remember(previewState) { { it: androidx.compose.ui.layout.LayoutCoordinates -> previewState.onContentPositioned(it) } }
    val transformedModifier = Modifier.fillMaxSize()
      .onGloballyPositioned(onContentPositioned)
      .graphicsLayer {
        scaleX = scale.element.value
        scaleY = scale.element.value
        translationX = scrollOffset.element.value.x
        translationY = scrollOffset.element.value.y
        // Clipping applies only while a dismiss animation has set the top flag and the animated
        // rectangle is not Rect.Zero.
        clip = isTopState.value && targetColor.value != Rect.Zero
      }
    val onTransformedPositioned = remember(previewState) { { it: androidx.compose.ui.layout.LayoutCoordinates -> previewState.onTransformedContentPositioned(it) } }
    // Placed after graphicsLayer, so these coordinates include the current scale and translation.
    val contentModifier = transformedModifier.onGloballyPositioned(onTransformedPositioned)

    // A resource that is neither image nor video leaves the Box empty.
    if (resource.isImage()) {
      engine.loadImage(resource, false, 0, contentModifier)
    } else if (resource.isVideo()) {
      engine.loadVideo(resource, isNavigating, contentModifier)
    }
  }
}

@Composable
internal fun MediaPreviewItem(
  resource: SocMediaResource,
  onScaleState: (PreviewEvent) -> Unit,
  onText: (String) -> Unit,
  onScale: (Float) -> Unit,
  selection: Rect,
  isNavigating: Boolean,
  engine: MediaEngine,
) {
  // Overload for callers that always show the item: it forwards every argument and fixes isVisible
  // to true.
  MediaPreviewItem(
    resource = resource,
    onScaleState = onScaleState,
    onText = onText,
    onScale = onScale,
    isNavigating = isNavigating,
    selection = selection,
    engine = engine,
    isVisible = true,
  )
}

@Composable
internal fun AlbumPreviewScaffold(
  dispatcher: OnBackPressedDispatcher,
  model: SocialMediaPickerViewModel,
  feedItem: FeedItem,
) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val iconModifier = Modifier.align(Alignment.Top)
    // Keyed on dispatcher; the icon click goes through the same back-press path as the dialog.
    val handleClickDebounced = remember(dispatcher) { { dispatcher.onBackPressed() } }
    IconComposable(
      icon = PreviewIcons.back,
      contentDescription = "",
      modifier = iconModifier.clickable(onClick = handleClickDebounced),
      tint = ThemeProvider2.colors().foregroundColor,
      iconSize = 24.dp,
      touchTargetSize = 24.dp,
    )

    val pageUIConfig = model.config.pageUIConfig
    // With SpaceBetween, the album preview sits at the row's end in story style; in general style
    // the row holds only the back icon.
    when (pageUIConfig.pageUIStyle) {
      MediaPickerStyle.STORY_STYLE -> {
        AlbumPreview(
          model = model,
          feedItem = feedItem,
        )
      }
      MediaPickerStyle.GENERAL_STYLE -> Unit
    }
  }
}

internal fun launchScaleAnimation(
  scope: CoroutineScope,
  scale: ValueBox<Animatable<Float, AnimationVector1D>>,
  scales: ValueBox<Animatable<Offset, AnimationVector2D>>,
  targetScale: Float,
  targetOffset: Offset,
) {
  // The completion callback is a no-op, so callers get no signal when the scale and offset reach
  // their targets.
  scope.launch(
    block = FullyTransformableMediaAnimation(
      scale = scale,
      targetScale = targetScale,
      scales = scales,
      targetOffset = targetOffset,
      onComplete = {},
    ),
  )
}

internal val ValueBox<Animatable<Float, AnimationVector1D>>.isZoomed: Boolean
  get() = element.value > 1f

internal fun launchDragAnimation(
  scope: CoroutineScope,
  filter: PreviewState,
  resource: SocMediaResource,
  enabled: Boolean,
  distanceFromTop: ValueBox<Animatable<Float, AnimationVector1D>>,
  scaled: ValueBox<Animatable<Float, AnimationVector1D>>,
  scrolledDistance: ValueBox<Animatable<Offset, AnimationVector2D>>,
  targetOffset: Offset,
) {
  // The enabled flag is passed on as withShadow.
  scope.launch(
    block = DragOrFlingJob(
      filter = filter,
      resource = resource,
      withShadow = enabled,
      targetOffset = targetOffset,
      distanceFromTop = distanceFromTop,
      scaled = scaled,
      scrolledDistance = scrolledDistance,
    ),
  )
}

internal fun animateDismissToSource(
  filter: PreviewState,
  resource: SocMediaResource,
  enabled: Boolean,
  filterIteration: Rect,
  scope: CoroutineScope,
  isTop: MutableState<Boolean>,
  translationZ: Animatable<Rect, AnimationVector4D>,
  gestureType: ValueBox<Animatable<Float, AnimationVector1D>>,
  hideDraft: (String) -> Unit,
  templateScale: ValueBox<Animatable<Float, AnimationVector1D>>,
  scrolledDistance: ValueBox<Animatable<Offset, AnimationVector2D>>,
  dismissedTypeName: String,
) {
  createdSource.checkFlag(
    functionName = StringBuilderUtils.toStringAndRecycle(
      StringBuilderUtils.newBuilder().append("Will dismiss ").append(dismissedTypeName)
    )
  )

  // A null bounds also passes this check and then returns at the next line; in both cases nothing
  // is animated and hideDraft is never called.
  if (filter.bounds != Rect.Zero) {
    val lambdaCode = filter.bounds ?: return
    val cameraIteration = RectOffsetMath.fitToBounds(resource.mediaSize(), lambdaCode, enabled)
    // Divides the source width by the shorter side of the fitted media. Example: source width 200
    // and fitted media 1000 by 500 give 0.4, so the media's short side shrinks to the source
    // width.
    val scaleToFillWidth = (filterIteration.right - filterIteration.left) /
      min(cameraIteration.right - cameraIteration.left, cameraIteration.bottom - cameraIteration.top)

    val fittedBounds = RectOffsetMath.fitToBounds(resource.mediaSize(), lambdaCode, enabled)
    // A unit square fitted into the fitted media bounds; this is the target rectangle for the
    // bounds animation.
    val baseScaleToFill = RectOffsetMath.fitToBounds(Size(1f, 1f), fittedBounds, true)

    // Scale and translation that place the media bounds centered onto the source bounds.
    val overrideScale: Float? = scaleToFillWidth
    val widthRatio = (filterIteration.right - filterIteration.left) / (lambdaCode.right - lambdaCode.left)
    val heightRatio = (filterIteration.bottom - filterIteration.top) / (lambdaCode.bottom - lambdaCode.top)
    // overrideScale is set from scaleToFillWidth, so value equals scaleToFillWidth.
    val value = overrideScale ?: max(widthRatio, heightRatio)
    val pivot = lambdaCode.center
    val scaledHeight = (lambdaCode.bottom - lambdaCode.top) * value
    val centeredLeft =
      filterIteration.left + (filterIteration.right - filterIteration.left - (lambdaCode.right - lambdaCode.left) * value) / 2f
    // The pivot is the bounds' center, where the layer scales, so the bracket is where the scaled
    // left edge lands before translation. Example: source left 100 and width 200, bounds 0..1000,
    // value 0.5 give centeredLeft -50, bracket 250 and translateX -300.
    val translateX = centeredLeft - (lambdaCode.left * value - pivot.x * value + pivot.x)
    val centeredTop = filterIteration.top + (filterIteration.bottom - filterIteration.top - scaledHeight) / 2f
    // Same as X with the center's y. Example: source top 300 and height 200, bounds 0..2000, value
    // 0.4 give scaledHeight 800, centeredTop 0, bracket 600 and translateY -600.
    val translateY = centeredTop - (lambdaCode.top * value - pivot.y * value + pivot.y)
    val newTranslationZ = Offset(translateX, translateY)

    // Set before either animation starts, so the layer clips for the whole dismissal.
    isTop.value = true
    // This coroutine and the transform one below run at the same time on the same scope; only the
    // transform animation's completion resets the flag.
    scope.launch(
      block = SourceBoundsAnimation(
        bounds = translationZ,
        progress = gestureType,
        targetBounds = baseScaleToFill,
        sourceBounds = lambdaCode,
      ),
    )
    // Clears the clip flag and reports which type was dismissed through hideDraft, named by the
    // same string as the checkFlag message.
    val onDismissed: () -> Unit = {
      isTop.value = false
      hideDraft(dismissedTypeName)
    }
    scope.launch(
      block = FullyTransformableMediaAnimation(
        scale = templateScale,
        targetScale = scaleToFillWidth,
        scales = scrolledDistance,
        targetOffset = newTranslationZ,
        onComplete = onDismissed,
      ),
    )
  }
}
