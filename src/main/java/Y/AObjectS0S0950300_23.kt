/*
 * Composes a bottom-aligned draggable sheet: it updates the system bar, draws a scrim whose alpha
 * follows the drag offset, adds an optional click-to-dismiss layer, builds an anchored draggable
 * surface and then renders the sheet body. Instances are called with a composer and a
 * changed-flags value, and the arity field chooses the body. Arity 0 emits the sheet directly.
 * Arity 1 copies the same captured values into a new instance with arity 0 and passes it to
 * ThemeHost.provide, which leads to the sheet body. The sheet body opens three nested nodes (an
 * outer box, a clipped inner box and the surface) and closes them with three endNode calls at the
 * end. Remembered callbacks between those calls are rebuilt only when their keyed inputs change.
 */
package Y

import X.Alignments
import X.AnchorModifiers
import X.AutoHeight
import X.Backgrounds
import X.BarColorUpdater
import X.BasicShapes
import X.BoxAlignScope
import X.ClickModifiers
import X.Clipping
import X.ColorValue
import X.ComposableLambdas
import X.ComposeChecks
import X.ComposeContext
import X.ComposeContextCompanion
import X.CornerShapes
import X.DefaultHeight
import X.DpValues
import X.DragOrientation
import X.Effects
import X.FixedHeight
import X.FullHeight
import X.HiddenDismissEffect
import X.InsetsModifiers
import X.InsetsPadding
import X.ModifierMaterializer
import X.MutableValueState
import X.NodeApplier
import X.NodeUpdater
import X.ObservableValue
import X.ScreenDensity
import X.Scrim
import X.ScrollConnection
import X.ScrollModifiers
import X.SheetBody
import X.SheetDragState
import X.SheetHeightMode
import X.SheetNestedScrollConnection
import X.SheetPosition
import X.SheetShowEffect
import X.SheetVisibilityEffect
import X.Spacers
import X.States
import X.SystemBarEffect
import X.SystemInsets
import X.SystemUiHosts
import X.TaskScope
import X.ThemeDimens
import X.ThemeHost
import X.UiLocals
import X.UiModifier
import X.UiShape
import X.ValueState
import X.WrapHeight
import androidx.compose.foundation.gestures.AnchoredDraggableElement
import androidx.compose.foundation.layout.c
import layout.BoxLayouts
import node.UiNode

/**
 * The object is the composable function itself, so every setting it needs is held in a public
 * mutable field rather than passed at call time.
 */
class AObjectS0S0950300_23 : Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke: 0 runs composeSheet, 1 runs composeThemed, and any other value
     * makes invoke return null without composing anything.
     */
    @JvmField
    val arity: Int
    /**
     * Controls system-bar visibility and is passed to SheetVisibilityEffect. It is also a change
     * key for the remembered bar-color updater.
     */
    @JvmField
    var visible: Boolean
    /**
     * Despite its name, this Long is used as a color. It becomes the ColorValue for the system bar
     * and the background of both the navigation-bar spacer and the sheet surface.
     */
    @JvmField
    var sheetHeight: Long
    /**
     * The constructor receives this as Int?, and composeSheet hands it to
     * SheetVisibilityEffect.bind. The field has type Any?, so the typed value is cast back at use.
     */
    @JvmField
    var peekHeight: Any?
    @JvmField
    var sheetState: Any?
    @JvmField
    var sheetShape: Any?
    @JvmField
    var hasScrim: Boolean
    /**
     * When this is null, the scrim click layer is not emitted, even if hasScrim is true.
     */
    @JvmField
    var onDismiss: Any?
    @JvmField
    var scrimState: Any?
    @JvmField
    var skipHalfExpanded: Boolean
    /**
     * Both this and skipHalfExpanded must be true for the nested scroll connection to be attached.
     * It is also passed to AnchoredDraggableElement and SheetBody.content.
     */
    @JvmField
    var swipeable: Boolean
    @JvmField
    var contentScope: Any?
    @JvmField
    var showDragHandle: Any?
    @JvmField
    var clipToShape: Boolean
    /**
     * Passed through unchanged to SheetBody.content, together with exitTime.
     */
    @JvmField
    var enterTime: Long
    @JvmField
    var exitTime: Long
    /**
     * The caller's sheet content. SheetBody.content receives it as its slot argument.
     */
    @JvmField
    var contentSlot: Any?
    @JvmField
    var tonalAlpha: Any?

    constructor(
        visible: Boolean,
        sheetHeight: Long,
        peekHeight: Int?,
        sheetState: SheetDragState?,
        sheetShape: SheetHeightMode?,
        hasScrim: Boolean,
        onDismiss: Function0<*>?,
        scrimState: TaskScope?,
        skipHalfExpanded: Boolean,
        swipeable: Boolean,
        contentScope: ScreenDensity?,
        showDragHandle: Boolean?,
        clipToShape: Boolean,
        enterTime: Long,
        exitTime: Long,
        contentSlot: Function2<*, *, *>?,
        tonalAlpha: ValueState<*>?,
        arity: Int
    ) {
        // Each argument is stored unchanged. Typed parameters go into Any? fields, so the compose
        // methods cast them back, and a value of the wrong type only fails there, with a
        // ClassCastException.
        this.arity = arity
        this.visible = visible
        this.sheetHeight = sheetHeight
        this.peekHeight = peekHeight
        this.sheetState = sheetState
        this.sheetShape = sheetShape
        this.hasScrim = hasScrim
        this.onDismiss = onDismiss
        this.scrimState = scrimState
        this.skipHalfExpanded = skipHalfExpanded
        this.swipeable = swipeable
        this.contentScope = contentScope
        this.showDragHandle = showDragHandle
        this.clipToShape = clipToShape
        this.enterTime = enterTime
        this.exitTime = exitTime
        this.contentSlot = contentSlot
        this.tonalAlpha = tonalAlpha
    }

    /**
     * The composer and changed flags are passed through untouched. Both branches return Unit, so a
     * null result only means the arity matched no branch.
     */
    override fun invoke(composer: Any?, value: Any?): Any? {
        return when (arity) {
            0 -> composeSheet(this, composer, value)
            1 -> composeThemed(this, composer, value)
            else -> null
        }
    }

    companion object {

        @JvmStatic
        fun composeSheet(lambda: AObjectS0S0950300_23, composerArg: Any?, changedArg: Any?): Any? {
            // The low two bits of the changed value decide whether skipping is allowed. For
            // example, 6 and 3 gives 2, so if the composer also reports skipping, the whole body
            // is skipped. A value of 7 gives 3, so the body always recomposes.
            val composer = composerArg as ComposeContext
            if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // keeps the system bar color in step with the sheet
                val systemUi = SystemUiHosts.remember(composer)
                // The visibility and color are read straight from the fields. The remembered
                // updater below takes its own copies, so it must be rebuilt whenever either field
                // changes.
                val barVisible: Boolean? = lambda.visible
                val barColorValue = lambda.sheetHeight
                val barColor = ColorValue(barColorValue)
                composer.startReplaceGroup(-1746271574)
                // Using or instead of || makes every changed call run on each pass. Each input is
                // then checked, even after an earlier one has already reported a change.
                val changed = composer.changed(systemUi) or
                        composer.changedBoolean(lambda.visible) or composer.changedLong(lambda.sheetHeight)
                val visible2 = lambda.visible
                val sheetHeight2 = lambda.sheetHeight
                var value2 = composer.rememberedValue()
                // The updater is rebuilt when any key changed or the slot still holds EMPTY, which
                // happens on first composition. Otherwise the instance from the previous pass is
                // reused.
                if (changed || value2 === ComposeContextCompanion.EMPTY) {
                    value2 = BarColorUpdater(systemUi, visible2, sheetHeight2)
                    composer.updateRememberedValue(value2)
                }
                val onBarUpdate = value2 as Function1<*, *>
                composer.endReplaceGroup()
                SystemBarEffect.update(barVisible, barColor, null, onBarUpdate, composer, 0, 4)

                // This runs on every composition with the current visible flag and peekHeight. It
                // has no remembered wrapper here.
                SheetVisibilityEffect.bind(lambda.visible, lambda.peekHeight as Int?, composer, 0)

                // scrim alpha follows the sheet offset between its resting anchor and the hidden anchor
                composer.startReplaceGroup(255159378)
                val dragState = lambda.sheetState as SheetDragState
                val current = (dragState.currentValueState as ObservableValue<*>).value
                val hidden = SheetPosition.Hidden
                // When the current anchor is Hidden, no scrim is drawn, and the replace group is
                // left empty.
                if (current != hidden) {
                    val hiddenOffset = dragState.anchors().positionOf(hidden)
                    val anchors = dragState.anchors()
                    val collapsed = SheetPosition.Collapsed
                    // The resting position is the Collapsed anchor when the anchors define one;
                    // otherwise it is the Expanded anchor.
                    val restingOffset = if (anchors.hasAnchorFor(collapsed)) {
                        dragState.anchors().positionOf(collapsed)
                    } else {
                        dragState.anchors().positionOf(SheetPosition.Expanded)
                    }
                    // For example, with a resting offset of 400, a hidden offset of 1000 and an
                    // offset of 700, the result is 1 − 300/600 = 0.5, scaled to 0.25. Any offset
                    // above the resting one (below 400 here) gives the full 0.5. An offset of 1000
                    // gives 0.
                    Scrim.render(
                        (if (dragState.offset() < restingOffset) 1.0f
                        else 1 - (dragState.offset() - restingOffset) / (hiddenOffset - restingOffset)) * 0.5f,
                        composer, 0
                    )
                }
                composer.endReplaceGroup()

                // Each field is read and cast once into a local. All later steps use these locals,
                // so the fields are not read again during this pass.
                val sheetHeight3 = lambda.sheetHeight
                val sheetShape2 = lambda.sheetShape as SheetHeightMode?
                val hasScrim2 = lambda.hasScrim
                val onDismiss2 = lambda.onDismiss as Function0<*>?
                val scrimState2 = lambda.scrimState as TaskScope?
                val sheetState3 = lambda.sheetState as SheetDragState
                val skipHalfExpanded2 = lambda.skipHalfExpanded
                val swipeable2 = lambda.swipeable
                val contentScope2 = lambda.contentScope as ScreenDensity?
                val showDragHandle2 = lambda.showDragHandle as Boolean?
                val clipToShape2 = lambda.clipToShape
                val enterTime2 = lambda.enterTime
                val exitTime2 = lambda.exitTime
                val contentSlot2 = lambda.contentSlot as Function2<*, *, *>?
                val tonalAlpha2 = lambda.tonalAlpha as ValueState<*>

                // This starts as the empty modifier. It is reassigned only in the nested-scroll
                // branch below, so everything built before that point uses the empty chain.
                var modifier = UiModifier.EMPTY
                val topStart = Alignments.TOP_START
                val outerPolicy = BoxLayouts.measurePolicy(topStart, false)
                val outerKeyHash = ComposeChecks.compositeKeyHash(composer)
                val outerLocals = composer.currentLocals()
                val outerModifier = ModifierMaterializer.materialize(composer, modifier)
                val constructor = UiNode.Operations.CONSTRUCTOR
                // The node can only be emitted into a NodeApplier. Any other applier is reported
                // through ComposeChecks before the node is started.
                if (composer.applier() !is NodeApplier) {
                    ComposeChecks.invalidApplier()
                }
                // On first insertion a new node is created with the constructor. On recomposition
                // the existing node is reused, and the setters below update it in place.
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNode.Operations.SET_MEASURE_POLICY
                NodeUpdater.set(composer, outerPolicy, setMeasurePolicy)
                val setLocals = UiNode.Operations.SET_LOCALS
                NodeUpdater.set(composer, outerLocals, setLocals)
                val setKeyHash = UiNode.Operations.SET_KEY_HASH
                // The key hash is remembered. It is pushed to the node only on insertion or when
                // the hash differs from the stored one, which avoids redundant node updates.
                if (composer.isInserting() || composer.rememberedValue() != outerKeyHash) {
                    composer.updateRememberedValue(outerKeyHash)
                    composer.applyToNode(outerKeyHash, setKeyHash)
                }
                val setModifier = UiNode.Operations.SET_MODIFIER
                NodeUpdater.set(composer, outerModifier, setModifier)

                // spacer painted behind the navigation bar in the sheet color
                val boxScope = BoxAlignScope.INSTANCE
                val navigationInsets = SystemInsets.navigationBars(composer)
                // The spacer's height is the bottom navigation-bar inset, resolved with the
                // current density from UiLocals.
                val insetHeight = InsetsPadding(
                    navigationInsets,
                    composer.consume(UiLocals.DENSITY) as ScreenDensity
                ).bottom()
                val bottomCenter = Alignments.BOTTOM_CENTER
                // The spacer is aligned to bottom-center in the outer box and filled with the
                // sheet color in a plain rectangle.
                Spacers.spacer(
                    Backgrounds.background(
                        c.LJI(c.LJ(boxScope.align(modifier, bottomCenter), 1.0f), insetHeight),
                        sheetHeight3,
                        BasicShapes.RECTANGLE
                    ),
                    composer
                )
                // Full-height mode changes two things: the inner box uses navigation-bar padding
                // instead of status-bar padding, and the surface may switch to square corners.
                val fullHeight = sheetShape2 is FullHeight
                val insetModifier: UiModifier
                if (fullHeight) {
                    // Each branch has its own replace group. The navigation-bar and status-bar
                    // calls therefore never share slot positions when the mode changes.
                    composer.startReplaceGroup(1147996709)
                    insetModifier = InsetsModifiers.padding(modifier, SystemInsets.navigationBars(composer))
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1148159273)
                    insetModifier = InsetsModifiers.padding(modifier, SystemInsets.statusBars(composer))
                    composer.endReplaceGroup()
                }
                // The inner box is aligned top-center within the inset padding and clipped to its
                // bounds. The scrim click layer and the sheet surface are both emitted inside it.
                val innerBoxModifier = Clipping.clipToBounds(
                    c.LIZLLL(boxScope.align(insetModifier, Alignments.TOP_CENTER))
                )
                val innerPolicy = BoxLayouts.measurePolicy(topStart, false)
                val innerKeyHash = ComposeChecks.compositeKeyHash(composer)
                val innerLocals = composer.currentLocals()
                val innerModifier = ModifierMaterializer.materialize(composer, innerBoxModifier)
                if (composer.applier() !is NodeApplier) {
                    ComposeChecks.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, innerPolicy, setMeasurePolicy)
                NodeUpdater.set(composer, innerLocals, setLocals)
                if (composer.isInserting() || composer.rememberedValue() != innerKeyHash) {
                    composer.updateRememberedValue(innerKeyHash)
                    composer.applyToNode(innerKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, innerModifier, setModifier)

                composer.startReplaceGroup(494363195)
                // The click layer exists only when the scrim is enabled and there is a dismiss
                // callback. Its handler is keyed on the scrim state and the sheet state, but not
                // on onDismiss.
                if (hasScrim2 && onDismiss2 != null) {
                    val fillElement = c.LIZJ
                    composer.startReplaceGroup(-1633490746)
                    val clickChanged = composer.changed(scrimState2) or composer.changedInstance(sheetState3)
                    var value3 = composer.rememberedValue()
                    if (clickChanged || value3 === ComposeContextCompanion.EMPTY) {
                        value3 = AObjectS296S0200000_23(scrimState2, sheetState3, 5)
                        composer.updateRememberedValue(value3)
                    }
                    val onScrimClick = value3 as Function0<*>
                    composer.endReplaceGroup()
                    // The clickable box is created with false as its second argument and the
                    // remembered handler as the click action.
                    BoxLayouts.box(ClickModifiers.clickable(fillElement, false, null, onScrimClick, 7), composer, 0)
                }
                composer.endReplaceGroup()

                // This flag is remembered with no keys, so it is created once as false and keeps
                // its value across recompositions. Both effects below share it.
                composer.startReplaceGroup(1849434622)
                var value4 = composer.rememberedValue()
                val empty = ComposeContextCompanion.EMPTY
                if (value4 === empty) {
                    value4 = States.mutableStateOf(false)
                    composer.updateRememberedValue(value4)
                }
                val wasShown = value4 as MutableValueState<*>
                composer.endReplaceGroup()
                // The key is the constant true. The show effect therefore gets the same key on
                // every pass, while its remembered block is rebuilt when the height mode or state
                // instance changes.
                val showKey: Boolean? = true
                composer.startReplaceGroup(-1746271574)
                val showChanged = composer.changed(sheetShape2) or composer.changedInstance(sheetState3)
                var value5 = composer.rememberedValue()
                if (showChanged || value5 === empty) {
                    value5 = SheetShowEffect(sheetShape2, sheetState3, wasShown, null)
                    composer.updateRememberedValue(value5)
                }
                val onShow = value5 as Function2<*, *, *>
                composer.endReplaceGroup()
                Effects.launched(showKey, onShow, composer)
                // The current value of wasShown is used as the key for the hidden-dismiss effect,
                // which therefore gets a different key each time the shared flag changes.
                val shownKey: Boolean? = wasShown.value as Boolean
                composer.startReplaceGroup(-1746271574)
                val hiddenChanged = composer.changedInstance(sheetState3) or composer.changedInstance(onDismiss2)
                var value6 = composer.rememberedValue()
                if (hiddenChanged || value6 === empty) {
                    value6 = HiddenDismissEffect(wasShown, sheetState3, onDismiss2, null)
                    composer.updateRememberedValue(value6)
                }
                val onHidden = value6 as Function2<*, *, *>
                composer.endReplaceGroup()
                Effects.launched(shownKey, onHidden, composer)

                val cornerRadius = ThemeDimens.current(composer).cornerRadius
                val zero = 0f
                // The first two corner arguments take the theme's corner radius and the last two
                // take zero.
                var shape: UiShape = CornerShapes.rounded(cornerRadius, cornerRadius, zero, zero)
                // The square shape is used only in full-height mode and only when the offset
                // exactly equals the Expanded anchor. At any other offset, even a nearby one, the
                // rounded shape is kept.
                if (fullHeight && sheetState3.anchors().positionOf(SheetPosition.Expanded) == sheetState3.offset()) {
                    shape = BasicShapes.RECTANGLE
                }
                // This is built while modifier is still empty. The nested-scroll modifier, if any,
                // is appended after it in combined.
                val sheetModifier = c.LJ(boxScope.align(modifier, bottomCenter), 1.0f)
                composer.startReplaceGroup(494448289)
                // The nested scroll connection is attached only when the sheet is both swipeable
                // and skips half-expanded. It is keyed only on the state instance, with vertical
                // orientation.
                if (skipHalfExpanded2 && swipeable2) {
                    composer.startReplaceGroup(5004770)
                    val connectionChanged = composer.changedInstance(sheetState3)
                    var value7 = composer.rememberedValue()
                    if (connectionChanged || value7 === empty) {
                        val scrollOrientation = DragOrientation.Vertical
                        value7 = SheetNestedScrollConnection(sheetState3, scrollOrientation)
                        composer.updateRememberedValue(value7)
                    }
                    val connection = value7 as ScrollConnection
                    composer.endReplaceGroup()
                    modifier = ScrollModifiers.nestedScroll(modifier, connection, null)
                }
                composer.endReplaceGroup()
                val combined = sheetModifier.then(modifier)
                // The modifier for each height mode is built from combined. DefaultHeight falls
                // back to SheetBody.DEFAULT_HEIGHT when its height is NaN. Any other value,
                // including a null mode, throws NoWhenBranchMatchedException.
                val sizedModifier = when (sheetShape2) {
                    is DefaultHeight -> c.LJIIIIZZ(
                        combined,
                        if (DpValues.equalsValue(sheetShape2.height, Float.NaN)) SheetBody.DEFAULT_HEIGHT
                        else sheetShape2.height,
                        0.0f,
                        2
                    )
                    is WrapHeight -> c.LJIIIIZZ(combined, 0.0f, 0.0f, 2)
                    is AutoHeight -> c.LJIIIIZZ(combined, 0.0f, 0.0f, 2)
                    is FixedHeight -> c.LJIIIIZZ(combined, sheetShape2.height, 0.0f, 2)
                    is FullHeight -> c.LIZIZ(combined, 1.0f)
                    else -> throw NoWhenBranchMatchedException()
                }
                val orientation = DragOrientation.Vertical
                composer.startReplaceGroup(-1746271574)
                val anchorsChanged = composer.changed(sheetShape2) or
                        composer.changedInstance(contentScope2) or composer.changedInstance(sheetState3)
                var value8 = composer.rememberedValue()
                // The anchor calculator is rebuilt when the height mode, the density object from
                // contentScope or the state instance changes.
                if (anchorsChanged || value8 === empty) {
                    value8 = AObjectS211S0300000_23(sheetShape2, sheetState3, contentScope2, 0)
                    composer.updateRememberedValue(value8)
                }
                val computeAnchors = value8 as Function2<*, *, *>
                composer.endReplaceGroup()
                // The order of the chain matters. Draggable anchors and the drag element come
                // first. The background color and shape follow, and the final clip uses the same
                // shape, so the content is cut to the rounded or square outline.
                val surfaceModifier = Clipping.clip(
                    Backgrounds.background(
                        AnchorModifiers.draggableAnchors(sizedModifier, sheetState3, orientation, computeAnchors)
                            .then(AnchoredDraggableElement(sheetState3, orientation, swipeable2, null, null, null, null)),
                        sheetHeight3,
                        shape
                    ),
                    shape
                )
                // The surface node follows the same create-or-reuse sequence as the two boxes. It
                // is the innermost of the three nodes left open before SheetBody.content.
                val surfacePolicy = BoxLayouts.measurePolicy(topStart, false)
                val surfaceKeyHash = ComposeChecks.compositeKeyHash(composer)
                val surfaceLocals = composer.currentLocals()
                val surfaceMaterialized = ModifierMaterializer.materialize(composer, surfaceModifier)
                if (composer.applier() !is NodeApplier) {
                    ComposeChecks.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, surfacePolicy, setMeasurePolicy)
                NodeUpdater.set(composer, surfaceLocals, setLocals)
                if (composer.isInserting() || composer.rememberedValue() != surfaceKeyHash) {
                    composer.updateRememberedValue(surfaceKeyHash)
                    composer.applyToNode(surfaceKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, surfaceMaterialized, setModifier)

                // The tonal alpha is read from its state during composition. The cast requires the
                // state to hold a Number.
                val alpha = (tonalAlpha2.value as Number).toFloat()
                composer.startReplaceGroup(-1746271574)
                val dismissChanged = composer.changed(scrimState2) or
                        composer.changedInstance(sheetState3) or composer.changedInstance(onDismiss2)
                var value9 = composer.rememberedValue()
                if (dismissChanged || value9 === empty) {
                    // This dismiss handler is separate from the scrim click handler. It also
                    // captures onDismiss, and onDismiss is part of its change keys.
                    value9 = AObjectS208S0300000_23(scrimState2, sheetState3, onDismiss2, 0)
                    composer.updateRememberedValue(value9)
                }
                val onHandleDismiss = value9 as Function0<*>
                composer.endReplaceGroup()
                // The body is composed inside the surface node with every remaining setting. That
                // includes the dismiss handler for the drag handle and the caller's content slot.
                SheetBody.content(
                    sheetState3,
                    sheetShape2,
                    swipeable2,
                    showDragHandle2,
                    clipToShape2,
                    alpha,
                    enterTime2,
                    exitTime2,
                    onHandleDismiss,
                    contentSlot2,
                    composer,
                    0
                )
                // Three endNode calls close the surface, the inner box and the outer box, in that
                // order. They must match the three startReusableNode calls above.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            return Unit
        }

        /**
         * This uses the same skip check as composeSheet. When it does not skip, it wraps a fresh
         * arity-0 copy of every field in a remembered lambda and passes that lambda as theme
         * content, so the sheet body runs inside ThemeHost.provide.
         */
        @JvmStatic
        fun composeThemed(lambda: AObjectS0S0950300_23, composerArg: Any?, changedArg: Any?): Any? {
            val composer = composerArg as ComposeContext
            if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // All six leading theme arguments are null. The final two integers are passed to
                // provide unchanged.
                ThemeHost.provide(
                    null, null, null, null, null, null,
                    ComposableLambdas.remember(
                        1332107589,
                        AObjectS0S0950300_23(
                            lambda.visible,
                            lambda.sheetHeight,
                            lambda.peekHeight as Int?,
                            lambda.sheetState as SheetDragState?,
                            lambda.sheetShape as SheetHeightMode?,
                            lambda.hasScrim,
                            lambda.onDismiss as Function0<*>?,
                            lambda.scrimState as TaskScope?,
                            lambda.skipHalfExpanded,
                            lambda.swipeable,
                            lambda.contentScope as ScreenDensity?,
                            lambda.showDragHandle as Boolean?,
                            lambda.clipToShape,
                            lambda.enterTime,
                            lambda.exitTime,
                            lambda.contentSlot as Function2<*, *, *>?,
                            lambda.tonalAlpha as ValueState<*>?,
                            0
                        ),
                        composer
                    ),
                    composer,
                    1572864,
                    63
                )
            }
            // Both branches return Unit, so callers of invoke get a non-null result whenever the
            // arity is 0 or 1.
            return Unit
        }
    }
}
