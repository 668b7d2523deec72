package app.ui

import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.cell.PauseInteractionsBannerVM
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS44S0102000_23
import kotlin.jvm.internal.AwS550S0100000_23
import uinode.UiNodeOps

fun BannerContent(state: PauseInteractionsBannerState, composer: Composer, changed: Int) {
    val zd = composer.startRestartGroup(-191732212)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (zd.changedInstance(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && zd.isSkipping()) {
        zd.skipToGroupEnd()
    } else {
        val context = zd.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
        val text = state.textProvider.invoke(context)
        // Nothing to show: finish the group without emitting the banner.
        if (text.length == 0) {
            val emptyScope = zd.endRestartGroup()
            if (emptyScope != null) {
                emptyScope.updateBlock = AwS174S0101000_23(state, changed, 9)
            }
            return
        }
        val linkText = state.linkTextProvider.invoke(context)
        zd.startReplaceGroup(428947253)
        val builder = StyledTextBuilder()
        builder.append(text)
        val linkStart = text.indexOf(linkText)
        val linkEnd = linkText.length + linkStart
        val linkStyle = ThemeProvider2.typography(zd).linkStyle
        builder.addStyle(
            TextStyle7.copy(0, 0, 16777214, ThemeProvider2.colors(zd).linkTextColor(), 0L, 0L, null, linkStyle, null, null).spanStyle,
            linkStart,
            linkEnd
        )
        zd.startReplaceGroup(-1633490746)
        val listenerChanged = ((dirty and 0xe) == 4) or zd.changed(context)
        var listener = zd.rememberedValue()
        if (listenerChanged || listener === ComposerDefaults.EMPTY) {
            listener = BannerLinkListener(state, context)
            zd.updateRememberedValue(listener)
        }
        val linkListener = listener as LinkClickListener
        zd.end(false)
        builder.addLink(LinkAnnotation("banner_link", null, linkListener), linkStart, linkEnd)
        val annotated = builder.toAnnotatedString()
        zd.end(false)
        val root = Modifier.EMPTY
        val topPadding = 12f
        val bottomPadding = 8f
        val cornerRadius = bottomPadding
        val bannerModifier = BackgroundModifier.background(
            c.LJ(PaddingModifier.padding(root, 0.0f, topPadding, 0.0f, bottomPadding, 5), 1.0f),
            ThemeProvider2.colors(zd).bannerBackgroundColor(),
            CornerShapes.roundedCornersDp(cornerRadius)
        )
        val arrangement = Arrangements.VERTICAL
        val measurePolicy = ColumnPolicies.measurePolicy(arrangement, Alignments.START, zd, 0)
        val keyHash = CompositeKeyHash.of(zd)
        val localMap = zd.currentLocalMap()
        val materialized = ComposedModifier.materialize(zd, bannerModifier)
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
        val textColor = ThemeProvider2.colors(zd).bannerTextColor()
        val bodyStyle = ThemeProvider2.typography(zd).bodyStyle
        RichText.show(
            annotated,
            c.LJ(PaddingModifier.padding(root, 16f, topPadding, 0.0f, topPadding, 4), 1.0f),
            textColor,
            bodyStyle,
            0L,
            0,
            0,
            false,
            0,
            null,
            null,
            zd,
            0,
            0,
            2032
        )
        zd.end(true)
    }
    val restartScope = zd.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = AwS174S0101000_23(state, changed, 10)
    }
}

fun PauseInteractions(vm: PauseInteractionsBannerVM?, composer: Composer, changed: Int, defaults: Int) {
    var bannerVm = vm
    val zd = composer.startRestartGroup(-1758285722)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if ((defaults and 1) == 0 && zd.changed(bannerVm)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 3) == 2 && zd.isSkipping()) {
        zd.skipToGroupEnd()
    } else {
        zd.startDefaults()
        if ((changed and 1) != 0 && !zd.isDefaultsInvalid()) {
            zd.skipToGroupEnd()
            if ((defaults and 1) != 0) {
                dirty = dirty and 0xe.inv()
            }
        } else if ((defaults and 1) != 0) {
            // No view model passed in: obtain the shared one for the current owner.
            zd.startReplaceGroup(-259802511)
            val vmClass = ReflectionFactory.classOf(PauseInteractionsBannerVM::class.java)
            zd.startReplaceGroup(5004770)
            val classChanged = zd.changed(vmClass)
            var keyValue = zd.rememberedValue()
            if (classChanged || keyValue === ComposerDefaults.EMPTY) {
                keyValue = AwS550S0100000_23(vmClass, 45)
                zd.updateRememberedValue(keyValue)
            }
            val keyProducer = keyValue as Function0<*>
            zd.end(false)
            zd.startReplaceGroup(1849434622)
            var reducerValue = zd.rememberedValue()
            if (reducerValue === ComposerDefaults.EMPTY) {
                reducerValue = AFwS256S0000000_23.`get$arr$`(31)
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
            val factoryProducer = if (owner is HasDefaultViewModelProviderFactory) {
                AwS550S0100000_23(owner, 46)
            } else {
                DefaultFactory.DEFAULT
            }
            val value = AssemVMLazy<PauseInteractionsBannerVM>(
                ownerKey, keyProducer, vmArgs, lifecycleHolder, storeHolder, factoryProducer, stateReducer
            ).value
            zd.end(false)
            bannerVm = value
            dirty = dirty and 0xe.inv()
        }
        zd.endDefaults()
        val vmDirty = dirty and 0xe
        VMBinding.bind(bannerVm, zd, vmDirty)
        BannerContent(
            VmStateCollector.collectState(bannerVm, null, zd, vmDirty, 7).value as PauseInteractionsBannerState,
            zd,
            0
        )
    }
    val restartScope = zd.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = AwS44S0102000_23(bannerVm, changed, defaults, 2)
    }
}
