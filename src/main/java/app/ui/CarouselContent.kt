/*
 * Builds the body of a width-constrained carousel: it remembers per-instance state (touch time,
 * pressed flag, drag flag, fling velocity and three values derived from carouselState) and derives
 * pixel geometry from the container width and trackWidth. It then starts keyed effects that pass
 * scroll, page, item and selection changes to the callbacks it was given. Touch input goes through
 * one LongPressTimer and a CarouselScrollConnection, which are handed the same remembered state
 * objects that are read later for ReportSlideProgress. FishEyeCarousel.CarouselList then renders
 * the items with that geometry. Remembered values are looked up by position, so the groups must
 * run in the same order on every pass.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS585S0100000_23

/**
 * Each constructor argument is captured once and read on every invoke; all properties are vals, so
 * anything that changes between passes lives in composer-remembered objects.
 */
class CarouselContent(
    val carouselState: ScrollState10,
    val contentPadding: Float,
    val scrollInstructions: ScrollInstructions,
    val items: ItemList7<HasId>,
    val onPageSelected: Function1<Int, Unit>,
    val onScrollStop: Function1<Int, Unit>,
    val selectionEnabled: Boolean,
    val onLayoutChanged: Function2<IntArray, Boolean, Unit>,
    val onSelectionChanged: Function2<List<Int>, Boolean, Unit>,
    val onSlide: Function2<Int, Float, Unit>,
    val trackWidth: Float,
    val keepScrolling: Boolean,
    val lockSelection: Boolean,
    val onItemClick: Function1<Int, Unit>,
    val onReport: ThreeArgCallback<String, UrlModel, ImageHolder<ImageHierarchy>, Unit>,
    val flingScale: Float,
    val onTouchEvent: Function1<MotionEvent, Unit>,
) : LambdaBase(3), ThreeArgCallback<WidthConstraintsScope, UiComposer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: WidthConstraintsScope,
        composer: UiComposer,
        num: Int,
    ) {
        // The values 4 and 2 in num record whether scope changed, and the composer is asked only
        // when neither is set. For example, num = 16 with an unchanged scope gives dirty = 18,
        // which may skip below, while num = 20 keeps dirty = 20, and 20 and 0x13 = 16, so the body
        // runs.
        val dirty = if ((num and 6) == 0) num or (if (composer.changed(scope)) 4 else 2) else num
        // The scope is unchanged and the composer allows skipping this group.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1849434622)
            // On the first pass the current clock time is stored in a mutable state; later passes
            // get the same object back, so the scroll connection and this body share one time
            // holder.
            var currentTimeValue = composer.rememberedValue()
            val empty: EmptyMarker = ComposerDefaults.EMPTY
            if (currentTimeValue === empty) {
                currentTimeValue = SnapshotStates.mutableStateOf(System.currentTimeMillis())
                composer.updateRememberedValue(currentTimeValue)
            }
            val currentTime = currentTimeValue as MutableValue<Long>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var isDownValue = composer.rememberedValue()
            if (isDownValue === empty) {
                isDownValue = SnapshotStates.mutableStateOf(false)
                composer.updateRememberedValue(isDownValue)
            }
            val isDown = isDownValue as MutableValue<Boolean>
            composer.endReplaceGroup()

            // Maps layout direction to a sign: 1.0 for left-to-right and -1.0 for any other
            // direction. The sign is passed to CarouselList.
            val direction = if (composer.consume(UiLocals.localLayoutDirection) == ContentDirection.Ltr) 1.0f else -1.0f

            composer.startReplaceGroup(1849434622)
            var currentIndexValue = composer.rememberedValue()
            if (currentIndexValue === empty) {
                // The three derived states are created with no keys, so they stay bound to the
                // carouselState seen on the first pass through this slot.
                currentIndexValue = SnapshotStates.derivedStateOf(AwS550S0100000_23(carouselState, 362))
                composer.updateRememberedValue(currentIndexValue)
            }
            val currentIndexState = currentIndexValue as ReadValue<Int>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var totalItemCountValue = composer.rememberedValue()
            if (totalItemCountValue === empty) {
                totalItemCountValue = SnapshotStates.derivedStateOf(AwS550S0100000_23(carouselState, 363))
                composer.updateRememberedValue(totalItemCountValue)
            }
            val totalItemCountState = totalItemCountValue as ReadValue<Int>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var scrollFlagValue = composer.rememberedValue()
            if (scrollFlagValue === empty) {
                scrollFlagValue = SnapshotStates.derivedStateOf(AwS550S0100000_23(carouselState, 364))
                composer.updateRememberedValue(scrollFlagValue)
            }
            val scrollFlagState = scrollFlagValue as ReadValue<Boolean>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var isDraggingValue = composer.rememberedValue()
            if (isDraggingValue === empty) {
                isDraggingValue = SnapshotStates.mutableStateOf(false)
                composer.updateRememberedValue(isDraggingValue)
            }
            val isDragging = isDraggingValue as MutableValue<Boolean>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var flingVelocityValue = composer.rememberedValue()
            if (flingVelocityValue === empty) {
                flingVelocityValue = SnapshotStates.mutableStateOf(0.0f)
                composer.updateRememberedValue(flingVelocityValue)
            }
            val flingVelocity = flingVelocityValue as MutableValue<Float>
            composer.endReplaceGroup()

            // Both widths are converted to pixels here, so every later calculation works in px.
            val density = composer.consume(UiLocals.localDensity) as PixelDensity
            val viewportWidth = density.toPx(trackWidth)
            val containerWidth = density.toPx(scope.maxWidth())

            // Space left on each side when the container is wider than one item.
            composer.startReplaceGroup(5004770)
            val containerChanged = composer.changed(containerWidth)
            var edgePaddingValue = composer.rememberedValue()
            if (containerChanged || edgePaddingValue === empty) {
                // Half of the extra width, clamped at zero: a 400 px container with a 300 px track
                // gives (400 - 300) / 2 = 50 px per side, while a 250 px container gives a
                // negative overflow and so 0.
                val overflow = containerWidth - viewportWidth
                edgePaddingValue = (if (overflow < 0.0f) 0.0f else overflow) / 2.0f
                composer.updateRememberedValue(edgePaddingValue)
            }
            val edgePadding = (edgePaddingValue as Number).toFloat()
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val edgePaddingChanged = composer.changed(edgePadding)
            var contentInsetValue = composer.rememberedValue()
            if (edgePaddingChanged || contentInsetValue === empty) {
                // edgePadding is converted back to dp before the padding spec is built, and the
                // spec is rebuilt only when edgePadding changes.
                contentInsetValue = Paddings.paddingValuesDefault(density.toDp(edgePadding), 0.0f, 2)
                composer.updateRememberedValue(contentInsetValue)
            }
            val contentInset = contentInsetValue as PaddingSpec
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val containerWidthChanged = composer.changed(containerWidth)
            var containerCenterValue = composer.rememberedValue()
            if (containerWidthChanged || containerCenterValue === empty) {
                // Half the container width in px, for example 200 for a 400 px container. It is
                // passed to both ReportSlideProgress and CarouselList as the centre reference.
                containerCenterValue = containerWidth / 2.0f
                composer.updateRememberedValue(containerCenterValue)
            }
            val containerCenter = (containerCenterValue as Number).toFloat()
            composer.endReplaceGroup()

            // Ratio of flingScale in px to the track width in px; for example, 150 px over a 300
            // px track gives 0.5.
            val scaledTrackWidth = density.toPx(flingScale) / viewportWidth
            val context = composer.consume(LocalContext) as Context
            val snapFling = SnapFlingFactory.rememberSnapFling(carouselState, composer, 0)

            composer.startReplaceGroup(5004770)
            val paddingChanged = composer.changed(contentPadding)
            val padding = contentPadding
            var scrollConnectionValue = composer.rememberedValue()
            if (paddingChanged || scrollConnectionValue === empty) {
                // The connection receives the same remembered time, velocity and drag state
                // objects that are read later for ReportSlideProgress. It is rebuilt only when
                // contentPadding changes and keeps the viewportWidth from the pass that built it.
                scrollConnectionValue = CarouselScrollConnection(viewportWidth, currentTime, flingVelocity, isDragging, padding)
                composer.updateRememberedValue(scrollConnectionValue)
            }
            val scrollConnection = scrollConnectionValue as CarouselScrollConnection
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var touchSlopValue = composer.rememberedValue()
            if (touchSlopValue === empty) {
                // Touch slop is read from the platform view configuration once and then kept for
                // the life of this slot.
                touchSlopValue = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
                composer.updateRememberedValue(touchSlopValue)
            }
            val touchSlop = (touchSlopValue as Number).toFloat()
            composer.endReplaceGroup()

            composer.startReplaceGroup(1849434622)
            var touchBridgeValue = composer.rememberedValue()
            if (touchBridgeValue === empty) {
                // Created once with the first touchSlop and onTouchEvent. The same instance is
                // then used by the touch effect, the dispose effect and CarouselList.
                touchBridgeValue = LongPressTimer(touchSlop, onTouchEvent)
                composer.updateRememberedValue(touchBridgeValue)
            }
            val carouselTouchBridge = touchBridgeValue as LongPressTimer
            composer.endReplaceGroup()

            // The key value flips whenever scrolling starts or stops. The effect lambda itself is
            // rebuilt only when the bridge instance or carouselState changes.
            val scrollKey = carouselState.isScrollInProgress()
            composer.startReplaceGroup(-1633490746)
            val touchKeysChanged = composer.changedInstance(carouselTouchBridge) or composer.changed(carouselState)
            var touchEffectValue = composer.rememberedValue()
            if (touchKeysChanged || touchEffectValue === empty) {
                touchEffectValue = TouchTrackerEffect(carouselTouchBridge, carouselState, null)
                composer.updateRememberedValue(touchEffectValue)
            }
            val touchEffect = touchEffectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.launchedEffect(scrollKey, touchEffect, composer)

            composer.startReplaceGroup(5004770)
            val touchBridgeChanged = composer.changedInstance(carouselTouchBridge)
            var disposeValue = composer.rememberedValue()
            if (touchBridgeChanged || disposeValue === empty) {
                // The dispose block is bound to the current bridge and is rebuilt only when a
                // different bridge instance is remembered.
                disposeValue = AwS585S0100000_23(carouselTouchBridge, 206)
                composer.updateRememberedValue(disposeValue)
            }
            val disposeEffect = disposeValue as Function1<Any?, Any?>
            composer.endReplaceGroup()
            // The effect is keyed on the bridge instance, so it follows that one LongPressTimer.
            Effects.disposableEffect(carouselTouchBridge, disposeEffect, composer)

            val instructionsKey = scrollInstructions
            val itemsKey = items
            composer.startReplaceGroup(-1224400529)
            val instructionKeysChanged =
                composer.changed(scrollInstructions) or composer.changedInstance(items) or composer.changed(carouselState)
            var instructionEffectValue = composer.rememberedValue()
            if (instructionKeysChanged || instructionEffectValue === empty) {
                // The instruction effect reads currentIndexState and isDown. It is given
                // scrollInstructions and items as its two keys.
                instructionEffectValue = ScrollInstructionEffect(scrollInstructions, items, carouselState, currentIndexState, isDown, null)
                composer.updateRememberedValue(instructionEffectValue)
            }
            val instructionEffect = instructionEffectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.launchedEffectTwoKeys(instructionsKey, itemsKey, instructionEffect, composer)

            // Reading the index during composition gives the page effect a new key each time the
            // index value changes. The page lambda is rebuilt only when onPageSelected changes.
            val currentIndex: Int = readIndex(currentIndexState)
            composer.startReplaceGroup(-1633490746)
            val pageCallbackChanged = composer.changed(onPageSelected)
            var pageEffectValue = composer.rememberedValue()
            if (pageCallbackChanged || pageEffectValue === empty) {
                pageEffectValue = PageSelectedEffect(onPageSelected, currentIndexState, null)
                composer.updateRememberedValue(pageEffectValue)
            }
            val pageEffect = pageEffectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.launchedEffect(currentIndex, pageEffect, composer)

            // The items effect is keyed on both the scroll-in-progress flag and the items list.
            // Its lambda is rebuilt when carouselState or items change.
            val itemsScrollKey = carouselState.isScrollInProgress()
            val itemsListKey = items
            composer.startReplaceGroup(-1746271574)
            val itemsKeysChanged = composer.changed(carouselState) or composer.changedInstance(items)
            var itemsEffectValue = composer.rememberedValue()
            if (itemsKeysChanged || itemsEffectValue === empty) {
                itemsEffectValue = ItemsChangedEffect(carouselState, items, currentIndexState, null)
                composer.updateRememberedValue(itemsEffectValue)
            }
            val itemsEffect = itemsEffectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.launchedEffectTwoKeys(itemsScrollKey, itemsListKey, itemsEffect, composer)

            // The stop effect's only key is the scroll-in-progress flag, but its lambda captures
            // items and onScrollStop, so a change to either one replaces the lambda.
            val stopScrollKey = carouselState.isScrollInProgress()
            composer.startReplaceGroup(-1224400529)
            val stopKeysChanged =
                composer.changed(carouselState) or composer.changedInstance(items) or composer.changed(onScrollStop)
            var stopEffectValue = composer.rememberedValue()
            if (stopKeysChanged || stopEffectValue === empty) {
                stopEffectValue = ScrollStopEffect(carouselState, items, onScrollStop, currentIndexState, null)
                composer.updateRememberedValue(stopEffectValue)
            }
            val stopEffect = stopEffectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            Effects.launchedEffect(stopScrollKey, stopEffect, composer)

            // A global flag picks one of two reporting paths: ReportShownItems receives
            // onLayoutChanged, and otherwise SelectionChangedEffect receives onSelectionChanged.
            // Each branch opens its own replace group key, so remembered slots from one branch are
            // never reused by the other.
            if (FishEyeCarousel.reportShownItemsEnabled.value as Boolean) {
                composer.startReplaceGroup(-1694144284)
                FishEyeCarousel.ReportShownItems(carouselState, viewportWidth, selectionEnabled, onLayoutChanged, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1694033924)
                val stateKey = carouselState
                val selectionKey: Boolean = selectionEnabled
                composer.startReplaceGroup(-1224400529)
                val selectionKeysChanged = composer.changed(carouselState) or composer.changed(viewportWidth) or
                    composer.changed(onSelectionChanged) or composer.changed(selectionEnabled)
                var selectionEffectValue = composer.rememberedValue()
                if (selectionKeysChanged || selectionEffectValue === empty) {
                    selectionEffectValue = SelectionChangedEffect(carouselState, viewportWidth, onSelectionChanged, selectionEnabled, null)
                    composer.updateRememberedValue(selectionEffectValue)
                }
                val selectionEffect = selectionEffectValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                Effects.launchedEffectTwoKeys(stateKey, selectionKey, selectionEffect, composer)
                composer.endReplaceGroup()
            }

            // State values are read again after the effects are set up. Index and count come from
            // the derived states and size from items, and all of them go to ReportSlideProgress
            // with the current progressSpec.
            val index = readIndex(currentIndexState)
            val totalItemCount = (totalItemCountState.value as Number).toInt()
            val dragging = isDragging.value as Boolean
            val size = items.size
            val velocity = (flingVelocity.value as Number).toFloat()
            FishEyeCarousel.ReportSlideProgress(
                index, totalItemCount, size, edgePadding, viewportWidth, containerCenter, dragging,
                (FishEyeCarousel.carouselConfig.value as CarouselConfig).progressSpec, velocity, onSlide, composer, 0,
            )
            // The chain applies c.LJ with 1.0f, then the nested scroll connection, then c.LJI with
            // trackWidth, and carouselLayout wraps the result last.
            val listModifier = CarouselModifiers.carouselLayout(
                c.LJI(NestedScrolls.nestedScroll(c.LJ(Modifier2.EMPTY, 1.0f), scrollConnection, null), trackWidth),
            )
            // Flinging is off while selection is locked: keepScrolling true with lockSelection
            // true gives false.
            val flingEnabled = keepScrolling && !lockSelection
            // The derived states are read again here, so CarouselList gets the current index,
            // count and scroll flag together with the shared touch bridge.
            FishEyeCarousel.CarouselList(
                carouselState, snapFling, flingEnabled, contentInset, listModifier, items, viewportWidth, edgePadding,
                containerCenter, scaledTrackWidth, direction, carouselTouchBridge, lockSelection, onItemClick, trackWidth,
                readIndex(currentIndexState), (totalItemCountState.value as Number).toInt(), scrollFlagState.value as Boolean,
                onReport, composer, 0, 0,
            )
        }
    }

    companion object {
        @JvmStatic
        fun readIndex(state: ReadValue<Int>): Int {
            return (state.value as Number).toInt()
        }
    }
}
