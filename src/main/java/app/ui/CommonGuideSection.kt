/*
 * Renders a guide card from a CommonGuideViewModel by collecting its uiState and emitting one
 * column node. The column holds an image chosen from guideType, two centred texts, a spacer and a
 * button. The composer calls run in a fixed order: open a restart group, compute the model's dirty
 * bits, then either skip or emit the node and its children. The node is closed with end(true),
 * then the restart group is ended and given a block that can rerun CommonGuide. The button's click
 * handler is cached in the composer and rebuilt only when the model instance changes.
 */
package app.ui

import androidx.compose.foundation.layout.c
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.commonguide.CommonGuideViewModel
import kotlin.jvm.internal.AwS174S0101000_23
import uinode.UiNode

object CommonGuideSection {
    @JvmStatic
    fun CommonGuide(model: CommonGuideViewModel, parentComposer: UiComposer, changed: Int) {
        val composer = parentComposer.startRestartGroup(1462506259)
        // Only the model slot of changed is examined. When the caller left it undecided (both bits
        // under 6 clear), changedInstance fills in 4 for a new instance or 2 for the same one;
        // otherwise the caller's bits are kept.
        val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(model)) 4 else 2) or changed else changed
        // With changed = 0 and the same model, dirty is 2, so the body may be skipped. A new model
        // gives dirty = 4, and 4 and 3 = 0, so the body runs.
        if ((dirty and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val uiState = StateFactory9.collect(model.uiState, composer, 0)
            val companion = Modifier2.EMPTY
            val fullWidth = c.LJ(companion, 1.0f)
            val bottomPadding = 16f
            val columnModifier = PaddingModifier.paddingDefault(fullWidth, 0.0f, 40f, 0.0f, bottomPadding, 5)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignment2.START, composer, 0)
            val keyHash = CompositionHelpers.currentKeyHash(composer)
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val constructor = UiNode.Ops.CONSTRUCTOR
            if (composer.applier !is UiApplier) {
                CompositionHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, UiNode.Ops.SET_MEASURE_POLICY)
            NodeUpdater.set(composer, locals, UiNode.Ops.SET_LOCALS)
            val setKeyHash = UiNode.Ops.SET_KEY_HASH
            // The key hash is remembered in the slot table, so SET_KEY_HASH reaches the node on
            // first insertion and afterwards only when the hash differs from the remembered one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.applyValue(keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.Ops.SET_MODIFIER)

            val painter = ComposeDefaults.painter((uiState.value as GuideUiState).guideType, composer, 0)
            val imageAlignment = Alignment2.CENTER
            val imageScale = ButtonColorDefaults.IMAGE_SCALE
            val imageModifier = c.LJI(c.LJIILL(PaddingModifier.paddingDefault(companion, 0.0f, 0.0f, 0.0f, 24f, 7), 210f), 198f)
            val centerHorizontally = Alignment2.CENTER_HORIZONTALLY
            ImagePainter.image(painter, null, ColumnScopeImpl.align(imageModifier, centerHorizontally), imageAlignment, imageScale, 0.0f, null, composer, 27696, 96)

            val title = (uiState.value as GuideUiState).imgSrc
            val titleColor = ThemeProvider.colors(composer).textPrimary()
            val titleStyle = ThemeProvider.typography(composer).title
            TextComposable.text(title, ColumnScopeImpl.align(companion, centerHorizontally), titleColor, titleStyle, 0L, 0, 0, false, 0, null, null, composer, 0, 0, 2032)

            val description = (uiState.value as GuideUiState).description
            val descriptionColor = ThemeProvider.colors(composer).textPrimary()
            val descriptionStyle = ThemeProvider.typography(composer).body
            val centered = ColumnScopeImpl.align(companion, centerHorizontally)
            val horizontalPadding = 28f
            TextComposable.text(description, PaddingModifier.paddingDefault(PaddingModifier.paddingHVDefault(centered, horizontalPadding, 0.0f, 2), 0.0f, bottomPadding, 0.0f, 0.0f, 13), descriptionColor, descriptionStyle, 0L, 3, 0, false, 0, null, null, composer, 0, 0, 2000)

            ComposeRender.spacer(c.LJI(companion, 43f), composer)

            val buttonText = (uiState.value as GuideUiState).buttonText
            // The replace group brackets only the remembered click handler, and end(false) closes
            // it before the button is emitted with that handler.
            composer.startReplaceGroup(5004770)
            val modelChanged = composer.changedInstance(model)
            var remembered = composer.rememberedValue()
            // Recreate the click handler only when the model changed or nothing is cached yet
            if (modelChanged || remembered === UiComposerCompanion.EMPTY) {
                remembered = GuideButtonReference(model)
                composer.updateRememberedValue(remembered)
            }
            val onButtonClick = remembered as CallableRef
            composer.end(false)
            val buttonModifier = PaddingModifier.paddingHVDefault(ColumnScopeImpl.align(c.LJI(c.LJ(companion, 1.0f), 48f), centerHorizontally), horizontalPadding, 0.0f, 2)
            Button2.button(onButtonClick as Function0<*>, buttonText, buttonModifier, false, 0L, false, null, null, null, null, null, null, false, composer, 0, 0, 8184)
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The block is built from model and the original changed value, not dirty, so a later
            // restart recomputes the dirty bits from the caller's view.
            scope.block = AwS174S0101000_23(model, changed, 72)
        }
    }
}
