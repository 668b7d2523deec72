package app.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.LocalConfiguration
import com.ss.android.ugc.aweme.subscription.model.PerkData
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AwS124S0101000_23
import kotlin.jvm.internal.AwS32S1201000_23
import kotlin.jvm.internal.AwS585S0100000_23
import layout.BoxLayouts
import node.UiNodes

fun PerkSection(
    paywallType: PaywallType?,
    perkImage: ComposeMarker?,
    perkTitle: String?,
    perkSubtitle: String?,
    buttonText: String?,
    perkList: ItemList7<PerkData>?,
    onClick: Function0<Unit>,
    showCheckbox: Boolean,
    composer: Composer,
    recomposeFlags: Int
) {
    val impl = composer.startRestartGroup(-574820873)
    var flags = if ((recomposeFlags and 6) == 0) {
        (if (if ((recomposeFlags and 8) == 0) impl.changed(paywallType) else impl.changedInstance(paywallType)) 4 else 2) or recomposeFlags
    } else {
        recomposeFlags
    }
    if ((recomposeFlags and 0x30) == 0) {
        flags = flags or (if (impl.changedInstance(perkImage)) 32 else 16)
    }
    if ((recomposeFlags and 0x180) == 0) {
        flags = flags or (if (impl.changed(perkTitle)) 256 else 128)
    }
    if ((recomposeFlags and 0xc00) == 0) {
        flags = flags or (if (impl.changed(perkSubtitle)) 2048 else 1024)
    }
    if ((recomposeFlags and 0x6000) == 0) {
        flags = flags or (if (impl.changed(buttonText)) 16384 else 8192)
    }
    if ((recomposeFlags and 0x30000) == 0) {
        flags = flags or (if (if ((recomposeFlags and 0x40000) == 0) impl.changed(perkList) else impl.changedInstance(perkList)) 131072 else 65536)
    }
    if ((recomposeFlags and 0x180000) == 0) {
        flags = flags or (if (impl.changedInstance(onClick)) 1048576 else 524288)
    }
    if ((recomposeFlags and 0xc00000) == 0) {
        flags = flags or (if (impl.changed(showCheckbox)) 8388608 else 4194304)
    }
    // Skip when none of the inputs changed.
    if ((flags and 0x492493) == 4793490 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceGroup(1849434622)
        var remembered = impl.rememberedValue()
        if (remembered === ComposerCompanion.Empty) {
            remembered = StateMap<Int, Boolean>()
            impl.updateRememberedValue(remembered)
        }
        val selectionMap = remembered as StateMap<Int, Boolean>
        impl.end(false)
        val modifier = UiModifier.EMPTY
        val boxModifier = if (showCheckbox) SizeKt.LJIIZILJ(modifier, 0.0f, 400f, 1) else modifier
        val contentAlignment = AlignmentValues.Center
        val boxPolicy = BoxLayouts.measurePolicy(contentAlignment, false)
        val keyHash = ComposerUtils.currentCompositeKeyHash(impl)
        val localMap = impl.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(impl, boxModifier)
        val constructor = UiNodes.Callbacks.Constructor
        if (impl.applier !is NodeApplier<*>) {
            ComposerUtils.invalidApplier()
            throw null
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNodes.Callbacks.SetMeasurePolicy
        NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
        val setLocalMap = UiNodes.Callbacks.SetCompositionLocalMap
        NodeUpdater.set(impl, localMap, setLocalMap)
        val setKeyHash = UiNodes.Callbacks.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            impl.updateRememberedValue(keyHash)
            impl.apply(keyHash, setKeyHash)
        }
        val setModifier = UiNodes.Callbacks.SetModifier
        NodeUpdater.set(impl, materialized, setModifier)
        val boxScope = BoxScopeImpl.INSTANCE
        impl.startReplaceGroup(-709900279)
        impl.startReplaceGroup(-709899492)
        val compactType = PaywallCacheManager.TYPE
        val cardModifier = if (paywallType == compactType) {
            val corner = 20f
            PaddingModifiers.symmetricPadding(
                BackgroundModifiers.background(
                    ClipModifiers.clip(
                        BorderModifiers.border(modifier, 1f, AppTheme.colors(impl).borderColor(), ShapeFactory.roundedCorner(corner)),
                        ShapeFactory.roundedCorner(corner)
                    ),
                    AppTheme.colors(impl).surfaceColor(),
                    Rectangles.SHAPE
                ),
                0.0f, 24f, 1
            )
        } else {
            modifier
        }
        impl.end(false)
        impl.end(false)
        val spacing = 20f
        val columnModifier = PaddingModifiers.symmetricPadding(cardModifier, spacing, 0.0f, 2)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, AlignmentValues.Start, impl, 0)
        val columnKeyHash = ComposerUtils.currentCompositeKeyHash(impl)
        val columnLocalMap = impl.currentCompositionLocalMap
        val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
        if (impl.applier !is NodeApplier<*>) {
            ComposerUtils.invalidApplier()
            throw null
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocalMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            impl.updateRememberedValue(columnKeyHash)
            impl.apply(columnKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, columnMaterialized, setModifier)
        val columnScope = ColumnScopeImpl.INSTANCE
        impl.startReplaceGroup(271093050)
        if (perkImage != null) {
            val imageSize = if (showCheckbox) 64f else 67f
            val ringWidth = 0.5f
            val sizedModifier = SizeKt.LJIIL(modifier, imageSize)
            val circle = ShapeFactory.CIRCLE
            val imageBoxModifier = ColumnScopeImpl.align(ClipModifiers.clip(sizedModifier, circle), AlignmentValues.CenterHorizontally)
            val imageBoxPolicy = BoxLayouts.measurePolicy(AlignmentValues.TopStart, false)
            val imageKeyHash = ComposerUtils.currentCompositeKeyHash(impl)
            val imageLocalMap = impl.currentCompositionLocalMap
            val imageMaterialized = ModifierMaterializer.materialize(impl, imageBoxModifier)
            if (impl.applier !is NodeApplier<*>) {
                ComposerUtils.invalidApplier()
                throw null
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, imageBoxPolicy, setMeasurePolicy)
            NodeUpdater.set(impl, imageLocalMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != imageKeyHash) {
                impl.updateRememberedValue(imageKeyHash)
                impl.apply(imageKeyHash, setKeyHash)
            }
            NodeUpdater.set(impl, imageMaterialized, setModifier)
            val imageModifier = ClipModifiers.clip(SizeKt.LIZJ, circle)
            IconComposables.icon(ImagePainters.rememberPainter(perkImage, null, null, null, null, null, impl, 0, 62), null, imageModifier, 0L, impl, 48, 8)
            // Thin ring drawn over the edge of the image.
            val ringModifier = SizeKt.LJIIL(boxScope.align(modifier, contentAlignment), imageSize - ringWidth / 2)
            val stroke = BorderStrokes.create(ringWidth, AppTheme.colors(impl).surfaceColor())
            BoxLayouts.box(BorderModifiers.borderWithBrush(stroke.width, ringModifier, stroke.brush, circle), impl, 0)
            impl.end(true)
        }
        impl.end(false)
        Spacers.spacer(SizeKt.LJI(modifier, if (paywallType == compactType) 16f else spacing), impl)
        val centerHorizontally = AlignmentValues.CenterHorizontally
        val titleModifier = ColumnScopeImpl.align(modifier, centerHorizontally)
        val titleColor = AppTheme.colors(impl).primaryTextColor()
        val titleStyle = AppTheme.typography(impl).titleStyle
        TextComposables.text(perkTitle ?: "", titleModifier, titleColor, titleStyle, 0L, 3, 0, false, 0, null, null, impl, 0, 0, 2000)
        Spacers.spacer(SizeKt.LJI(modifier, if (paywallType == compactType) 10f else 12f), impl)
        TextComposables.text(perkSubtitle ?: "", ColumnScopeImpl.align(modifier, centerHorizontally), AppTheme.colors(impl).secondaryTextColor(), AppTheme.typography(impl).bodyStyle, 0L, 0, 0, false, 0, null, null, impl, 0, 0, 2032)
        Spacers.spacer(SizeKt.LJI(modifier, if (paywallType == compactType) 18f else spacing), impl)
        impl.startReplaceGroup(271175425)
        // The divider and the perk list are shown only while no entry of the map is true.
        if (!selectionMap.values.any { it }) {
            BoxLayouts.box(BackgroundModifiers.background(SizeKt.LJ(SizeKt.LJI(modifier, 0.5f), 1.0f), AppTheme.colors(impl).dividerColor(), Rectangles.SHAPE), impl, 0)
            Spacers.spacer(SizeKt.LJI(modifier, if (paywallType == PaywallCacheManager.TYPE) 16f else spacing), impl)
            val listModifier = columnScope.weight(modifier, 1.0f, false)
            val listPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(spacing), AlignmentValues.Start, impl, 6)
            val listKeyHash = ComposerUtils.currentCompositeKeyHash(impl)
            val listLocalMap = impl.currentCompositionLocalMap
            val listMaterialized = ModifierMaterializer.materialize(impl, listModifier)
            if (impl.applier !is NodeApplier<*>) {
                ComposerUtils.invalidApplier()
                throw null
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, listPolicy, setMeasurePolicy)
            NodeUpdater.set(impl, listLocalMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != listKeyHash) {
                impl.updateRememberedValue(listKeyHash)
                impl.apply(listKeyHash, setKeyHash)
            }
            NodeUpdater.set(impl, listMaterialized, setModifier)
            impl.startReplaceGroup(1864922533)
            perkList?.mapIndexed { index, perk ->
                val image = perk.perkImage
                val imageModel: ComposeMarker? = if (image != null) {
                    if (image.perkURL.isNotEmpty()) UrlImageModel(image.perkURL) else UriImageModel(image.perkUri)
                } else {
                    null
                }
                val description = perk.perkDescription
                impl.startReplaceGroup(-1633490746)
                val indexChanged = impl.changed(index)
                var onCheckedChange = impl.rememberedValue()
                if (indexChanged || onCheckedChange === ComposerCompanion.Empty) {
                    onCheckedChange = AwS124S0101000_23(selectionMap, index, 4)
                    impl.updateRememberedValue(onCheckedChange)
                }
                impl.end(false)
                PerkItem(imageModel, description, onCheckedChange as Function1<Boolean, Unit>, impl, 0)
            }
            impl.end(false)
            impl.end(true)
            Spacers.spacer(SizeKt.LJI(modifier, if (paywallType == PaywallCacheManager.TYPE) 16f else 48f), impl)
        }
        impl.end(false)
        val fullWidthModifier = PaddingModifiers.symmetricPadding(SizeKt.LJ(modifier, 1.0f), if (paywallType == PaywallCacheManager.TYPE) 6f else 0f, 0.0f, 2)
        val buttonModifier = if (showCheckbox) SizeKt.LJIIZILJ(fullWidthModifier, 336f, 0.0f, 2) else fullWidthModifier
        val verticalPadding = 8f
        val buttonSize = ButtonSizes.sizes(PaddingInsets(spacing, verticalPadding, spacing, verticalPadding), 0.0f, impl, 384, 11)
        val buttonColors = ButtonColorDefaults.colors(0L, 0L, 0.0f, 0L, impl, 0, 31)
        Buttons.primaryButton(onClick, buttonText ?: "", buttonModifier, false, AppTheme.typography(impl).buttonStyles.primary.label, false, null, null,
            null, buttonSize, buttonColors, null, false, impl, (flags shr 18) and 0xe, 0, 6632)
        impl.end(true)
        impl.end(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = PerkSectionRecompose(paywallType, perkImage, perkTitle, perkSubtitle, buttonText, perkList, onClick, showCheckbox, recomposeFlags)
    }
}

fun PaywallContent(
    loadState: LoadState44,
    logo: ComposeMarker?,
    title: String?,
    descriptionStr: String?,
    perkList: ItemList7<PerkData>?,
    buttonTitle: String?,
    onPurchaseStart: Function0<Unit>,
    onPaywallRetry: Function0<Unit>,
    onRetry: Function0<Unit>,
    modifier: UiModifier?,
    dim: Boolean,
    isIncreasedBrightness: Boolean,
    isFreeSyncView: Boolean,
    paywallType: PaywallType?,
    topContent: ((Composer, Int) -> Unit)?,
    bottomContent: ((Composer, Int) -> Unit)?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaultMask: Int
) {
    var topSlot = topContent
    var bottomSlot = bottomContent
    var type = paywallType
    var rootModifier: UiModifier? = modifier
    var isDimmed = dim
    var increasedBrightness = isIncreasedBrightness
    var freeSyncView = isFreeSyncView
    val impl = composer.startRestartGroup(1336762262)
    var dirty = if ((defaultMask and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (impl.changed(loadState.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(logo)) 32 else 16)
    }
    if ((defaultMask and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(title)) 256 else 128)
    }
    if ((defaultMask and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(descriptionStr)) 2048 else 1024)
    }
    if ((defaultMask and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (if ((changed and 0x8000) == 0) impl.changed(perkList) else impl.changedInstance(perkList)) 16384 else 8192)
    }
    if ((defaultMask and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(buttonTitle)) 131072 else 65536)
    }
    if ((defaultMask and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onPurchaseStart)) 1048576 else 524288)
    }
    if ((defaultMask and 0x80) != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onPaywallRetry)) 8388608 else 4194304)
    }
    if ((defaultMask and 0x100) != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.changedInstance(onRetry)) 67108864 else 33554432)
    }
    val modifierDefault = defaultMask and 0x200
    if (modifierDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 536870912 else 268435456)
    }
    val dimDefault = defaultMask and 0x400
    var dirty1 = if (dimDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (impl.changed(isDimmed)) 4 else 2)
    } else {
        changed1
    }
    val brightnessDefault = defaultMask and 0x800
    if (brightnessDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changed(increasedBrightness)) 32 else 16)
    }
    val freeSyncDefault = defaultMask and 0x1000
    if (freeSyncDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (impl.changed(freeSyncView)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if ((defaultMask and 0x2000) == 0 && (if ((changed1 and 0x1000) == 0) impl.changed(paywallType) else impl.changedInstance(paywallType))) 2048 else 1024)
    }
    val topDefault = defaultMask and 0x4000
    if (topDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(topContent)) 16384 else 8192)
    }
    val bottomDefault = defaultMask and 0x8000
    if (bottomDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(bottomContent)) 131072 else 65536)
    }
    // Skip when none of the inputs changed.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            if ((defaultMask and 0x2000) != 0) {
                dirty1 = dirty1 and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                rootModifier = UiModifier.EMPTY
            }
            if (dimDefault != 0) {
                isDimmed = false
            }
            if (brightnessDefault != 0) {
                increasedBrightness = false
            }
            if (freeSyncDefault != 0) {
                freeSyncView = false
            }
            if ((defaultMask and 0x2000) != 0) {
                type = PaywallController.TYPE
                dirty1 = dirty1 and 0x1c00.inv()
            }
            if (topDefault != 0) {
                topSlot = null
            }
            if (bottomDefault != 0) {
                bottomSlot = null
            }
        }
        impl.endDefaults()
        val configuration = impl.consume(LocalConfiguration) as Configuration
        impl.startReplaceGroup(1849434622)
        var stateValue = impl.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (stateValue === empty) {
            stateValue = StateFactory.mutableStateOf(DeviceScreen.isLargeScreen() && configuration.orientation == 2)
            impl.updateRememberedValue(stateValue)
        }
        val wideLayout = stateValue as ObservableState<Boolean>
        impl.end(false)
        val orientation = configuration.orientation
        impl.startReplaceGroup(-1633490746)
        val configurationChanged = impl.changedInstance(configuration)
        var orientationEffect = impl.rememberedValue()
        if (configurationChanged || orientationEffect === empty) {
            orientationEffect = WideLayoutEffect(configuration, wideLayout, null)
            impl.updateRememberedValue(orientationEffect)
        }
        impl.end(false)
        Effects.launchedEffect(orientation, orientationEffect as Function2<Any?, Any?, Any?>, impl)
        impl.startReplaceGroup(1849434622)
        var animatableValue = impl.rememberedValue()
        if (animatableValue === empty) {
            animatableValue = Animatables.create(if (increasedBrightness) 0.0f else 1.0f)
            impl.updateRememberedValue(animatableValue)
        }
        val alphaAnimatable = animatableValue as AnimatableValue<*, *>
        impl.end(false)
        impl.startReplaceGroup(-1633490746)
        val alphaChanged = impl.changedInstance(alphaAnimatable) or ((dirty1 and 0x70) == 32)
        var alphaEffect = impl.rememberedValue()
        if (alphaChanged || alphaEffect === empty) {
            alphaEffect = AlphaEffect(alphaAnimatable, increasedBrightness, null)
            impl.updateRememberedValue(alphaEffect)
        }
        impl.end(false)
        Effects.launchedEffect(increasedBrightness, alphaEffect as Function2<Any?, Any?, Any?>, impl)
        impl.startReplaceGroup(433377289)
        impl.startReplaceGroup(433367545)
        val companion = UiModifier.EMPTY
        val fillModifier = SizeKt.LJ(SizeKt.LIZIZ(companion, 1.0f), 1.0f)
        var contentModifier = GraphicsLayers.graphicsLayer(
            if (isDimmed) BackgroundModifiers.background(fillModifier, ColorValue.DIM_BACKGROUND, Rectangles.SHAPE) else fillModifier,
            0.0f, 0.0f, (alphaAnimatable.value() as Number).toFloat(), 0.0f, 0.0f, 0L, null, false, 131067
        )
        impl.startReplaceGroup(433368213)
        if (!increasedBrightness && !wideLayout.value && type != PaywallCacheManager.TYPE && !freeSyncView) {
            impl.startReplaceGroup(1849434622)
            var clickHandler = impl.rememberedValue()
            if (clickHandler === empty) {
                clickHandler = AFwS175S0000000_1.`get$arr$`(215)
                impl.updateRememberedValue(clickHandler)
            }
            impl.end(false)
            contentModifier = ClickableModifiers.clickable(contentModifier, false, null, clickHandler as Function0<Unit>, 7)
        }
        impl.end(false)
        impl.end(false)
        impl.startReplaceGroup(433379023)
        val backgroundColor = if (freeSyncView) {
            ColorFactory.rgba(0, 0, 0, 102)
        } else {
            ((AppTheme.colors(impl).backgroundColorState as ValueState<*>).value as ColorValue).value
        }
        impl.end(false)
        val boxModifier = BackgroundModifiers.background(contentModifier, backgroundColor, Rectangles.SHAPE)
        impl.end(false)
        val boxPolicy = BoxLayouts.measurePolicy(AlignmentValues.Center, false)
        val keyHash = ComposerUtils.currentCompositeKeyHash(impl)
        val localMap = impl.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(impl, boxModifier)
        val constructor = UiNodes.Callbacks.Constructor
        if (impl.applier !is NodeApplier<*>) {
            ComposerUtils.invalidApplier()
            throw null
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNodes.Callbacks.SetMeasurePolicy
        NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
        val setLocalMap = UiNodes.Callbacks.SetCompositionLocalMap
        NodeUpdater.set(impl, localMap, setLocalMap)
        val setKeyHash = UiNodes.Callbacks.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            impl.updateRememberedValue(keyHash)
            impl.apply(keyHash, setKeyHash)
        }
        val setModifier = UiNodes.Callbacks.SetModifier
        NodeUpdater.set(impl, materialized, setModifier)
        val padding = 16f
        val compactType = PaywallCacheManager.TYPE
        val columnModifier = PaddingModifiers.padding(rootModifier, padding, if (type == compactType) 86f else 80f, padding,
            if (type == compactType) 61f else 80f)
        val centerHorizontally = AlignmentValues.CenterHorizontally
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Center, centerHorizontally, impl, 54)
        val columnKeyHash = ComposerUtils.currentCompositeKeyHash(impl)
        val columnLocalMap = impl.currentCompositionLocalMap
        val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
        if (impl.applier !is NodeApplier<*>) {
            ComposerUtils.invalidApplier()
            throw null
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocalMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            impl.updateRememberedValue(columnKeyHash)
            impl.apply(columnKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, columnMaterialized, setModifier)
        impl.startReplaceGroup(882226554)
        topSlot?.invoke(impl, (dirty1 shr 12) and 0xe)
        impl.end(false)
        when (loadState) {
            LoadState44.LOADED -> {
                impl.startReplaceGroup(882230514)
                PerkSection(type, logo, title, descriptionStr, buttonTitle, perkList, onPurchaseStart, wideLayout.value, impl,
                    ((dirty1 shr 9) and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shr 3) and 0xe000) or 0x40000
                        or ((dirty shl 3) and 0x70000) or (dirty and 0x380000))
                impl.end(false)
            }
            LoadState44.LOADING -> {
                impl.startReplaceGroup(882246640)
                PaywallStates.loadingView(0, 1, impl, null)
                impl.end(false)
            }
            LoadState44.ERROR_PAYWALL -> {
                impl.startReplaceGroup(882250044)
                PaywallStates.errorView((dirty shr 18) and 0x70, 1, impl, null, onPaywallRetry)
                impl.end(false)
            }
            LoadState44.ERROR_FULL_FETCH -> {
                impl.startReplaceGroup(882254910)
                PaywallStates.errorView((dirty shr 21) and 0x70, 1, impl, null, onRetry)
                impl.end(false)
            }
            else -> {
                impl.startReplaceGroup(882228202)
                impl.end(false)
                throw NoWhenBranchMatchedException()
            }
        }
        impl.startReplaceGroup(882258302)
        if (type == compactType) {
            Spacers.spacer(SizeKt.LJI(companion, 20f), impl)
        }
        impl.end(false)
        impl.startReplaceGroup(882263546)
        bottomSlot?.invoke(impl, (dirty1 shr 15) and 0xe)
        impl.end(false)
        impl.end(true)
        impl.end(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = PaywallContentRecompose(loadState, logo, title, descriptionStr, perkList, buttonTitle, onPurchaseStart, onPaywallRetry, onRetry,
            rootModifier, isDimmed, increasedBrightness, freeSyncView, type, topSlot, bottomSlot, changed, changed1, defaultMask)
    }
}

fun PerkItem(
    perkImage: ComposeMarker?,
    perkName: String?,
    onIconClick: (Boolean) -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer.startRestartGroup(-1935103669)
    var flags = if ((changed and 6) == 0) {
        (if (impl.changedInstance(perkImage)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (impl.changed(perkName)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (impl.changedInstance(onIconClick)) 256 else 128)
    }
    // Skip when none of the inputs changed.
    if ((flags and 0x93) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val rowArrangement = Arrangements.spacedBy(12f)
        val centerVertically = AlignmentValues.CenterVertically
        val modifier = UiModifier.EMPTY
        val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, impl, 54)
        val keyHash = ComposerUtils.currentCompositeKeyHash(impl)
        val localMap = impl.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(impl, modifier)
        val constructor = UiNodes.Callbacks.Constructor
        if (impl.applier !is NodeApplier<*>) {
            ComposerUtils.invalidApplier()
            throw null
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNodes.Callbacks.SetMeasurePolicy
        NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
        val setLocalMap = UiNodes.Callbacks.SetCompositionLocalMap
        NodeUpdater.set(impl, localMap, setLocalMap)
        val setKeyHash = UiNodes.Callbacks.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            impl.updateRememberedValue(keyHash)
            impl.apply(keyHash, setKeyHash)
        }
        val setModifier = UiNodes.Callbacks.SetModifier
        NodeUpdater.set(impl, materialized, setModifier)
        val iconBoxModifier = SizeKt.LJI(modifier, 36f)
        val iconBoxPolicy = BoxLayouts.measurePolicy(AlignmentValues.Center, false)
        val iconKeyHash = ComposerUtils.currentCompositeKeyHash(impl)
        val iconLocalMap = impl.currentCompositionLocalMap
        val iconMaterialized = ModifierMaterializer.materialize(impl, iconBoxModifier)
        if (impl.applier !is NodeApplier<*>) {
            ComposerUtils.invalidApplier()
            throw null
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, iconBoxPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, iconLocalMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != iconKeyHash) {
            impl.updateRememberedValue(iconKeyHash)
            impl.apply(iconKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, iconMaterialized, setModifier)
        impl.startReplaceGroup(-1823443503)
        if (perkImage != null) {
            IconComposables.icon(ImagePainters.rememberPainter(perkImage, null, null, null, null, null, impl, 0, 62), null, SizeKt.LJIIL(modifier, 25f),
                AppTheme.colors(impl).primaryTextColor(), impl, 432, 0)
        }
        impl.end(false)
        impl.end(true)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, AlignmentValues.Start, impl, 0)
        val columnKeyHash = ComposerUtils.currentCompositeKeyHash(impl)
        val columnLocalMap = impl.currentCompositionLocalMap
        val columnMaterialized = ModifierMaterializer.materialize(impl, modifier)
        if (impl.applier !is NodeApplier<*>) {
            ComposerUtils.invalidApplier()
            throw null
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocalMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            impl.updateRememberedValue(columnKeyHash)
            impl.apply(columnKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, columnMaterialized, setModifier)
        val textColor = AppTheme.colors(impl).primaryTextColor()
        val textStyle = AppTheme.typography(impl).bodyStyle
        impl.startReplaceGroup(5004770)
        val callbackChanged = (flags and 0x380) == 256
        var textCallback = impl.rememberedValue()
        if (callbackChanged || textCallback === ComposerCompanion.Empty) {
            textCallback = AwS585S0100000_23(onIconClick, 213)
            impl.updateRememberedValue(textCallback)
        }
        impl.end(false)
        TextComposables.text(perkName, null, textColor, textStyle, 0L, 0, 0, false, 0, null, textCallback as Function1<Any?, Unit>, impl,
            (flags shr 3) and 0xe, 0, 1010)
        impl.end(true)
        impl.end(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = AwS32S1201000_23(perkImage, perkName, onIconClick, changed, 6)
    }
}
