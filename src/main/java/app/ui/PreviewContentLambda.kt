package app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS225S0000000_5
import kotlin.jvm.internal.AFwS303S0000000_23
import kotlin.jvm.internal.AwS28S0600000_19
import kotlin.jvm.internal.AwS29S0600000_23
import kotlin.jvm.internal.AwS378S0200000_19
import kotlin.jvm.internal.AwS546S0100000_19
import kotlin.jvm.internal.AwS585S0100000_23
import layout.BoxMeasurePolicies
import node.UiNode

class PreviewContentLambda(
    @JvmField val animationSeed: Long,
    @JvmField val focusState: ReadableState<Float>,
    @JvmField val actionState: ReadableState<PreviewStateValue>,
    @JvmField val playingState: ReadableState<Boolean>,
    @JvmField val scaleState: ReadableState<Float>,
    @JvmField val offsetState: ReadableState<Float>,
    @JvmField val carousel: CarouselViewModel,
    @JvmField val item: TakoContentPreviewItem,
    @JvmField val constraintsMap: Map<String, Constraints2>,
    @JvmField val imageAlpha: ReadableState<Float>,
    @JvmField val actionsState: WritableState<VideoPlayerView2>,
    @JvmField val widthState: WritableState<Float>,
    @JvmField val bindingsState: WritableState<VideoPlayerBinding>,
    @JvmField val imageMap: Map<String, Constraints2>,
    @JvmField val itemIndex: Int
) : LambdaBase(3), ThreeArgFunction {

    // Emits a full-size box holding a sized, layered box with either the video or the image preview.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        if (((changedArg as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion: ModifierCompanion = Modifier2.COMPANION
            val rootModifier: Modifier2 = c.LIZLLL(modifierCompanion)
            val alignment: BoxAlignment = Alignment2.BOX_ALIGNMENT
            val rootPolicy: LayoutMeasurePolicy = BoxMeasurePolicies.measurePolicy(alignment, false)
            val rootKeyHash = ComposeNodes.compositeKeyHash(composer)
            val rootLocals: LocalValueMap = composer.currentLocals()
            val rootMaterialized: Modifier2 = ModifierMaterializer.materialize(composer, rootModifier)
            val nodeConstructor: AFwS201S0000000_23 = UiNode.Setters.CONSTRUCTOR
            if (composer.applier() !is NodeApplier) {
                ComposeNodes.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: AFwS303S0000000_23 = UiNode.Setters.SET_MEASURE_POLICY
            NodeUpdater.set(composer, rootPolicy, setMeasurePolicy)
            val setLocalMap: AFwS303S0000000_23 = UiNode.Setters.SET_LOCAL_MAP
            NodeUpdater.set(composer, rootLocals, setLocalMap)
            val setKeyHash: AFwS303S0000000_23 = UiNode.Setters.SET_KEY_HASH
            if (composer.isInserting() || composer.rememberedValue() != rootKeyHash) {
                composer.updateRememberedValue(rootKeyHash)
                composer.applyUpdate(rootKeyHash, setKeyHash)
            }
            val setModifier: AFwS303S0000000_23 = UiNode.Setters.SET_MODIFIER
            NodeUpdater.set(composer, rootMaterialized, setModifier)
            val sizedModifier: Modifier2 = c.LJIILIIL(
                BoxScopeImpl.INSTANCE.align(modifierCompanion, Alignment2.ITEM_ALIGNMENT),
                YEffect.width(animationSeed),
                YEffect.height(animationSeed)
            )
            composer.startReplaceGroup(-1224400529)
            val layerInvalid = composer.changed(focusState) or composer.changed(actionState) or
                composer.changed(playingState) or composer.changed(scaleState) or
                composer.changed(offsetState) or composer.changed(carousel)
            var layerBlock = composer.rememberedValue()
            if (layerInvalid || layerBlock === ComposerCompanion.EMPTY) {
                layerBlock = AwS29S0600000_23(carousel, focusState, actionState, playingState, scaleState, offsetState, 2)
                composer.updateRememberedValue(layerBlock)
            }
            val contentLayer = layerBlock as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val layeredModifier: Modifier2 = LayerModifiers.graphicsLayer(sizedModifier, contentLayer)
            val contentPolicy: LayoutMeasurePolicy = BoxMeasurePolicies.measurePolicy(alignment, false)
            val contentKeyHash = ComposeNodes.compositeKeyHash(composer)
            val contentLocals: LocalValueMap = composer.currentLocals()
            val contentMaterialized: Modifier2 = ModifierMaterializer.materialize(composer, layeredModifier)
            if (composer.applier() !is NodeApplier) {
                ComposeNodes.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, contentPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, contentLocals, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != contentKeyHash) {
                composer.updateRememberedValue(contentKeyHash)
                composer.applyUpdate(contentKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, contentMaterialized, setModifier)
            if (item is TakoContentPreviewItem.Video) {
                composer.startReplaceGroup(-2027627016)
                composer.startReplaceGroup(-1224400529)
                val factoryInvalid = composer.changedInstance(constraintsMap) or composer.changed(item) or
                    composer.changed(carousel)
                var factory = composer.rememberedValue()
                if (factoryInvalid || factory === ComposerCompanion.EMPTY) {
                    factory = AwS28S0600000_19(actionsState, widthState, bindingsState, constraintsMap, item, carousel, 3)
                    composer.updateRememberedValue(factory)
                }
                val videoFactory = factory as Function1<Any?, Any?>
                composer.endReplaceGroup()
                val fill: FillElement = c.LIZJ
                composer.startReplaceGroup(-1633490746)
                val updateInvalid = composer.changed(item) or composer.changed(carousel)
                var update = composer.rememberedValue()
                if (updateInvalid || update === ComposerCompanion.EMPTY) {
                    update = AwS378S0200000_19(item, carousel, 81)
                    composer.updateRememberedValue(update)
                }
                val videoUpdate = update as Function1<Any?, Unit>
                composer.endReplaceGroup()
                AndroidViewHost.hostView(videoFactory, fill, videoUpdate, composer, 48, 0)
                composer.startReplaceGroup(5004770)
                var firstCallback = composer.rememberedValue()
                val empty: EmptyMarker = ComposerCompanion.EMPTY
                if (firstCallback === empty) {
                    firstCallback = AwS546S0100000_19(actionsState, 1463)
                    composer.updateRememberedValue(firstCallback)
                }
                val onFirst = firstCallback as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                var secondCallback = composer.rememberedValue()
                if (secondCallback === empty) {
                    secondCallback = AwS546S0100000_19(actionsState, 1464)
                    composer.updateRememberedValue(secondCallback)
                }
                val onSecond = secondCallback as Function0<Unit>
                composer.endReplaceGroup()
                PreviewVideoControls.render(onFirst, onSecond, composer, 54)
                composer.endReplaceGroup()
            } else {
                if (item !is TakoContentPreviewItem.Image) {
                    composer.startReplaceGroup(1181520708)
                    composer.endReplaceGroup()
                    throw NoBranchMatchedException()
                }
                composer.startReplaceGroup(-2023453486)
                val fill: FillElement = c.LIZJ
                composer.startReplaceGroup(5004770)
                val alphaInvalid = composer.changed(imageAlpha)
                var alphaBlock = composer.rememberedValue()
                if (alphaInvalid || alphaBlock === ComposerCompanion.EMPTY) {
                    alphaBlock = AwS585S0100000_23(imageAlpha, 132)
                    composer.updateRememberedValue(alphaBlock)
                }
                val imageLayer = alphaBlock as Function1<Any?, Unit>
                composer.endReplaceGroup()
                val imageModifier: Modifier2 = LayerModifiers.graphicsLayer(fill, imageLayer)
                val imagePolicy: LayoutMeasurePolicy = BoxMeasurePolicies.measurePolicy(alignment, false)
                val imageKeyHash = ComposeNodes.compositeKeyHash(composer)
                val imageLocals: LocalValueMap = composer.currentLocals()
                val imageMaterialized: Modifier2 = ModifierMaterializer.materialize(composer, imageModifier)
                if (composer.applier() !is NodeApplier) {
                    ComposeNodes.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, imagePolicy, setMeasurePolicy)
                NodeUpdater.set(composer, imageLocals, setLocalMap)
                if (composer.isInserting() || composer.rememberedValue() != imageKeyHash) {
                    composer.updateRememberedValue(imageKeyHash)
                    composer.applyUpdate(imageKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, imageMaterialized, setModifier)
                composer.startReplaceGroup(1849434622)
                var imageFactory = composer.rememberedValue()
                val empty: EmptyMarker = ComposerCompanion.EMPTY
                if (imageFactory === empty) {
                    imageFactory = AFwS225S0000000_5.`get$arr$`(162)
                    composer.updateRememberedValue(imageFactory)
                }
                val createImage = imageFactory as Function1<Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1224400529)
                val imageInvalid = composer.changed(item) or composer.changedInstance(imageMap) or
                    composer.changed(carousel) or composer.changedInt(itemIndex)
                var imageUpdate = composer.rememberedValue()
                if (imageInvalid || imageUpdate === empty) {
                    imageUpdate = PreviewImageUpdater(itemIndex, item, carousel, imageMap)
                    composer.updateRememberedValue(imageUpdate)
                }
                val updateImage = imageUpdate as Function1<Any?, Unit>
                composer.endReplaceGroup()
                AndroidViewHost.hostView(createImage, fill, updateImage, composer, 54, 0)
                composer.endNode()
                composer.endReplaceGroup()
            }
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
