/*
 * Draws a permission banner for a SocialMediaPickerViewModel as a clipped, padded column. The
 * column holds a header row with a message text and a clickable icon that calls onClick, then a
 * spacer, then a row of two buttons with equal weight. Dirty bits for model, onClick and modifier
 * decide whether the body can be skipped. A defaults bit marks a parameter as omitted, and an
 * omitted modifier is replaced by Modifier2.EMPTY. The background colour follows the model's
 * configured banner style. Nodes are opened in the order column, header row, button row, each row
 * is closed with end(true) before the next opens, and the two button handlers are cached in the
 * composer per model instance.
 */
package app.ui

import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS550S0100000_23
import kotlin.jvm.internal.AwS6S0302000_23
import uinode.UiNode

object PermissionBannerSection {
    @JvmStatic
    fun PermissionBanner(
        model: SocialMediaPickerViewModel,
        onClick: () -> Unit,
        modifier: Modifier2?,
        parentComposer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        var currentModifier = modifier
        val composer = parentComposer.startRestartGroup(-1093551228)
        // Bit flags recording which parameters changed since the last composition
        var dirty: Int
        // Bit 1 of defaults means model was omitted, so its slot becomes 6. That includes the 2
        // the skip test looks for, so an omitted model never blocks skipping.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(model)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // onClick uses the 0x30 slot: 32 when changedInstance sees a new function, 16 when it is
        // the same, and both bits when defaults bit 2 marks it omitted.
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
        }
        // modifierDefaulted is tested twice: here for the 0x180 slot (256 changed, 128 same, via
        // composer.changed) and inside the body to substitute Modifier2.EMPTY.
        val modifierDefaulted = defaults and 4
        if (modifierDefaulted != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        // The 0x93 mask keeps bit 0 and the "same" bit of each slot (2, 16, 128), which sum to 146
        // only when all three parameters are unchanged or omitted. Example: changed = 0, defaults
        // = 0 and nothing new gives 2 | 16 | 128 = 146, so the body may be skipped. A new onClick
        // gives 2 | 32 | 128 = 162, and 162 and 0x93 = 130, so the body runs.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The substitution happens only when composing. On a skip, currentModifier keeps the
            // passed value, and defaults is handed to the restart block so a rerun repeats the
            // substitution.
            if (modifierDefaulted != 0) {
                currentModifier = Modifier2.EMPTY
            }
            val spacing = 12f
            val inset = 16f
            // The same inset/spacing padding is applied twice, once outside the clip and
            // background and once inside them. The clipped background is therefore inset from the
            // caller's bounds, and the content is inset from the background.
            val clipped = ClipModifier.clip(PaddingModifier.paddingHV(currentModifier, inset, spacing), CornerShapes.rounded(8))
            val background: Long
            // Each colour branch reads the theme through the composer inside its own replace group
            // with a distinct key. Switching between FLOAT_BOTTOM and any other style therefore
            // swaps groups instead of matching one branch's slots against the other's.
            if (model.config.getMediaLoadingStrategy().getPermissionBannerStyle() == LoadingPosition.FLOAT_BOTTOM) {
                composer.startReplaceGroup(-657197031)
                background = ThemeProvider.colors(composer).floatingBackground()
                composer.end(false)
            } else {
                composer.startReplaceGroup(-657122631)
                background = BannerColors.defaultBackground(composer)
                composer.end(false)
            }
            val columnModifier = PaddingModifier.paddingHV(BackgroundModifier.background(clipped, background, RectShapes.RECTANGLE), inset, spacing)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignment2.START, composer, 0)
            val columnKeyHash = CompositionHelpers.currentKeyHash(composer)
            val columnLocals = composer.currentLocals()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val constructor = UiNode.Ops.CONSTRUCTOR
            // Every node here follows the same order: applier check, startReusableNode, createNode
            // when inserting or useNode when reusing, then measure policy, locals, key hash and
            // modifier. The key hash is written only on insertion or when it differs from the
            // remembered one.
            if (composer.applier !is UiApplier) {
                CompositionHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Ops.SET_MEASURE_POLICY
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = UiNode.Ops.SET_LOCALS
            NodeUpdater.set(composer, columnLocals, setLocals)
            val setKeyHash = UiNode.Ops.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.applyValue(columnKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Ops.SET_MODIFIER
            NodeUpdater.set(composer, columnMaterialized, setModifier)

            // Header row: message text and the close icon
            val companion = Modifier2.EMPTY
            val headerModifier = c.LIZ(c.LJ(companion, 1.0f), Float.NaN, 38)
            val rowArrangement = Arrangements.START
            val rowAlignment = Alignment2.TOP
            val headerPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 0)
            val headerKeyHash = CompositionHelpers.currentKeyHash(composer)
            val headerLocals = composer.currentLocals()
            val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
            if (composer.applier !is UiApplier) {
                CompositionHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                composer.updateRememberedValue(headerKeyHash)
                composer.applyValue(headerKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, headerMaterialized, setModifier)
            val rowScope = RowScopeImpl.INSTANCE
            // A weight of 1.0f lets the message take the row space the icon does not use, and it
            // is centred vertically against the icon.
            val textModifier = rowScope.align(rowScope.weight(companion, 1.0f, true), Alignment2.CENTER_VERTICALLY)
            val textStyle = ThemeProvider.typography(composer).bannerText
            val textColor = ThemeProvider.colors(composer).textPrimary()
            TextComposable.text(StringResources.get(R.string.permission_banner_message, composer), textModifier, textColor, textStyle, 0L, 0, 0, false, 0, null, null, composer, 0, 0, 2032)
            val iconModifier = ClickableModifier.clickable(PaddingModifier.paddingDefault(companion, spacing, 0.0f, 0.0f, 0.0f, 14), false, null, onClick, 7)
            IconComposable.icon(IconAssets.BANNER_ICON, null, iconModifier, ThemeProvider.colors(composer).iconPrimary(), inset, inset, false, composer, 221232, 64)
            // end(true) closes the header row node, so the spacer that follows is a sibling inside
            // the column.
            composer.end(true)
            ComposeRender.spacer(c.LJI(companion, spacing), composer)

            // Button row
            val buttonRowModifier = PaddingModifier.paddingDefault(c.LJ(companion, 1.0f), 0.0f, 0.0f, 0.0f, 4f, 7)
            val buttonRowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 0)
            val buttonRowKeyHash = CompositionHelpers.currentKeyHash(composer)
            val buttonRowLocals = composer.currentLocals()
            val buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier)
            if (composer.applier !is UiApplier) {
                CompositionHelpers.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, buttonRowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, buttonRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
                composer.updateRememberedValue(buttonRowKeyHash)
                composer.applyValue(buttonRowKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, buttonRowMaterialized, setModifier)
            val buttonHeight = 32f
            val firstButtonModifier = c.LJI(rowScope.weight(companion, 1.0f, true), buttonHeight)
            val firstLabel = StringResources.get(R.string.permission_banner_first_action, composer)
            val firstSpec = AnimationSpecFactory.primarySpec(0L, 0L, 0L, composer, 0, 31)
            val cornerSize = 24f
            val firstBorder = BorderDefaults.border(0.0f, null, cornerSize, composer, 3072, 7)
            // Both button handlers sit in separate replace groups that share one key, so they are
            // told apart only by position. The first-then-second order must stay fixed.
            composer.startReplaceGroup(5004770)
            val firstChanged = composer.changedInstance(model)
            var firstClick = composer.rememberedValue()
            // Recreate the click handler only when the model changed or nothing is cached yet
            if (firstChanged || firstClick === UiComposerCompanion.EMPTY) {
                // Both handlers are built from the same model and differ only in the number passed
                // (448 here, 449 for the second).
                firstClick = AwS550S0100000_23(model, 448)
                composer.updateRememberedValue(firstClick)
            }
            val onFirstClick = firstClick as Function0<*>
            composer.end(false)
            Button2.button(onFirstClick, firstLabel, firstButtonModifier, false, 0L, false, null, null, null, firstBorder, firstSpec, null, false, composer, 0, 0, 6648)
            ComposeRender.spacer(c.LJIILL(companion, spacing), composer)
            val secondButtonModifier = c.LJI(rowScope.weight(companion, 1.0f, true), buttonHeight)
            val secondLabel = StringResources.get(R.string.permission_banner_second_action, composer)
            val secondSpec = AnimationSpecFactory.secondarySpec(0L, 0L, 0.0f, 0L, composer, 0, 31)
            val secondBorder = BorderDefaults.border(0.0f, null, cornerSize, composer, 3072, 7)
            composer.startReplaceGroup(5004770)
            val secondChanged = composer.changedInstance(model)
            var secondClick = composer.rememberedValue()
            if (secondChanged || secondClick === UiComposerCompanion.EMPTY) {
                secondClick = AwS550S0100000_23(model, 449)
                composer.updateRememberedValue(secondClick)
            }
            val onSecondClick = secondClick as Function0<*>
            composer.end(false)
            Button2.button(onSecondClick, secondLabel, secondButtonModifier, false, 0L, false, null, null, null, secondBorder, secondSpec, null, false, composer, 0, 0, 6648)
            // The first end(true) closes the button row; the second closes the column opened at
            // the start of the body.
            composer.end(true)
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives the raw changed and defaults rather than dirty, so each
            // rerun recomputes the dirty bits from scratch.
            scope.block = AwS6S0302000_23(model, onClick, currentModifier, changed, defaults, 18)
        }
    }
}
