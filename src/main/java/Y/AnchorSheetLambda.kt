/*
 * Acts as one function object whose behaviour is picked by classId, so first, second and third
 * mean different things in each branch. Branch 0 turns a measured height and constraints into
 * sheet anchors, choosing the anchor builder by the sheet's shape type, and pairs them with the
 * draggable state's current anchor. Branch 1 wraps a new instance of this class with classId 2,
 * carrying over the same three fields, into a composable lambda and renders it. Branch 2 is that
 * lambda's body: it emits one layout node with alpha and scale applied and runs the content inside
 * it.
 */
package Y

import X.AlphaModifier
import X.Alignments
import X.AnchorConfig3
import X.AnchorFactory
import X.AnchorParams
import X.AnchorResult
import X.AnchoredDraggableState
import X.ApplierNode
import X.BoxContentScope
import X.ComposableLambdaFactory
import X.ComposeSurface
import X.Composer
import X.ComposerSupport
import X.Constraints
import X.FullscreenConfig
import X.Modifier2
import X.ModifierMaterializer
import X.NoWhenBranchException
import X.NodeUpdater
import X.PackedValue
import X.PointerDensityScope
import X.ScaleModifier
import X.ShapeBottom
import X.ShapeFull
import X.ShapeRounded
import X.ThreeArgCallback
import X.ValueHolder2
import boxlayout.BoxPolicies
import kotlin.Pair
import kotlin.Unit
import uinode.LayoutNodeOps

/**
 * first, second and third are typed only by the cast each branch makes, so the caller must pass
 * objects that match the chosen classId; branch 1 relies on this when it hands its own fields to a
 * classId 2 instance.
 */
class AnchorSheetLambda constructor(
    var first: Any?, var second: Any?, var third: Any?, val classId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                val sheetHeight = first as AnchorParams?
                val draggableState = second as AnchoredDraggableState?
                val density = third as PointerDensityScope?
                // the height is the low 32 bits of the packed size
                val height = (p1 as PackedValue).packed.toInt().toFloat()
                val constraints = p2 as Constraints?
                val anchorsResult: AnchorResult = when {
                    // Each shape type maps to one builder and variant: ShapeRounded and ShapeFull
                    // share SizedAnchorsLambda with variants 0 and 1, ShapeBottom and
                    // AnchorConfig3 share AnchorsLambda with variants 0 and 1, and
                    // FullscreenConfig uses AnchorsLambda variant 2 with the constraints in place
                    // of the density; a null or unlisted sheetHeight throws.
                    sheetHeight is ShapeRounded -> {
                        AnchorFactory.buildAnchors(SizedAnchorsLambda(height, constraints, density, sheetHeight, 0))
                    }
                    sheetHeight is ShapeBottom -> {
                        AnchorFactory.buildAnchors(AnchorsLambda(sheetHeight, density, height, 0))
                    }
                    sheetHeight is ShapeFull -> {
                        AnchorFactory.buildAnchors(SizedAnchorsLambda(height, constraints, density, sheetHeight, 1))
                    }
                    sheetHeight is AnchorConfig3 -> {
                        AnchorFactory.buildAnchors(AnchorsLambda(sheetHeight, density, height, 1))
                    }
                    sheetHeight is FullscreenConfig -> {
                        AnchorFactory.buildAnchors(AnchorsLambda(constraints, sheetHeight, height, 2))
                    }
                    else -> throw NoWhenBranchException()
                }
                // draggableState must be non-null; a null one throws only after the anchors have
                // already been built.
                val mCurrentAnchorToDraggableState = draggableState!!.currentAnchor()
                Pair(anchorsResult, mCurrentAnchorToDraggableState)
            }
            1 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // Rendering is skipped only when the low two bits of the flags equal 2 and the
                // composer reports it may skip; any other case, for example flags 0 or a composer
                // that is not skipping, renders again.
                if (intValue and 3 != 2 || !composer.isSkipping()) {
                    ComposeSurface.render(
                        null, null, null, null, null, null,
                        ComposableLambdaFactory.create(
                            547883465,
                            AnchorSheetLambda(
                                first as ValueHolder2<*>?, second as ValueHolder2<*>?, third as ThreeArgCallback?, 2
                            ),
                            composer
                        ), composer, 1572864, 63
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                if (intValue and 3 != 2 || !composer.isSkipping()) {
                    // Both holders must be non-null here, and their values are read again on every
                    // run; the alpha modifier is built first and the scale wraps it, with the same
                    // factor passed for x and y.
                    val alphaModifier = AlphaModifier.alpha(
                        Modifier2.empty, ((first as ValueHolder2<*>).value as Number).toFloat()
                    )
                    val scale = ((second as ValueHolder2<*>).value as Number).toFloat()
                    val scaledModifier = ScaleModifier.scale(alphaModifier, scale, scale)
                    val content = third as ThreeArgCallback?
                    val measurePolicy = BoxPolicies.cachedPolicy(Alignments.defaultAlignment, false)
                    val keyHash = ComposerSupport.currentKeyHash(composer)
                    val locals = composer.currentLocals()
                    val modifier = ModifierMaterializer.materialize(composer, scaledModifier)
                    val nodeFactory = LayoutNodeOps.Setters.nodeFactory
                    // The node is only emitted through an ApplierNode applier; any other applier
                    // is reported and the call then ends with an exception before a node is
                    // started.
                    if (composer.applier() !is ApplierNode) {
                        ComposerSupport.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode pairs with endNode at the end of the branch, and every
                    // update between them targets the node created or reused in the next step, so
                    // this order must be kept.
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, measurePolicy, LayoutNodeOps.Setters.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, LayoutNodeOps.Setters.setLocals)
                    val setKeyHash = LayoutNodeOps.Setters.setKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered one, and it is remembered before being applied so the next pass
                    // can compare against it.
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.applyValue(keyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, modifier, LayoutNodeOps.Setters.setModifier)
                    val scope = BoxContentScope.instance
                    // The content runs in its own replaceable group inside the node and receives
                    // the shared BoxContentScope; a null content leaves the node empty.
                    composer.startReplaceableGroup(195715631)
                    content?.invoke(scope, composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> null
        }
    }
}
