/*
 * Builds a camera face-detection panel from a view model's UI state and a debounced detection
 * stream. AvatarPanel collects both flows and wraps a detection overlay, the caller's content and
 * a close icon into remembered lambdas. It hands them to AvatarBadge.render together with back and
 * capture callbacks. DetectionOverlay hosts a FaceDetectionView that is rebound to the current
 * stage, and CloseButton draws a clickable close icon. Each function records per-argument change
 * bits in a dirty mask so it can skip its body, and re-registers itself for a restart with bit 0
 * of its flags set.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM
import com.ss.android.ugc.tiktok.lite.R
import widgets.EmptyBox

/**
 * Draws a 32-unit close icon tinted with the theme text color. The click wrapper is rebuilt only
 * when close changes, so an unchanged callback keeps the same remembered lambda.
 */
@Suppress("UNCHECKED_CAST")
fun CloseButton(
    close: () -> Unit,
    composer: ComposeContext,
    meminfo: Int,
) {
    val impl = composer.startRestartGroup(-1124643442)
    val dirty: Int
    // Bits 1 to 3 hold close's slot. When the caller left them zero, the slot becomes 4 if close
    // is a different instance from last time and 2 if it is the same one.
    if (meminfo and 6 == 0) {
        dirty = (if (impl.changedInstance(close)) 4 else 2) or meminfo
    } else {
        dirty = meminfo
    }
    // The body is skipped only when close's slot reads same (bit 1 set), the forced bit 0 is clear
    // and the composer allows skipping.
    if (dirty and 3 == 2 && impl.canSkip()) {
        impl.skipToGroupEnd()
    } else {
        val icon = AppIcons.Close
        val description = (impl.consume(LocalContext) as Context).getString(R.string.d3s)
        val size = 32f
        val tint = ThemeProvider.current(impl).textColor()
        val modifier = Modifier2.Companion
        impl.startReplaceGroup(5004770)
        // This is true only when the slot equals 4, meaning close is a new instance. A value of 2
        // or a caller-supplied 6 keeps the old wrapper.
        val closeChanged = dirty and 0xe == 4
        var clickValue = impl.rememberedValue()
        if (closeChanged || clickValue === ComposeContext.Empty) {
            clickValue = { close.invoke() }
            impl.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as () -> Unit
        impl.endGroup(false)
        MediaIcon.show(
            icon,
            description,
            ClickableModifier.clickable(modifier, false, null, onClick, 7),
            tint,
            size,
            size,
            false,
            impl,
            221184,
            64,
        )
    }
    // The restart calls CloseButton again with bit 0 set. That makes dirty and 3 equal 3 rather
    // than 2, so the skip test fails and the icon is drawn again.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: ComposeContext, _: Int -> CloseButton(close, restartComposer, meminfo or 1) }
    }
}

/**
 * preferences marks defaulted arguments: 0x10 gives enabled false, 0x20 gives message null and
 * 0x40 gives backgroundColor a theme value. Bits 0x1 to 0x8 and 0x80 fill the other slots with
 * both bits set without comparing them.
 */
@Suppress("UNCHECKED_CAST")
fun AvatarPanel(
    viewModel: BaseSocialAvatarCreationVM,
    back: () -> Unit,
    close: () -> Unit,
    content: (DetectionState, DetectionStage, ComposeContext, Int) -> Unit,
    enabled: Boolean,
    message: String?,
    backgroundColor: Long,
    onCancel: () -> Unit,
    compose: ComposeContext,
    meminfo: Int,
    preferences: Int,
) {
    // These mutable copies hold the resolved defaults, and the restart lambda passes these copies
    // back in.
    var enabledValue = enabled
    var messageValue = message
    var backgroundColorValue = backgroundColor
    val impl = compose.startRestartGroup(-2146006681)
    // Bit flags recording which arguments changed since the last composition.
    var dirty: Int
    // Each argument owns a three-bit slot starting at bit 1: viewModel 1-3, back 4-6, close 7-9,
    // content 10-12, enabled 13-15, message 16-18, backgroundColor 19-21 and onCancel 22-24. A
    // slot is compared only when the caller left it zero.
    if (preferences and 1 != 0) {
        dirty = meminfo or 6
    } else if (meminfo and 6 == 0) {
        dirty = (if (impl.changedInstance(viewModel)) 4 else 2) or meminfo
    } else {
        dirty = meminfo
    }
    if (preferences and 2 != 0) {
        dirty = dirty or 0x30
    } else if (meminfo and 0x30 == 0) {
        dirty = dirty or if (impl.changedInstance(back)) 32 else 16
    }
    if (preferences and 4 != 0) {
        dirty = dirty or 0x180
    } else if (meminfo and 0x180 == 0) {
        dirty = dirty or if (impl.changedInstance(close)) 256 else 128
    }
    if (preferences and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (meminfo and 0xc00 == 0) {
        dirty = dirty or if (impl.changedInstance(content)) 2048 else 1024
    }
    val enabledDefault = preferences and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if (meminfo and 0x6000 == 0) {
        dirty = dirty or if (impl.changedBoolean(enabled)) 16384 else 8192
    }
    val messageDefault = preferences and 0x20
    if (messageDefault != 0) {
        dirty = dirty or 0x30000
    } else if (0x30000 and meminfo == 0) {
        dirty = dirty or if (impl.changed(message)) 131072 else 65536
    }
    // backgroundColor has no forced branch. When it is defaulted via 0x40, the slot gets the same
    // pattern 524288 without comparing the long.
    if (0x180000 and meminfo == 0) {
        dirty = dirty or if (preferences and 0x40 == 0 && impl.changedLong(backgroundColor)) 1048576 else 524288
    }
    if (preferences and 0x80 != 0) {
        dirty = dirty or 0xc00000
    } else if (0xc00000 and meminfo == 0) {
        dirty = dirty or if (impl.changedInstance(onCancel)) 8388608 else 4194304
    }
    // 0x492493 selects bit 0 and the low bit of each of the eight slots. Equality with 0x492492
    // means every slot reads same and no restart is forced, so the whole body is skipped.
    if (0x492493 and dirty == 4793490 && impl.canSkip()) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        // On a forced restart with valid defaults, the default expressions are not evaluated
        // again. The background slot is still cleared when its default was used.
        if (meminfo and 1 != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
            if (preferences and 0x40 != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            if (enabledDefault != 0) {
                enabledValue = false
            }
            if (messageDefault != 0) {
                messageValue = null
            }
            if (preferences and 0x40 != 0) {
                // The default background is read from the theme here. Slot bits 19-21 are then
                // cleared, so the badge gets neither a same nor a changed claim for a value
                // computed inside this function.
                backgroundColorValue = ThemeProvider.current(impl).textSize()
                dirty = dirty and 0x380000.inv()
            }
        }
        impl.endDefaults()
        // UI state is read from the current value of uiStateFlow. Detection info is debounced by
        // 400 ms and starts as DetectionState(0) until the first item arrives.
        val panelState = ComposeStateHelper.collectAsState(viewModel.uiStateFlow.value as StateSource<*>, impl, 0)
        val detectionState = ComposeStateHelper.collectAsStateWithInitial(
            FlowUtils2.debounce(viewModel.detectionInfoFlow, 400L),
            DetectionState(0),
            null,
            impl,
            64,
            2,
        )
        val cameraPermissionGranted = (panelState.value as ProviderLocalMap).cameraPermissionGranted
        // The three slot lambdas read panelState and detectionState inside their bodies rather
        // than capturing values, so later stage or detection updates reach the overlay and the
        // content.
        val header = ComposableLambdas.rememberLambda(
            -1086267986,
            { composer: ComposeContext, _: Int ->
                DetectionOverlay((panelState.value as ProviderLocalMap).stage, composer, 0)
            },
            impl,
        )
        val body = ComposableLambdas.rememberLambda(
            -917016401,
            { composer: ComposeContext, _: Int ->
                content(
                    detectionState.value as DetectionState,
                    (panelState.value as ProviderLocalMap).stage,
                    composer,
                    0,
                )
            },
            impl,
        )
        // The footer's close icon calls onCancel. The close parameter is called only from the
        // stage check below.
        val footer = ComposableLambdas.rememberLambda(
            -747764816,
            { composer: ComposeContext, _: Int -> CloseButton(onCancel, composer, 0) },
            impl,
        )
        impl.startReplaceGroup(5004770)
        // The back wrapper is reused unless back's slot (bits 4-6) equals 32, the changed pattern.
        val backChanged = dirty and 0x70 == 32
        var backValue = impl.rememberedValue()
        if (backChanged || backValue === ComposeContext.Empty) {
            backValue = { back.invoke() }
            impl.updateRememberedValue(backValue)
        }
        val onBack = backValue as () -> Unit
        impl.endGroup(false)
        impl.startReplaceGroup(5004770)
        // The capture wrapper is keyed on a fresh instance comparison of viewModel, not on its
        // dirty slot.
        val viewModelChanged = impl.changedInstance(viewModel)
        var captureValue = impl.rememberedValue()
        if (viewModelChanged || captureValue === ComposeContext.Empty) {
            captureValue = { result: Any? -> viewModel.onCaptureResult(result) }
            impl.updateRememberedValue(captureValue)
        }
        val onCapture = captureValue as (Any?) -> Unit
        impl.endGroup(false)
        // enabledValue fills two slots and the literal true fills the next. In the first mask,
        // backgroundColor moves from bits 19-21 to 10-12 and enabled stays at 13-15, with a copy
        // shifted to 16-18. Message moves from 16-18 to 22-24, and 0x1801b6 sets both low bits in
        // the slots of the three lambdas and of the true.
        AvatarBadge.render(
            header,
            body,
            footer,
            backgroundColorValue,
            enabledValue,
            enabledValue,
            true,
            messageValue,
            cameraPermissionGranted,
            null,
            onBack,
            onCapture,
            null,
            impl,
            ((dirty shr 9) and 0x1c00) or 0x1801b6 or (0xe000 and dirty) or ((dirty shl 3) and 0x70000) or
                ((dirty shl 6) and 0x1c00000),
            384,
            512,
        )
        // This runs on every recomposition that reaches this point. While the stage needs no
        // detection, close is invoked each time.
        if ((panelState.value as ProviderLocalMap).stage.noNeedDetection()) {
            close.invoke()
        }
        // The debug view is drawn only when the setting aigc_face_detect_debug_view reads 1; the
        // default passed for it is 0.
        if (SettingsProvider.getInstance().getIntValue(31744, 0, "aigc_face_detect_debug_view", true) == 1) {
            FaceDebugView.render(detectionState.value as DetectionState, impl, 8)
        }
    }
    // The restart re-enters with bit 0 set and the same preferences, passing the resolved enabled,
    // message and background values.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: ComposeContext, _: Int ->
            AvatarPanel(
                viewModel,
                back,
                close,
                content,
                enabledValue,
                messageValue,
                backgroundColorValue,
                onCancel,
                restartComposer,
                meminfo or 1,
                preferences,
            )
        }
    }
}

/**
 * Hosts a FaceDetectionView through DetectionLayer, binding the current stage in the update
 * lambda. Underneath it, a background box is drawn only while the stage needs no detection.
 */
@Suppress("UNCHECKED_CAST")
fun DetectionOverlay(
    stage: DetectionStage,
    compose: ComposeContext,
    meminfo: Int,
) {
    val impl = compose.startRestartGroup(-2110039976)
    val dirty: Int
    if (meminfo and 6 == 0) {
        // Bit 3 of the incoming flags selects instance comparison for stage. Without it, stage is
        // compared with changed().
        val stageChanged = if (meminfo and 8 == 0) impl.changed(stage) else impl.changedInstance(stage)
        dirty = (if (stageChanged) 4 else 2) or meminfo
    } else {
        dirty = meminfo
    }
    if (dirty and 3 == 2 && impl.canSkip()) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceGroup(-523849334)
        if (stage.noNeedDetection()) {
            EmptyBox.draw(
                Backgrounds.background(
                    c.LIZLLL(Modifier2.Companion),
                    ThemeProvider.current(impl).textSize(),
                    BackgroundBrush.Default,
                ),
                impl,
                0,
            )
        }
        impl.endGroup(false)
        val modifier = c.LIZLLL(Modifier2.Companion)
        impl.startReplaceGroup(1849434622)
        var factoryValue = impl.rememberedValue()
        val empty = ComposeContext.Empty
        // The factory has no key, so the same constructor lambda is reused on every recomposition.
        if (factoryValue === empty) {
            factoryValue = { context: Context -> FaceDetectionView(context) }
            impl.updateRememberedValue(factoryValue)
        }
        val factory = factoryValue as (Context) -> FaceDetectionView
        impl.endGroup(false)
        impl.startReplaceGroup(5004770)
        // The update lambda is rebuilt when stage's slot reads 4, or when bit 3 requests instance
        // comparison and a new instance arrives. The rebuilt lambda binds the new stage to the
        // view.
        val stageChanged = dirty and 0xe == 4 || (dirty and 8 != 0 && impl.changedInstance(stage))
        var updateValue = impl.rememberedValue()
        if (stageChanged || updateValue === empty) {
            updateValue = { view: FaceDetectionView -> view.bindStage(stage) }
            impl.updateRememberedValue(updateValue)
        }
        val update = updateValue as (FaceDetectionView) -> Unit
        impl.endGroup(false)
        DetectionLayer.render(factory, modifier, update, impl, 54, 0)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = { restartComposer: ComposeContext, _: Int -> DetectionOverlay(stage, restartComposer, meminfo or 1) }
    }
}
