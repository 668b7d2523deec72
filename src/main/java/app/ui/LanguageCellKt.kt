package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import boxlayout.BoxPolicies
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.LanguageVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS101S1000000_23
import kotlin.jvm.internal.AwS1S0221000_23
import kotlin.jvm.internal.AwS27S0500000_3
import kotlin.jvm.internal.AwS382S0200000_23
import kotlin.jvm.internal.AwS550S0100000_23
import uinode.UiNodeOps

// Highlight colour, faded by the animated alpha while the cell is highlighted.
val groupKey = ColorUtils5.fromArgb(639686124)

fun LanguageCell(
    state: LanguageCellState,
    selected: Boolean,
    expanded: Boolean,
    vm: LanguageVM,
    composer: Composer,
    changed: Int,
) {
    val zd = composer.startRestartGroup(-1704400693)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (zd.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (zd.changedFlag(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (zd.changedFlag(expanded)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (zd.changed(vm)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && zd.isSkipping()) {
        zd.skipToGroupEnd()
    } else {
        val context = zd.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
        zd.startReplaceGroup(1849434622)
        var alphaValue = zd.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (alphaValue === empty) {
            alphaValue = AnimatableFactory.create(1.0f)
            zd.updateRememberedValue(alphaValue)
        }
        val alpha = alphaValue as FloatState
        zd.end(false)
        var scopeValue = zd.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = Effects.createScope(EmptyContext.INSTANCE, zd)
            zd.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as CompositionScope
        val highlightKey = state.showHighlightAnimation
        zd.startReplaceGroup(-1746271574)
        val animationChanged = zd.changed(state) or zd.changed(alpha) or zd.changed(vm)
        var animation = zd.rememberedValue()
        if (animationChanged || animation === empty) {
            animation = LanguageCellAlphaCoroutine(state, alpha, vm, null)
            zd.updateRememberedValue(animation)
        }
        val animationBlock = animation as Function2<*, *, *>
        zd.end(false)
        Effects.launched(highlightKey, animationBlock, zd)
        val disposeKey = state.showHighlightAnimation
        zd.startReplaceGroup(-1633490746)
        val disposeChanged = zd.changed(alpha) or zd.changed(scope)
        var dispose = zd.rememberedValue()
        if (disposeChanged || dispose === empty) {
            dispose = AwS382S0200000_23(alpha, scope, 37)
            zd.updateRememberedValue(dispose)
        }
        val disposeBlock = dispose as Function1<*, *>
        zd.end(false)
        Effects.disposable(disposeKey, disposeBlock, zd)
        val root = Modifier.EMPTY
        zd.startReplaceGroup(-1546500034)
        val backgroundColor: Long
        if (state.showHighlightAnimation) {
            val baseColor = groupKey
            backgroundColor = ColorValue.withAlpha((alpha.value as Number).toFloat(), baseColor)
        } else {
            backgroundColor = ThemeProvider2.colors(zd).cellBackgroundColor()
        }
        zd.end(false)
        val boxModifier = BackgroundModifier.background(root, backgroundColor, CornerShapes.roundedCorners(8))
        val measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
        val keyHash = CompositeKeyHash.of(zd)
        val localMap = zd.currentLocalMap()
        val materialized = ComposedModifier.materialize(zd, boxModifier)
        val constructor = UiNodeOps.Setters.CONSTRUCTOR
        if (zd.applier !is Applier) {
            CompositeKeyHash.invalidApplier()
        }
        zd.startReusableNode()
        if (zd.inserting) {
            zd.createNode(constructor)
        } else {
            zd.useNode()
        }
        NodeUpdater.set(zd, measurePolicy, UiNodeOps.Setters.SET_MEASURE_POLICY)
        NodeUpdater.set(zd, localMap, UiNodeOps.Setters.SET_LOCAL_MAP)
        val setKeyHash = UiNodeOps.Setters.SET_KEY_HASH
        if (zd.inserting || zd.rememberedValue() != keyHash) {
            zd.updateRememberedValue(keyHash)
            zd.applyToNode(keyHash, setKeyHash)
        }
        NodeUpdater.set(zd, materialized, UiNodeOps.Setters.SET_MODIFIER)
        val title = StringResources.get(R.string.kd6, zd)
        val icon = ComposeStateHelper.resolve(ButtonShape.DEFAULT, zd)
        val eventHandler = state.onEvent
        zd.startReplaceGroup(5004770)
        val clickChanged = zd.changedInstance(eventHandler)
        var click = zd.rememberedValue()
        if (clickChanged || click === empty) {
            click = AwS27S0500000_3(scope, state, context, vm, alpha, 1)
            zd.updateRememberedValue(click)
        }
        val onClick = click as Function0<*>
        zd.end(false)
        SettingsCell.content(
            null, title, 0, null, false, false, null, false, icon, false, null, selected, expanded, null, null, null,
            null, null, ClickHandlers.wrap(onClick, 0L, zd, 1), null, null, null, null, false,
            CellStyleDefaults.cellContent, zd, 0, (dirty and 0x70) or (dirty and 0x380), 24576, 16508669
        )
        zd.end(true)
    }
    val restartScope = zd.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = AwS1S0221000_23(state, selected, expanded, vm, changed, 1)
    }
}

fun LanguageCellHost(selected: Boolean, expanded: Boolean, composer: Composer, changed: Int) {
    val zd = composer.startRestartGroup(-1096802739)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (zd.changedFlag(selected)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (zd.changedFlag(expanded)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && zd.isSkipping()) {
        zd.skipToGroupEnd()
    } else {
        val intent = (zd.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Activity).intent
        val enterFrom: String? = try {
            intent.getStringExtra("enter_from")
        } catch (e: Exception) {
            null
        }
        zd.startReplaceGroup(5004770)
        val enterFromChanged = zd.changedInstance(enterFrom)
        var extras = zd.rememberedValue()
        if (enterFromChanged || extras === ComposerDefaults.EMPTY) {
            extras = AwS101S1000000_23(enterFrom, 2)
            zd.updateRememberedValue(extras)
        }
        var factoryProducer = extras as Function0<*>?
        zd.end(false)
        zd.startReplaceGroup(-259802511)
        val vmClass = ReflectionFactory.classOf(LanguageVM::class.java)
        zd.startReplaceGroup(5004770)
        val classChanged = zd.changed(vmClass)
        var keyValue = zd.rememberedValue()
        if (classChanged || keyValue === ComposerDefaults.EMPTY) {
            keyValue = AwS550S0100000_23(vmClass, 234)
            zd.updateRememberedValue(keyValue)
        }
        val keyProducer = keyValue as Function0<*>
        zd.end(false)
        zd.startReplaceGroup(1849434622)
        var reducerValue = zd.rememberedValue()
        if (reducerValue === ComposerDefaults.EMPTY) {
            reducerValue = AFwS256S0000000_23.`get$arr$`(81)
            zd.updateRememberedValue(reducerValue)
        }
        val stateReducer = reducerValue as Function1<*, *>
        zd.end(false)
        val owner = zd.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner
        val storeOwner = CurrentViewModelStoreOwner.get(zd)
            ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
        zd.consume(LocalViewModelStore.LOCAL)
        val ownerKey = AssemVMKeys.forOwner(owner, vmClass)
        val vmArgs = DefaultVMArgs()
        val lifecycleHolder = LifecycleOwnerHolder(owner, false)
        val storeHolder = StoreOwnerHolder(storeOwner, false)
        if (factoryProducer == null) {
            factoryProducer = if (owner is HasDefaultViewModelProviderFactory) {
                AwS550S0100000_23(owner, 235)
            } else {
                DefaultFactory.DEFAULT
            }
        }
        val value = AssemVMLazy<LanguageVM>(
            ownerKey, keyProducer, vmArgs, lifecycleHolder, storeHolder, factoryProducer, stateReducer
        ).value
        zd.end(false)
        val vm = value
        VMBinding.bind(vm, zd, 0)
        val cellState = VmStateCollector.collectState(vm, null, zd, 0, 7).value as LanguageCellState
        // Move the selected/expanded change bits into LanguageCell's parameter slots.
        val shifted = dirty shl 3
        LanguageCell(cellState, selected, expanded, vm, zd, (shifted and 0x70) or (shifted and 0x380))
    }
    val restartScope = zd.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = LanguageCellHostRestart(selected, expanded, changed)
    }
}
