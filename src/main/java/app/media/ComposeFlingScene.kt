package app.media

import androidx.compose.foundation.layout.OffsetPxElement
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.Alignment2
import app.ui.AnimatedFloatState
import app.ui.ApplierNode
import app.ui.BaseFragment2
import app.ui.BoxArea
import app.ui.CarouselState
import app.ui.CarouselStateError
import app.ui.CarouselStateLoading
import app.ui.CarouselUiState
import app.ui.ChatRoomFlowCollector
import app.ui.ComponentScrollObserver
import app.ui.ComposableBlock
import app.ui.ComposeBlockB
import app.ui.ComposeHostUtils
import app.ui.ComposeRender
import app.ui.ComposedModifier
import app.ui.ComposedModifierFactory
import app.ui.ComposerEmpty
import app.ui.ComposerHandle
import app.ui.ComposerSetter
import app.ui.CompositeKeyHash
import app.ui.ConfigProvider2
import app.ui.ContentBuilder
import app.ui.ContentRenderer
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.CoroutineScopeFactory4
import app.ui.CoroutineScopeHolder
import app.ui.DensityLocal
import app.ui.DpValue
import app.ui.EffectRunner
import app.ui.EmptyCoroutineContext3
import app.ui.ErrorState17
import app.ui.FlowUtils2
import app.ui.FullSceneCollectContinuation
import app.ui.FullSceneV2CollectContinuation
import app.ui.FullWidthCarouselActions
import app.ui.FullWidthSceneStates
import app.ui.FunctionReferenceBase
import app.ui.GiftList
import app.ui.IoDispatcher
import app.ui.ItemList7
import app.ui.LayoutChangeListener
import app.ui.LazyFactory2
import app.ui.LazyValue
import app.ui.LoadStatusRestart
import app.ui.LoadingState30
import app.ui.MarginRelayoutEventProperty
import app.ui.MarginStateProperty2
import app.ui.Modifier2
import app.ui.MutableValue
import app.ui.NoOpPointerHandler
import app.ui.NoWhenBranchException
import app.ui.PaddingModifier
import app.ui.PrimaryFlingReference
import app.ui.PrimaryFlingReferenceV2
import app.ui.ScrollInstruction
import app.ui.ScrollInstructions
import app.ui.SecondaryFlingReference
import app.ui.SecondaryFlingReferenceV2
import app.ui.SettingsProvider
import app.ui.ShadowBar
import app.ui.SlideSlipConfigs
import app.ui.StateFactory
import app.ui.StateFactory3
import app.ui.SurfaceRenderer
import app.ui.ThemeColorKt
import app.ui.ThemeProvider
import app.ui.TimeUnit2
import app.ui.TimeUnitConverter
import app.ui.TimeUnitSeconds
import app.ui.ValueFlow
import app.ui.VibrationHelper
import app.ui.ViewState6
import app.ui.ViewUtils5
import boxlayout.BoxLayout
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS0S0421000_23
import kotlin.jvm.internal.AwS0S0721000_23
import kotlin.jvm.internal.AwS15S0202000_23
import kotlin.jvm.internal.AwS15S0211000_23
import kotlin.jvm.internal.AwS23S0111000_23
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.jvm.internal.AwS619S0100000_23
import kotlin.jvm.internal.AwS6S0311000_23
import kotlin.jvm.internal.AwS93S0400000_1
import screen.ScreenMetrics
import uinode.UiNode

class ComposeFlingScene : BaseFragment2<FullWidthSceneStates, FullWidthCarouselActions>() {
    val heightState: MutableValue<DpValue> = StateFactory.mutableOf(DpValue(0f))
    val heightDpState: ValueFlow = FlowUtils2.fromState(heightState)
    val visibleState: MutableValue<Boolean> = StateFactory.mutableOf(true)
    val refreshHandler: LazyValue<VibrationHelper> =
        LazyFactory2.create(AwS548S0100000_21(this, 673))
    val visibleRectState: MutableValue<Rect?> = StateFactory.mutableOf(null)
    val contentViewHolder: LazyValue<View?> =
        LazyFactory2.create(AwS548S0100000_21(this, 674))
    val flingConfigEnabled: LazyValue<Boolean> = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(463))
    var lastRefreshTime: Long = TimeUnitConverter.durationOfLong(System.currentTimeMillis(), TimeUnit2.MILLISECONDS)

    fun FlingContent(
        items: GiftList<out ScrollInstruction>,
        enabled: Boolean,
        scopeHolder: CoroutineScopeHolder,
        scrollInstructions: ScrollInstructions,
        onVisualIndexChanged: Function1<Int, Unit>,
        carouselState: CarouselState<Unit>,
        needComposeAlways: Boolean,
        modifier: Modifier2,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(1427759457)
        // Marks which parameters changed since the last composition
        var changed2: Int = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) textNeedUpdate.changed(items) else textNeedUpdate.changedInstance(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(enabled)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(scopeHolder)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(scrollInstructions)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(onVisualIndexChanged)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            changed2 = changed2 or if (if ((0x40000 and changed) == 0) {
                    textNeedUpdate.changed(carouselState)
                } else {
                    textNeedUpdate.changedInstance(carouselState)
                }
            ) 131072 else 65536
        }
        if ((0x180000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(needComposeAlways)) 1048576 else 524288
        }
        if ((0xc00000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(modifier)) 8388608 else 4194304
        }
        if ((0x6000000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(this)) 67108864 else 33554432
        }

        if ((changed2 and 0x2492493) == 38347922 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else {
            val collectAsStateWithLifecycle = StateFactory3.collect(visibleState, textNeedUpdate, 0)
            val empty = ComposerEmpty.EMPTY
            var rememberedScope = textNeedUpdate.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = EffectRunner.rememberScope(EmptyCoroutineContext3.INSTANCE, textNeedUpdate)
                textNeedUpdate.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope2
            val collectAsStateWithLifecycle2 = StateFactory3.rememberUpdated(needComposeAlways, textNeedUpdate)
            val onSelectIndex = actions().onSelectIndex
            textNeedUpdate.startReplaceGroup(-1746271574)
            val scopeChanged = ((changed2 and 0x380) == 256) or textNeedUpdate.changed(coroutineScope)
            val invalid = textNeedUpdate.changed(onSelectIndex) or scopeChanged
            var rememberedFling = textNeedUpdate.rememberedValue()
            if (invalid || rememberedFling === empty) {
                rememberedFling = AwS93S0400000_1(coroutineScope, collectAsStateWithLifecycle2, scopeHolder, this, 3)
                textNeedUpdate.updateRememberedValue(rememberedFling)
            }
            val onFling = rememberedFling as Function1<*, *>
            textNeedUpdate.endGroup(false)

            // Emits the outer box layout node
            val measurePolicy = BoxLayout.measurePolicy(Alignment2.TOP_START, false)
            val end = CompositeKeyHash.of(textNeedUpdate)
            val size = textNeedUpdate.currentLocals()
            val paddedModifier = ComposedModifier.materialize(textNeedUpdate, modifier)
            val constructor = UiNode.Setters.CONSTRUCTOR
            if (textNeedUpdate.applier !is ApplierNode) {
                CompositeKeyHash.invalidApplier()
                throw NullPointerException()
            }
            textNeedUpdate.startReusableNode()
            if (textNeedUpdate.inserting) {
                textNeedUpdate.createNode(constructor)
            } else {
                textNeedUpdate.useNode()
            }
            ComposerSetter.set(textNeedUpdate, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
            ComposerSetter.set(textNeedUpdate, size, UiNode.Setters.SET_LOCALS)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (textNeedUpdate.inserting || textNeedUpdate.rememberedValue() != end) {
                textNeedUpdate.updateRememberedValue(end)
                textNeedUpdate.apply(end, setKeyHash)
            }
            ComposerSetter.set(textNeedUpdate, paddedModifier, UiNode.Setters.SET_MODIFIER)
            val boxScope = BoxArea.INSTANCE
            val recordHeight = 56f
            val listHeight = 74f
            val sensitivity = SettingsProvider.get().getFloat(31744, "fling_config", true, 0.5f)
            val emptyModifier = Modifier2.EMPTY
            val bottomCenter = Alignment2.BOTTOM_CENTER
            val weight = boxScope.align(emptyModifier, bottomCenter)
            val isVisible = collectAsStateWithLifecycle.value as Boolean
            val onScrollProgress = actions().onScrollProgress
            textNeedUpdate.startReplaceGroup(5004770)
            val primaryChanged = textNeedUpdate.changedInstance(this)
            var rememberedPrimary = textNeedUpdate.rememberedValue()
            if (primaryChanged || rememberedPrimary === empty) {
                rememberedPrimary = PrimaryFlingReference(this)
                textNeedUpdate.updateRememberedValue(rememberedPrimary)
            }
            val primaryReference = rememberedPrimary as FunctionReferenceBase
            textNeedUpdate.endGroup(false)
            textNeedUpdate.startReplaceGroup(5004770)
            val secondaryChanged = textNeedUpdate.changedInstance(this)
            var rememberedSecondary = textNeedUpdate.rememberedValue()
            if (secondaryChanged || rememberedSecondary === empty) {
                rememberedSecondary = SecondaryFlingReference(this)
                textNeedUpdate.updateRememberedValue(rememberedSecondary)
            }
            val secondaryReference = rememberedSecondary as FunctionReferenceBase
            textNeedUpdate.endGroup(false)
            val onItemsVisible = actions().onItemsVisible
            val onLoadIcon = actions().onLoadIcon
            val onItemEvent = actions().onItemEvent
            val primaryFunction = primaryReference as Function1<*, *>
            val secondaryFunction = secondaryReference as Function1<*, *>
            val shifted = changed2 shl 12
            SurfaceRenderer.render(
                items,
                enabled,
                recordHeight,
                listHeight,
                sensitivity,
                scrollInstructions,
                scopeHolder,
                weight,
                onVisualIndexChanged,
                primaryFunction,
                onFling,
                isVisible,
                onScrollProgress,
                needComposeAlways,
                secondaryFunction,
                onItemsVisible,
                onItemEvent,
                onLoadIcon,
                textNeedUpdate,
                (changed2 and 0xe) or 0xd80 or (changed2 and 0x70) or (0x70000 and (changed2 shl 6)) or (0x380000 and shifted) or (shifted and 0xe000000),
                (changed2 shr 9) and 0x1c00,
                0
            )
            val scrolling = scopeHolder.isScrolling()
            val statusModifier = c.LJIIL(boxScope.align(emptyModifier, bottomCenter), listHeight)
            val shifted15 = changed2 shr 15
            RenderLoadStatus(carouselState, scrolling, statusModifier, textNeedUpdate, (shifted15 and 0xe) or (shifted15 and 0x1c00))
            textNeedUpdate.endGroup(true)
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS0S0721000_23(
                this, items, enabled, scopeHolder, scrollInstructions, onVisualIndexChanged,
                carouselState, needComposeAlways, modifier, changed, 0
            )
        }
    }

    fun FlingContentWithSuspend(
        items: GiftList<out ScrollInstruction>,
        enabled: Boolean,
        scopeHolder: CoroutineScopeHolder,
        scrollInstructions: ScrollInstructions,
        onVisualIndexChanged: Function1<Int, Unit>,
        carouselState: AnimatedFloatState<out CarouselState<Unit>>,
        needComposeAlways: Boolean,
        modifier: Modifier2,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(-652762497)
        // Marks which parameters changed since the last composition
        var changed2: Int = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) textNeedUpdate.changed(items) else textNeedUpdate.changedInstance(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(enabled)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(scopeHolder)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(scrollInstructions)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(onVisualIndexChanged)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(carouselState)) 131072 else 65536
        }
        if ((0x180000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(needComposeAlways)) 1048576 else 524288
        }
        if ((0xc00000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(modifier)) 8388608 else 4194304
        }
        if ((0x6000000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(this)) 67108864 else 33554432
        }

        if ((changed2 and 0x2492493) == 38347922 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else {
            val collectAsStateWithLifecycle = StateFactory3.collect(visibleState, textNeedUpdate, 0)
            val empty = ComposerEmpty.EMPTY
            var rememberedScope = textNeedUpdate.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = EffectRunner.rememberScope(EmptyCoroutineContext3.INSTANCE, textNeedUpdate)
                textNeedUpdate.updateRememberedValue(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope2
            val collectAsStateWithLifecycle2 = StateFactory3.rememberUpdated(needComposeAlways, textNeedUpdate)
            val onSelectIndex = actions().onSelectIndex
            textNeedUpdate.startReplaceGroup(-1746271574)
            val scopeChanged = ((changed2 and 0x380) == 256) or textNeedUpdate.changed(coroutineScope)
            val invalid = textNeedUpdate.changed(onSelectIndex) or scopeChanged
            var rememberedFling = textNeedUpdate.rememberedValue()
            if (invalid || rememberedFling === empty) {
                rememberedFling = AwS93S0400000_1(coroutineScope, collectAsStateWithLifecycle2, scopeHolder, this, 4)
                textNeedUpdate.updateRememberedValue(rememberedFling)
            }
            val onFling = rememberedFling as Function1<*, *>
            textNeedUpdate.endGroup(false)

            // Emits the outer box layout node
            val measurePolicy = BoxLayout.measurePolicy(Alignment2.TOP_START, false)
            val end = CompositeKeyHash.of(textNeedUpdate)
            val size = textNeedUpdate.currentLocals()
            val paddedModifier = ComposedModifier.materialize(textNeedUpdate, modifier)
            val constructor = UiNode.Setters.CONSTRUCTOR
            if (textNeedUpdate.applier !is ApplierNode) {
                CompositeKeyHash.invalidApplier()
                throw NullPointerException()
            }
            textNeedUpdate.startReusableNode()
            if (textNeedUpdate.inserting) {
                textNeedUpdate.createNode(constructor)
            } else {
                textNeedUpdate.useNode()
            }
            ComposerSetter.set(textNeedUpdate, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
            ComposerSetter.set(textNeedUpdate, size, UiNode.Setters.SET_LOCALS)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (textNeedUpdate.inserting || textNeedUpdate.rememberedValue() != end) {
                textNeedUpdate.updateRememberedValue(end)
                textNeedUpdate.apply(end, setKeyHash)
            }
            ComposerSetter.set(textNeedUpdate, paddedModifier, UiNode.Setters.SET_MODIFIER)
            val boxScope = BoxArea.INSTANCE
            val recordHeight = 56f
            val listHeight = 74f
            val sensitivity = SettingsProvider.get().getFloat(31744, "fling_config", true, 0.5f)
            val emptyModifier = Modifier2.EMPTY
            val bottomCenter = Alignment2.BOTTOM_CENTER
            val weight = boxScope.align(emptyModifier, bottomCenter)
            val booleanValue = collectAsStateWithLifecycle.value as Boolean
            val onScrollProgress = actions().onScrollProgress
            textNeedUpdate.startReplaceGroup(5004770)
            val primaryChanged = textNeedUpdate.changedInstance(this)
            var rememberedPrimary = textNeedUpdate.rememberedValue()
            if (primaryChanged || rememberedPrimary === empty) {
                rememberedPrimary = PrimaryFlingReferenceV2(this)
                textNeedUpdate.updateRememberedValue(rememberedPrimary)
            }
            val primaryReference = rememberedPrimary as FunctionReferenceBase
            textNeedUpdate.endGroup(false)
            textNeedUpdate.startReplaceGroup(5004770)
            val secondaryChanged = textNeedUpdate.changedInstance(this)
            var rememberedSecondary = textNeedUpdate.rememberedValue()
            if (secondaryChanged || rememberedSecondary === empty) {
                rememberedSecondary = SecondaryFlingReferenceV2(this)
                textNeedUpdate.updateRememberedValue(rememberedSecondary)
            }
            val secondaryReference = rememberedSecondary as FunctionReferenceBase
            textNeedUpdate.endGroup(false)
            val onItemsVisible = actions().onItemsVisible
            val onLoadIcon = actions().onLoadIcon
            val onItemEvent = actions().onItemEvent
            val primaryFunction = primaryReference as Function1<*, *>
            val secondaryFunction = secondaryReference as Function1<*, *>
            val shifted = changed2 shl 12
            SurfaceRenderer.render(
                items,
                enabled,
                recordHeight,
                listHeight,
                sensitivity,
                scrollInstructions,
                scopeHolder,
                weight,
                onVisualIndexChanged,
                primaryFunction,
                onFling,
                booleanValue,
                onScrollProgress,
                needComposeAlways,
                secondaryFunction,
                onItemsVisible,
                onItemEvent,
                onLoadIcon,
                textNeedUpdate,
                (changed2 and 0xe) or 0xd80 or (changed2 and 0x70) or (0x70000 and (changed2 shl 6)) or (0x380000 and shifted) or (shifted and 0xe000000),
                (changed2 shr 9) and 0x1c00,
                0
            )
            val scrolling = scopeHolder.isScrolling()
            val statusModifier = c.LJIIL(boxScope.align(emptyModifier, bottomCenter), listHeight)
            val shifted15 = changed2 shr 15
            RenderStatus(carouselState, scrolling, statusModifier, textNeedUpdate, (shifted15 and 0xe) or (shifted15 and 0x1c00))
            textNeedUpdate.endGroup(true)
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS0S0721000_23(
                this, items, enabled, scopeHolder, scrollInstructions, onVisualIndexChanged,
                carouselState, needComposeAlways, modifier, changed, 1
            )
        }
    }

    fun RenderState(
        enabled: Boolean,
        state: ViewState6,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(1887894598)
        var changed2: Int = if ((changed and 6) == 0) {
            (if (textNeedUpdate.changedBoolean(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (if ((changed and 0x40) == 0) {
                    textNeedUpdate.changed(state)
                } else {
                    textNeedUpdate.changedInstance(state)
                }
            ) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(this)) 256 else 128
        }
        if ((changed2 and 0x93) == 146 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else if (enabled) {
            val collectAsStateWithLifecycle = StateFactory3.collect(heightDpState, textNeedUpdate, 0)
            val context = textNeedUpdate.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
            val configProvider = textNeedUpdate.consume(DensityLocal.LOCAL) as ConfigProvider2
            val px = (collectAsStateWithLifecycle.value as DpValue).value
            textNeedUpdate.startReplaceGroup(5004770)
            val heightChanged = textNeedUpdate.changedFloat(px)
            var rememberedHeight = textNeedUpdate.rememberedValue()
            // Usable screen height, recomputed when the panel height changes
            if (heightChanged || rememberedHeight === ComposerEmpty.EMPTY) {
                rememberedHeight = ScreenMetrics.INSTANCE.screenHeight() -
                    ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context)
                textNeedUpdate.updateRememberedValue(rememberedHeight)
            }
            val px2 = (rememberedHeight as Number).toInt()
            textNeedUpdate.endGroup(false)
            val screenDp = configProvider.toDp(px2)
            val collectAsStateWithLifecycle2 = StateFactory3.collect(store().state.loadState, textNeedUpdate, 0)
            val emptyModifier = Modifier2.EMPTY
            val fillMaxSize = c.LIZLLL(emptyModifier)
            val outerPolicy = BoxLayout.measurePolicy(Alignment2.BOTTOM_START, false)
            val end = CompositeKeyHash.of(textNeedUpdate)
            val size = textNeedUpdate.currentLocals()
            val paddedModifier = ComposedModifier.materialize(textNeedUpdate, fillMaxSize)
            val constructor = UiNode.Setters.CONSTRUCTOR
            if (textNeedUpdate.applier !is ApplierNode) {
                CompositeKeyHash.invalidApplier()
                throw NullPointerException()
            }
            textNeedUpdate.startReusableNode()
            if (textNeedUpdate.inserting) {
                textNeedUpdate.createNode(constructor)
            } else {
                textNeedUpdate.useNode()
            }
            val setMeasurePolicy = UiNode.Setters.SET_MEASURE_POLICY
            ComposerSetter.set(textNeedUpdate, outerPolicy, setMeasurePolicy)
            val setLocals = UiNode.Setters.SET_LOCALS
            ComposerSetter.set(textNeedUpdate, size, setLocals)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (textNeedUpdate.inserting || textNeedUpdate.rememberedValue() != end) {
                textNeedUpdate.updateRememberedValue(end)
                textNeedUpdate.apply(end, setKeyHash)
            }
            val setModifier = UiNode.Setters.SET_MODIFIER
            ComposerSetter.set(textNeedUpdate, paddedModifier, setModifier)
            val boxScope = BoxArea.INSTANCE
            val heightModifier = c.LJI(c.LJ(emptyModifier, 1.0f), (collectAsStateWithLifecycle.value as DpValue).value)
            val spacerPadding = DpValue(screenDp)
            val zero = 0f
            val zeroDp = DpValue(zero)
            // Blocks touches on the area above the panel
            ComposeRender.spacer(
                ComposedModifierFactory.pointerInput(
                    PaddingModifier.padding(heightModifier, 0.0f, 0.0f, 0.0f, (if (spacerPadding.compareTo(zeroDp) < 0) zeroDp else spacerPadding).value, 7),
                    Unit,
                    NoOpPointerHandler.INSTANCE
                ),
                textNeedUpdate
            )
            val fillWidth = c.LJ(emptyModifier, 1.0f)
            val panelHeight = (collectAsStateWithLifecycle.value as DpValue).value
            val panelPadding = DpValue(panelHeight)
            val zeroDp2 = DpValue(zero)
            val paddedBar = PaddingModifier.padding(fillWidth, 0.0f, 0.0f, 0.0f, (if (panelPadding.compareTo(zeroDp2) < 0) zeroDp2 else panelPadding).value, 7)
            val barHeight = 86f
            val barModifier = c.LJI(paddedBar, barHeight)
            val innerPolicy = BoxLayout.measurePolicy(Alignment2.BOTTOM_CENTER, false)
            val innerKeyHash = CompositeKeyHash.of(textNeedUpdate)
            val innerLocals = textNeedUpdate.currentLocals()
            val innerModifier = ComposedModifier.materialize(textNeedUpdate, barModifier)
            if (textNeedUpdate.applier !is ApplierNode) {
                CompositeKeyHash.invalidApplier()
                throw NullPointerException()
            }
            textNeedUpdate.startReusableNode()
            if (textNeedUpdate.inserting) {
                textNeedUpdate.createNode(constructor)
            } else {
                textNeedUpdate.useNode()
            }
            ComposerSetter.set(textNeedUpdate, innerPolicy, setMeasurePolicy)
            ComposerSetter.set(textNeedUpdate, innerLocals, setLocals)
            if (textNeedUpdate.inserting || textNeedUpdate.rememberedValue() != innerKeyHash) {
                textNeedUpdate.updateRememberedValue(innerKeyHash)
                textNeedUpdate.apply(innerKeyHash, setKeyHash)
            }
            ComposerSetter.set(textNeedUpdate, innerModifier, setModifier)
            if (state is ErrorState17) {
                textNeedUpdate.startReplaceGroup(-1623512487)
                ContentBuilder.errorContent(
                    boxScope,
                    ThemeColorKt.resolveText(state.message, textNeedUpdate),
                    actions().onErrorRetry,
                    textNeedUpdate,
                    6
                )
                textNeedUpdate.endGroup(false)
            } else if (state is LoadingState30) {
                textNeedUpdate.startReplaceGroup(-1623283211)
                val barItems = state.items
                RenderItemBar(state.selectedIndex, changed2 and 0x380, textNeedUpdate, barItems)
                textNeedUpdate.endGroup(false)
            } else {
                if (state !is CarouselUiState) {
                    textNeedUpdate.startReplaceGroup(-468014637)
                    textNeedUpdate.endGroup(false)
                    throw NoWhenBranchException()
                }
                textNeedUpdate.startReplaceGroup(-1623086454)
                if (flingConfigEnabled.value) {
                    textNeedUpdate.startReplaceGroup(-1623048634)
                    RenderFlingListWithState(
                        state.items,
                        state.enabled,
                        state.scrollInstructions,
                        collectAsStateWithLifecycle2,
                        state.needComposeAlways,
                        textNeedUpdate,
                        (changed2 shl 9) and 0x70000
                    )
                    textNeedUpdate.endGroup(false)
                } else {
                    textNeedUpdate.startReplaceGroup(-1622632707)
                    RenderFlingList(
                        state.items,
                        state.enabled,
                        state.scrollInstructions,
                        state.loadState,
                        state.needComposeAlways,
                        textNeedUpdate,
                        (changed2 shl 9) and 0x70000
                    )
                    textNeedUpdate.endGroup(false)
                }
                textNeedUpdate.endGroup(false)
            }
            textNeedUpdate.endGroup(true)
            val dividerColor = ThemeProvider.colors(textNeedUpdate).dividerColor()
            val shadowHeight = (collectAsStateWithLifecycle.value as DpValue).value
            val shadowPadding = DpValue(shadowHeight)
            val zeroDp3 = DpValue(zero)
            ShadowBar.draw(
                3,
                0.0f,
                48,
                8,
                dividerColor,
                textNeedUpdate,
                c.LJIIL(
                    PaddingModifier.padding(emptyModifier, 0.0f, 0.0f, 0.0f, (if (shadowPadding.compareTo(zeroDp3) < 0) zeroDp3 else shadowPadding).value, 7),
                    barHeight
                )
            )
            textNeedUpdate.endGroup(true)
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS15S0211000_23(this, enabled, state, changed, 7)
        }
    }

    fun RenderLoadStatus(
        carouselState: CarouselState<Unit>,
        isScrolling: Boolean,
        modifier: Modifier2,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(766196394)
        var changed2: Int = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) textNeedUpdate.changed(carouselState) else textNeedUpdate.changedInstance(carouselState)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(isScrolling)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(modifier)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(this)) 2048 else 1024
        }
        if ((changed2 and 0x493) == 1170 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else if (isScrolling) {
            textNeedUpdate.startReplaceGroup(-1994239261)
            textNeedUpdate.endGroup(false)
        } else if (carouselState is CarouselStateError) {
            textNeedUpdate.startReplaceGroup(-1994153608)
            ComposeBlockB.progress(
                100 - carouselState.progress,
                ThemeProvider.colors(textNeedUpdate).progressColor(),
                modifier,
                textNeedUpdate,
                changed2 and 0x380,
                0
            )
            textNeedUpdate.endGroup(false)
        } else if (carouselState is CarouselStateLoading) {
            textNeedUpdate.startReplaceGroup(-1993843856)
            ContentRenderer.retry(
                ThemeProvider.colors(textNeedUpdate).errorColor(),
                modifier,
                actions().onReload,
                textNeedUpdate,
                (changed2 shr 3) and 0x70
            )
            textNeedUpdate.endGroup(false)
        } else {
            textNeedUpdate.startReplaceGroup(-1993610984)
            textNeedUpdate.endGroup(false)
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = LoadStatusRestart(this, carouselState, isScrolling, modifier, changed)
        }
    }

    fun RenderStatus(
        enabled: AnimatedFloatState<out CarouselState<Unit>>,
        needComposeAlways: Boolean,
        modifier: Modifier2,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(812467648)
        var changed2: Int = if ((changed and 6) == 0) {
            (if (textNeedUpdate.changed(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(needComposeAlways)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(modifier)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(this)) 2048 else 1024
        }
        if ((changed2 and 0x493) == 1170 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else {
            val zipped = (changed2 and 0xe) or ((changed2 shr 6) and 0x70)
            textNeedUpdate.startReplaceGroup(1975958132)
            textNeedUpdate.startReplaceGroup(5004770)
            val invalid = ((zipped and 0xe) xor 6) > 4 && textNeedUpdate.changed(enabled) || (zipped and 6) == 4
            var rememberedState = textNeedUpdate.rememberedValue()
            if (invalid || rememberedState === ComposerEmpty.EMPTY) {
                rememberedState = StateFactory3.derived(AwS528S0100000_1(enabled, 278))
                textNeedUpdate.updateRememberedValue(rememberedState)
            }
            val collectAsStateWithLifecycle = rememberedState as AnimatedFloatState<*>
            textNeedUpdate.endGroup(false)
            textNeedUpdate.endGroup(false)
            val value = enabled.value
            if (needComposeAlways) {
                textNeedUpdate.startReplaceGroup(2083282862)
                textNeedUpdate.endGroup(false)
            } else if (value is CarouselStateError) {
                textNeedUpdate.startReplaceGroup(2083353821)
                ComposeBlockB.progressState(
                    collectAsStateWithLifecycle,
                    ThemeProvider.colors(textNeedUpdate).progressColor(),
                    modifier,
                    textNeedUpdate,
                    changed2 and 0x380,
                    0
                )
                textNeedUpdate.endGroup(false)
            } else if (value is CarouselStateLoading) {
                textNeedUpdate.startReplaceGroup(2083624730)
                ContentRenderer.retry(
                    ThemeProvider.colors(textNeedUpdate).errorColor(),
                    modifier,
                    actions().onReload,
                    textNeedUpdate,
                    (changed2 shr 3) and 0x70
                )
                textNeedUpdate.endGroup(false)
            } else {
                textNeedUpdate.startReplaceGroup(2083858594)
                textNeedUpdate.endGroup(false)
            }
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS6S0311000_23(this, enabled, needComposeAlways, modifier, changed, 5)
        }
    }

    fun RenderFlingList(
        items: GiftList<out ScrollInstruction>,
        enabled: Boolean,
        scrollInstructions: ScrollInstructions,
        state: CarouselState<Unit>,
        needComposeAlways: Boolean,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(494021765)
        var changed2: Int = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) textNeedUpdate.changed(items) else textNeedUpdate.changedInstance(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(enabled)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(scrollInstructions)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            changed2 = changed2 or if (if ((changed and 0x1000) == 0) {
                    textNeedUpdate.changed(state)
                } else {
                    textNeedUpdate.changedInstance(state)
                }
            ) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(needComposeAlways)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(this)) 131072 else 65536
        }

        if ((0x12493 and changed2) == 74898 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else {
            val collectAsStateWithLifecycle = StateFactory3.collect(visibleRectState, textNeedUpdate, 0)
            val lazyListState = CoroutineScopeFactory4.remember(scrollInstructions.initialIndex, textNeedUpdate, 0, 2)
            textNeedUpdate.startReplaceGroup(-1633490746)
            val invalid = textNeedUpdate.changed(lazyListState) or textNeedUpdate.changedInstance(this)
            var rememberedCollect = textNeedUpdate.rememberedValue()
            if (invalid || rememberedCollect === ComposerEmpty.EMPTY) {
                rememberedCollect = FullSceneCollectContinuation(lazyListState, this, null)
                textNeedUpdate.updateRememberedValue(rememberedCollect)
            }
            val collectBlock = rememberedCollect as Function2<*, *, *>
            textNeedUpdate.endGroup(false)
            EffectRunner.launched(lazyListState, collectBlock, textNeedUpdate)
            val emptyModifier = Modifier2.EMPTY
            val fillMaxSize = c.LIZLLL(emptyModifier)
            val measurePolicy = BoxLayout.measurePolicy(Alignment2.TOP_START, false)
            val end = CompositeKeyHash.of(textNeedUpdate)
            val size = textNeedUpdate.currentLocals()
            val paddedModifier = ComposedModifier.materialize(textNeedUpdate, fillMaxSize)
            val constructor = UiNode.Setters.CONSTRUCTOR
            if (textNeedUpdate.applier !is ApplierNode) {
                CompositeKeyHash.invalidApplier()
                throw NullPointerException()
            }
            textNeedUpdate.startReusableNode()
            if (textNeedUpdate.inserting) {
                textNeedUpdate.createNode(constructor)
            } else {
                textNeedUpdate.useNode()
            }
            ComposerSetter.set(textNeedUpdate, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
            ComposerSetter.set(textNeedUpdate, size, UiNode.Setters.SET_LOCALS)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (textNeedUpdate.inserting || textNeedUpdate.rememberedValue() != end) {
                textNeedUpdate.updateRememberedValue(end)
                textNeedUpdate.apply(end, setKeyHash)
            }
            ComposerSetter.set(textNeedUpdate, paddedModifier, UiNode.Setters.SET_MODIFIER)
            val boxScope = BoxArea.INSTANCE
            textNeedUpdate.startReplaceGroup(1849434622)
            var rememberedScrolling = textNeedUpdate.rememberedValue()
            if (rememberedScrolling === ComposerEmpty.EMPTY) {
                rememberedScrolling = StateFactory3.derived(AwS528S0100000_1(lazyListState, 275))
                textNeedUpdate.updateRememberedValue(rememberedScrolling)
            }
            val textNeedUpdate2 = rememberedScrolling as AnimatedFloatState<*>
            textNeedUpdate.endGroup(false)
            val context = StateFactory3.collect(visibleState, textNeedUpdate, 0)
            RenderDivider(textNeedUpdate2.value as Boolean, textNeedUpdate, (changed2 shr 12) and 0x70)
            RenderVisibleRect(
                collectAsStateWithLifecycle.value as Rect?,
                context.value as Boolean,
                c.LIZJ,
                textNeedUpdate,
                ((changed2 shr 6) and 0x1c00) or 0x180
            )
            val weight = boxScope.align(emptyModifier, Alignment2.BOTTOM_CENTER)
            val onVisualIndexChanged = actions().onVisualIndexChanged
            val shifted = changed2 shl 6
            FlingContent(
                items,
                enabled,
                lazyListState,
                scrollInstructions,
                onVisualIndexChanged,
                state,
                needComposeAlways,
                weight,
                textNeedUpdate,
                (changed2 and 0xe) or (changed2 and 0x70) or ((changed2 shl 3) and 0x1c00) or (0x70000 and shifted) or (shifted and 0x380000) or ((changed2 shl 9) and 0xe000000)
            )
            textNeedUpdate.endGroup(true)
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS0S0421000_23(this, items, enabled, scrollInstructions, state, needComposeAlways, changed, 0)
        }
    }

    fun RenderFlingListWithState(
        items: GiftList<out ScrollInstruction>,
        enabled: Boolean,
        scrollInstructions: ScrollInstructions,
        carouselState: AnimatedFloatState<out CarouselState<Unit>>,
        needComposeAlways: Boolean,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(-881172761)
        var changed2: Int = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) textNeedUpdate.changed(items) else textNeedUpdate.changedInstance(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(enabled)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(scrollInstructions)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(carouselState)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(needComposeAlways)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(this)) 131072 else 65536
        }

        if ((0x12493 and changed2) == 74898 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else {
            val collectAsStateWithLifecycle = StateFactory3.collect(visibleRectState, textNeedUpdate, 0)
            val lazyStateHolder = CoroutineScopeFactory4.remember(scrollInstructions.initialIndex, textNeedUpdate, 0, 2)
            textNeedUpdate.startReplaceGroup(-1633490746)
            val invalid = textNeedUpdate.changed(lazyStateHolder) or textNeedUpdate.changedInstance(this)
            var rememberedCollect = textNeedUpdate.rememberedValue()
            if (invalid || rememberedCollect === ComposerEmpty.EMPTY) {
                rememberedCollect = FullSceneV2CollectContinuation(lazyStateHolder, this, null)
                textNeedUpdate.updateRememberedValue(rememberedCollect)
            }
            val collectBlock = rememberedCollect as Function2<*, *, *>
            textNeedUpdate.endGroup(false)
            EffectRunner.launched(lazyStateHolder, collectBlock, textNeedUpdate)
            val emptyModifier = Modifier2.EMPTY
            val fillMaxSize = c.LIZLLL(emptyModifier)
            val measurePolicy = BoxLayout.measurePolicy(Alignment2.TOP_START, false)
            val end = CompositeKeyHash.of(textNeedUpdate)
            val size = textNeedUpdate.currentLocals()
            val paddedModifier = ComposedModifier.materialize(textNeedUpdate, fillMaxSize)
            val constructor = UiNode.Setters.CONSTRUCTOR
            if (textNeedUpdate.applier !is ApplierNode) {
                CompositeKeyHash.invalidApplier()
                throw NullPointerException()
            }
            textNeedUpdate.startReusableNode()
            if (textNeedUpdate.inserting) {
                textNeedUpdate.createNode(constructor)
            } else {
                textNeedUpdate.useNode()
            }
            ComposerSetter.set(textNeedUpdate, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
            ComposerSetter.set(textNeedUpdate, size, UiNode.Setters.SET_LOCALS)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (textNeedUpdate.inserting || textNeedUpdate.rememberedValue() != end) {
                textNeedUpdate.updateRememberedValue(end)
                textNeedUpdate.apply(end, setKeyHash)
            }
            ComposerSetter.set(textNeedUpdate, paddedModifier, UiNode.Setters.SET_MODIFIER)
            val boxScope = BoxArea.INSTANCE
            textNeedUpdate.startReplaceGroup(1849434622)
            var rememberedScrolling = textNeedUpdate.rememberedValue()
            if (rememberedScrolling === ComposerEmpty.EMPTY) {
                rememberedScrolling = StateFactory3.derived(AwS528S0100000_1(lazyStateHolder, 277))
                textNeedUpdate.updateRememberedValue(rememberedScrolling)
            }
            val textNeedUpdate2 = rememberedScrolling as AnimatedFloatState<*>
            textNeedUpdate.endGroup(false)
            val context = StateFactory3.collect(visibleState, textNeedUpdate, 0)
            RenderDivider(textNeedUpdate2.value as Boolean, textNeedUpdate, (changed2 shr 12) and 0x70)
            RenderVisibleRect(
                collectAsStateWithLifecycle.value as Rect?,
                context.value as Boolean,
                c.LIZJ,
                textNeedUpdate,
                ((changed2 shr 6) and 0x1c00) or 0x180
            )
            val weight = boxScope.align(emptyModifier, Alignment2.BOTTOM_CENTER)
            val onVisualIndexChanged = actions().onVisualIndexChanged
            val shifted = changed2 shl 6
            FlingContentWithSuspend(
                items,
                enabled,
                lazyStateHolder,
                scrollInstructions,
                onVisualIndexChanged,
                carouselState,
                needComposeAlways,
                weight,
                textNeedUpdate,
                (changed2 and 0xe) or (changed2 and 0x70) or ((changed2 shl 3) and 0x1c00) or (0x70000 and shifted) or (shifted and 0x380000) or ((changed2 shl 9) and 0xe000000)
            )
            textNeedUpdate.endGroup(true)
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS0S0421000_23(this, items, enabled, scrollInstructions, carouselState, needComposeAlways, changed, 1)
        }
    }

    fun RenderItemBar(
        currentIndex: Int,
        changed: Int,
        composer: ComposerHandle,
        items: GiftList<*>
    ) {
        val textNeedUpdate = composer.startRestartGroup(1939821822)
        var changed2: Int = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) textNeedUpdate.changed(items) else textNeedUpdate.changedInstance(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInt(currentIndex)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedInstance(this)) 256 else 128
        }
        if ((changed2 and 0x93) == 146 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else {
            textNeedUpdate.startReplaceGroup(1849434622)
            var rememberedOrNew = textNeedUpdate.rememberedValue()
            if (rememberedOrNew === ComposerEmpty.EMPTY) {
                rememberedOrNew = actions().onItemClicked
                textNeedUpdate.updateRememberedValue(rememberedOrNew)
            }
            val onItemClicked = rememberedOrNew as Function1<*, *>
            textNeedUpdate.endGroup(false)
            ItemList7.render(
                items,
                currentIndex,
                74,
                56,
                c.LJ(Modifier2.EMPTY, 1.0f),
                onItemClicked,
                actions().onItemBarEvent,
                textNeedUpdate,
                (changed2 and 0xe) or 0x36d80 or (changed2 and 0x70)
            )
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS15S0202000_23(this, items, currentIndex, changed, 10)
        }
    }

    fun RenderVisibleRect(
        rect: Rect?,
        enabled: Boolean,
        modifier: Modifier2,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(1633415921)
        var changed2: Int = if ((changed and 6) == 0) {
            (if (textNeedUpdate.changedInstance(rect)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changedBoolean(enabled)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            changed2 = changed2 or if (textNeedUpdate.changed(modifier)) 256 else 128
        }
        val changed5 = if ((changed and 0xc00) == 0) {
            changed2 or if (textNeedUpdate.changedInstance(this)) 2048 else 1024
        } else {
            changed2
        }
        if ((changed5 and 0x493) == 1170 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else if (enabled && rect != null) {
            val configProvider = textNeedUpdate.consume(DensityLocal.LOCAL) as ConfigProvider2
            val px = configProvider.toDp(rect.width())
            val px2 = configProvider.toDp(rect.height())
            val measurePolicy = BoxLayout.measurePolicy(Alignment2.TOP_START, false)
            val end = CompositeKeyHash.of(textNeedUpdate)
            val defaultScopeId = textNeedUpdate.currentLocals()
            val applicableModifier = ComposedModifier.materialize(textNeedUpdate, modifier)
            val constructor = UiNode.Setters.CONSTRUCTOR
            if (textNeedUpdate.applier !is ApplierNode) {
                CompositeKeyHash.invalidApplier()
                throw NullPointerException()
            }
            textNeedUpdate.startReusableNode()
            if (textNeedUpdate.inserting) {
                textNeedUpdate.createNode(constructor)
            } else {
                textNeedUpdate.useNode()
            }
            ComposerSetter.set(textNeedUpdate, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
            ComposerSetter.set(textNeedUpdate, defaultScopeId, UiNode.Setters.SET_LOCALS)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (textNeedUpdate.inserting || textNeedUpdate.rememberedValue() != end) {
                textNeedUpdate.updateRememberedValue(end)
                textNeedUpdate.apply(end, setKeyHash)
            }
            ComposerSetter.set(textNeedUpdate, applicableModifier, UiNode.Setters.SET_MODIFIER)
            textNeedUpdate.startReplaceGroup(5004770)
            val rectChanged = textNeedUpdate.changedInstance(rect)
            var param = textNeedUpdate.rememberedValue()
            if (rectChanged || param === ComposerEmpty.EMPTY) {
                param = AwS585S0100000_23(rect, 182)
                textNeedUpdate.updateRememberedValue(param)
            }
            val currentFunction = param as Function1<*, *>
            textNeedUpdate.endGroup(false)
            // Places a touch-blocking box over the visible rect of the content view
            val offsetFunction = OffsetPxElement(currentFunction, AwS585S0100000_23(currentFunction, 258), false)
            BoxLayout.box(
                ComposedModifierFactory.pointerInput(
                    c.LJIILIIL(offsetFunction, px, px2),
                    Unit,
                    NoOpPointerHandler.INSTANCE
                ),
                textNeedUpdate,
                0
            )
            textNeedUpdate.endGroup(true)
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS6S0311000_23(this, rect, enabled, modifier, changed, 6)
        }
    }

    fun RenderDivider(
        showDivider: Boolean,
        composer: ComposerHandle,
        changed: Int
    ) {
        val textNeedUpdate = composer.startRestartGroup(1082305425)
        val changed2: Int = if ((changed and 6) == 0) {
            (if (textNeedUpdate.changedBoolean(showDivider)) 4 else 2) or changed
        } else {
            changed
        }
        val changed3 = if ((changed and 0x30) == 0) {
            changed2 or if (textNeedUpdate.changedInstance(this)) 32 else 16
        } else {
            changed2
        }
        if ((changed3 and 0x13) == 18 && textNeedUpdate.isSkipping()) {
            textNeedUpdate.skipToGroupEnd()
        } else if (showDivider) {
            ComposeRender.spacer(
                ComposedModifierFactory.pointerInput(
                    c.LIZLLL(Modifier2.EMPTY),
                    Unit,
                    NoOpPointerHandler.INSTANCE
                ),
                textNeedUpdate
            )
        }
        val scopeUpdate = textNeedUpdate.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = AwS23S0111000_23(this, showDivider, changed, 5)
        }
    }

    fun refreshIfStale() {
        val now = TimeUnitConverter.durationOfLong(
            System.currentTimeMillis(),
            TimeUnit2.MILLISECONDS
        )
        val elapsed = TimeUnitSeconds.plus(
            now,
            TimeUnitSeconds.negate(lastRefreshTime)
        )
        if (TimeUnitSeconds.compare(elapsed, REFRESH_INTERVAL) > 0) {
            lastRefreshTime = now
            refreshHandler.value.perform()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val z = !SlideSlipConfigs.get().recordAboveWhenEmpty
        mParentScene?.mView?.elevation = if (z) -1f else -3f
        BaseFragment2.observeProperty(
            this,
            store(),
            MarginRelayoutEventProperty.INSTANCE,
            AwS585S0100000_23(
                this,
                183
            )
        )
        BaseFragment2.observeProperty(
            this,
            store(),
            MarginStateProperty2.INSTANCE,
            AwS585S0100000_23(
                this,
                184
            )
        )
        val dz = store().state.panelVisible
        val u = ChatRoomFlowCollector(
            ComponentScrollObserver(this, null),
            dz
        )
        val scope: LifecycleCoroutineScope = this.lifecycleScope
        FlowUtils2.launchIn(
            u,
            CoroutineScopeFactory.combine(
                scope,
                IoDispatcher.INSTANCE.dispatcher()
            )
        )
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        return ComposeView(
            requireSceneContext()
        ).apply {
            ViewUtils5.applyLayoutParams(
                this,
                ViewGroup.LayoutParams(
                    -1,
                    -1
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        visibleState.value = true
    }

    override fun onShow() {
        visibleState.value = true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ComposeHostUtils.setContent(
            (view) as ComposeView,
            ComposableBlock(
                312112998,
                AwS619S0100000_23(this, 95),
                true
            )
        )
        val componentScrollObserver = contentViewHolder.value
        if (componentScrollObserver != null) {
            componentScrollObserver.addOnLayoutChangeListener(
                LayoutChangeListener(
                    this,
                    1
                )
            )
        }
        val rect = Rect()
        val componentScrollObserver2 = contentViewHolder.value
        if (componentScrollObserver2 != null && componentScrollObserver2.getGlobalVisibleRect(rect)) {
            visibleRectState.value = rect
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
        val REFRESH_INTERVAL: Long = TimeUnitConverter.durationOfInt(100, TimeUnit2.MILLISECONDS)
    }
}
