/*
 * Renders a prompt card: a rounded, card-coloured box that holds a row with an optional icon
 * followed by text. Kind 1 wraps the card in a constraints box and supplies a kind-0 instance with
 * the same icon and text as its content, so the card can read the scope's maximum height. Kind 0
 * emits the box and row nodes directly through the composer, so every start call must be matched
 * by its end call in reverse order.
 */
package Y

import X.AlignmentDefaults
import X.AppTheme
import X.Arrangements
import X.BackgroundModifiers
import X.ComposableLambdas
import X.ComposeNodes
import X.ConstraintsBox
import X.ConstraintsScope
import X.CornerShapes
import X.IconComposable
import X.IconImage
import X.ModifierMaterializer
import X.NodeApplier
import X.NodeUpdater
import X.Paddings
import X.Palette
import X.RowPolicies
import X.ScreenUtils
import X.TextComposable
import X.TriFunction
import X.UiComposer
import X.UiModifier

import android.content.Context

import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext

import layout.BoxPolicies
import node.UiNode

open class PromptCardContent(icon: IconImage?, @JvmField var text: String, @JvmField val kind: Int) : TriFunction {

    /**
     * Stored as Any? and cast back to IconImage? whenever it is read; a null icon leaves the row
     * with only text.
     */
    @JvmField
    var icon: Any? = icon

    /**
     * Runs as composable content with the scope, composer and change mask passed as untyped
     * arguments; the mask is widened with the scope's change state before the skip check.
     */
    fun cardContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as ConstraintsScope
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        // When the caller's mask carries no state for the scope, the composer is asked whether the
        // scope changed, and the answer is merged into the mask.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Nothing changed since the last composition: keep the current group.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = UiModifier.Companion
            val background = BackgroundModifiers.background(
                modifier,
                AppTheme.colors(composer).cardBackground(),
                CornerShapes.rounded(AppTheme.dimensions(composer).cardRadius)
            )
            composer.startReplaceableGroup(1377482432)
            val isLargeScreen = ScreenUtils.isLargeScreen(composer.consume(LocalContext) as Context)
            composer.endReplaceableGroup()
            // Large screens pass 140 instead of 120 as the first size value; 414 is passed in both
            // cases.
            val widthLimited = c.LJIILLIIL(background, if (isLargeScreen) 140f else 120f, 414f)
            val maxHeight = scope.maxHeight()
            val spacing = 16f
            // The value passed is the scope's maximum height minus 16, so a maximum of 200 passes
            // 184.
            val sized = c.LJIIZILJ(widthLimited, 0.0f, maxHeight - spacing, 1)
            val icon = this.icon as IconImage?
            val text = this.text

            // Box node
            val boxPolicy = BoxPolicies.measurePolicy(AlignmentDefaults.boxContentAlignment, false)
            val boxKeyHash = ComposeNodes.compositeKeyHash(composer)
            val boxLocals = composer.currentLocalMap()
            val boxModifier = ModifierMaterializer.materialize(composer, sized)
            val nodeFactory = UiNode.Companion.nodeFactory
            // Node emission expects the composer's applier to be a NodeApplier; otherwise
            // invalidApplier is called before any node is created.
            if (composer.applier() !is NodeApplier) {
                ComposeNodes.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
            NodeUpdater.update(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.Companion.setLocalMap
            NodeUpdater.update(composer, boxLocals, setLocalMap)
            val setKeyHash = UiNode.Companion.setKeyHash
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (composer.isInserting() || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.applyToNode(boxKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.setModifier
            NodeUpdater.update(composer, boxModifier, setModifier)

            // Row node
            val rowModifierBase = Paddings.padding(modifier, spacing, 12)
            val verticalAlignment = AlignmentDefaults.rowVerticalAlignment
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            val rowKeyHash = ComposeNodes.compositeKeyHash(composer)
            val rowLocals = composer.currentLocalMap()
            val rowModifier = ModifierMaterializer.materialize(composer, rowModifierBase)
            if (composer.applier() !is NodeApplier) {
                ComposeNodes.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, rowLocals, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.applyToNode(rowKeyHash, setKeyHash)
            }
            NodeUpdater.update(composer, rowModifier, setModifier)

            // The icon sits in its own replaceable group, so switching between an icon and no icon
            // changes only this group's contents.
            composer.startReplaceableGroup(965493077)
            if (icon != null) {
                val tint = Palette.iconTint
                // The icon's modifier adds 8 of padding on one side and passes 18 to both size
                // calls; its content description is empty and its tint comes from the palette.
                val iconPadding = Paddings.paddingSides(modifier, 0.0f, 0.0f, 8f, 0.0f, 11)
                val iconSize = 18f
                IconComposable.icon(icon, "", c.LJI(c.LJIILL(iconPadding, iconSize), iconSize), tint, composer, 3504, 0)
            }
            composer.endReplaceableGroup()
            TextComposable.text(
                text, null, AppTheme.colors(composer).primaryText(), AppTheme.typography(composer).body,
                0L, 0, 0, false, 0, null, null, composer, 0, 0, 2034
            )
            // The first endNode closes the row and the second closes the box, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }

    fun boxContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        // Skips re-running only when the checked bits of the change mask show no change and the
        // composer allows skipping.
        if (((changedArg as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // A new kind-0 instance is built on each run, so changes to this instance's text or
            // icon reach the card on the next composition.
            ConstraintsBox.box(
                null, null, false,
                ComposableLambdas.create(-1497109293, PromptCardContent(icon as IconImage?, text, 0), composer),
                composer, 3072, 7
            )
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> cardContent(p1, p2, p3)
            1 -> boxContent(p1, p2, p3)
            else -> null
        }
    }
}
