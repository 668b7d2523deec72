/*
 * Fills a box scope with a media picker item for one resource, then overlays a small darkened,
 * clickable box holding a tick icon. A click on that box calls onClick with the resource. The
 * click lambda is remembered and rebuilt only when onClick or resource changes.
 */
package app.ui

import androidx.compose.foundation.layout.c
import boxlayout.BoxMeasure
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.MediaEngine
import uinode.UiNode

/**
 * Box content lambda: cornerRadius is truncated to an Int for the picker item, and enableGestures
 * is passed straight through to it.
 */
class MediaThumbnailContent(
    @JvmField val resource: SocMediaResource,
    @JvmField val engine: MediaEngine,
    @JvmField val cornerRadius: Float,
    @JvmField val enableGestures: Boolean,
    @JvmField val onClick: (SocMediaResource) -> Unit,
) : ArityFunction(3), TriFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scopeArg as ContainerScope
        val composer = composerArg as UiComposer
        var changed = (changedArg as Number).toInt()
        // Bits 1-2 hold the scope's change state. When the caller leaves them unset, the scope is
        // compared here and gets 4 if it changed or 2 if not.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(boxScope)) 4 else 2)
        }
        // 0x13 keeps the force bit, the scope's "same" bit and bit 16. The body is skipped only
        // when exactly 2 and 16 are set (18) and the composer is skipping.
        if ((changed and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            MediaPickerItems.mediaPickerItem(
                boxScope, resource, engine, false, false, true, cornerRadius.toInt(), null,
                enableGestures, composer, (changed and 0xe) or 0x30000, 76
            )
            val emptyModifier = UiModifier.EMPTY
            val sized = c.LJIIL(emptyModifier, 18f)
            val aligned = boxScope.align(sized, Alignments.CenterStart)
            val zero = 0f
            // The overlay is aligned center-start and clipped to a shape whose only nonzero corner
            // argument is 4. It then gets the theme's dimming black background and is clipped to
            // bounds.
            val background = ClipModifiers.clipToBounds(
                BackgroundModifiers.background(
                    ClipModifiers.clip(aligned, CornerShapes.roundedCorners(zero, zero, zero, 4)),
                    ThemeProvider.colors(composer).dimmingBlack(),
                    BackgroundBrush.Default
                )
            )
            composer.startReplaceGroup(-1633490746)
            // Keying on both onClick and resource means a new resource rebinds the click, while
            // unchanged inputs reuse the remembered lambda.
            val clickInvalid = composer.changed(onClick) or composer.changed(resource)
            val clickTarget = onClick
            val clickedResource = resource
            var clickValue = composer.rememberedValue()
            if (clickInvalid || clickValue === UiComposer.Empty) {
                clickValue = { clickTarget(clickedResource) }
                composer.updateRememberedValue(clickValue)
            }
            val onBoxClick = clickValue as () -> Unit
            composer.endReplaceGroup()
            val clickable = ClickModifiers.clickable(background, false, null, onBoxClick, 7)
            // Same inlined box node sequence as the item cell: create or reuse the node, then set
            // the policy and locals, the key hash only when it changes, and finally the modifier.
            val boxPolicy = BoxMeasure.measurePolicy(Alignments.ContentStart, false)
            val keyHash = ComposeRuntime.compositeKeyHash(composer)
            val locals = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, clickable)
            val nodeFactory = UiNode.Constructor
            if (composer.getApplier() !is NodeApplier) {
                ComposeRuntime.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, boxPolicy, UiNode.SetMeasurePolicy)
            NodeUpdates.set(composer, locals, UiNode.SetLocals)
            val setKeyHash = UiNode.SetCompositeKeyHash
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdates.set(composer, materialized, UiNode.SetModifier)
            // The tick is aligned top-start with padding 2 and drawn 14 by 14 in the theme's
            // content colour.
            val iconModifier = PaddingModifiers.padding(
                ContainerScopeImpl.INSTANCE.align(emptyModifier, Alignments.TopStart),
                2f
            )
            val iconSize = 14f
            IconImages.icon(
                PickerIcons.tick, "", iconModifier, ThemeProvider.colors(composer).contentColor(),
                iconSize, iconSize, true, composer, 1794096, 0
            )
            composer.endNode()
        }
        return Unit
    }
}
