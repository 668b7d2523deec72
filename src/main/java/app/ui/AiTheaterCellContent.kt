/*
 * Draws one horizontal row inside a compose-style composer: an optional status icon, an optional
 * "+" glyph and a title whose text is filled with a gradient from startColor to endColor. Three
 * boolean states are built from the assem once, stored in the composer's slots and read on each
 * pass to decide which pieces appear and whether the title font style is 1 or 0. The row node is
 * created on first insertion and reused afterwards, and its measure policy, locals, key hash and
 * modifier are pushed to it before the children are emitted between startReusableNode and endNode.
 */
package app.ui

import androidx.compose.foundation.layout.c
import app.compose2.UiNodeOps
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileAITheaterCellAssem
import kotlin.jvm.internal.AwS549S0100000_22

/**
 * Captures the assem that feeds the three states and the title text, plus two packed color longs:
 * startColor tints the icon and the plus glyph, and both colors form the title gradient.
 */
class AiTheaterCellContent(
    @JvmField val assem: EditProfileAITheaterCellAssem,
    @JvmField val startColor: Long,
    @JvmField val endColor: Long
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number holding change flags, or the casts throw
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // With flags 2 the low two bits give 2, so if the composer also allows skipping the whole
        // body is skipped and the stored states and node stay as they were.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // On first composition the slot holds Composer.Empty, so a derived state is built from
            // the assem and stored; later passes reuse that stored object. The three groups share
            // one key, so only their order tells their stored values apart.
            composer.startReplaceGroup(1849434622)
            var iconValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (iconValue === empty) {
                iconValue = StateFactory.derivedState(AwS549S0100000_22(assem, 27))
                composer.updateRememberedValue(iconValue)
            }
            // The stored state's value is later cast to Boolean, so the derived value must be a
            // Boolean.
            val showIconState = iconValue as MutableState<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1849434622)
            var plusValue = composer.rememberedValue()
            if (plusValue === empty) {
                plusValue = StateFactory.derivedState(AwS549S0100000_22(assem, 29))
                composer.updateRememberedValue(plusValue)
            }
            val showPlusState = plusValue as MutableState<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1849434622)
            var italicValue = composer.rememberedValue()
            if (italicValue === empty) {
                italicValue = StateFactory.derivedState(AwS549S0100000_22(assem, 28))
                composer.updateRememberedValue(italicValue)
            }
            val italicState = italicValue as MutableState<*>
            composer.endReplaceGroup()
            val verticalAlignment = AlignmentKeys.CENTER_VERTICALLY
            val baseModifier = UiModifier.Companion
            val rowModifier = c.LIZIZ(baseModifier, 1.0f)
            // Children are laid out from the start edge and centered vertically, and the same
            // alignment is reused for the plus glyph.
            val measurePolicy = RowLayout.measurePolicy(HorizontalArrangement.START, verticalAlignment, composer, 48)
            val keyHash = ComposerSupport.currentKeyHash(composer)
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val nodeFactory = UiNodeOps.nodeFactory
            // The row node can only be built under a UiApplier, so the applier is checked before
            // any node is created.
            if (composer.currentApplier() !is UiApplier) {
                ComposerSupport.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is made only while inserting; on recomposition the existing node is
            // reused and only updated.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.update(composer, locals, UiNodeOps.setLocals)
            val setKeyHash = UiNodeOps.setKeyHash
            // The key hash is written to the node only on insertion or when it differs from the
            // stored one, so an unchanged hash causes no node update.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.applyToNode(keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
            val rowScope = RowScopeImpl
            composer.startReplaceGroup(417565098)
            // The icon is emitted only while the icon state is true, tinted with startColor and
            // padded before the following pieces.
            if (showIconState.value as Boolean) {
                val icon = AppTheme.icons(composer).statusIcon
                IconComponent.Icon(
                    c.LJIIL(PaddingModifiers.padding(baseModifier, 0.0f, 0.0f, 6.0f, 0.0f, 11), 16.0f),
                    icon,
                    ColorValue2(startColor),
                    composer,
                    6,
                    0
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(417578383)
            // The "+" glyph is shown only while its state is true, colored with startColor at 25
            // sp in the strong weight.
            if (showPlusState.value as Boolean) {
                val plusModifier = rowScope.alignVertically(
                    PaddingModifiers.padding(baseModifier, 0.0f, 0.0f, 2.0f, 0.0f, 11),
                    verticalAlignment
                )
                val plusBuilder = StyledTextBuilder()
                val plusStyleIndex = plusBuilder.pushStyle(
                    TextSpanStyle(
                        startColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65534
                    )
                )
                // The finally block always pops the pushed style, keeping the builder's style
                // stack balanced even if append throws.
                try {
                    plusBuilder.append("+")
                } finally {
                    plusBuilder.pop(plusStyleIndex)
                }
                TextLabel.Show(
                    plusBuilder.toStyledText(), plusModifier, ColorValue2.UNSPECIFIED,
                    TextAppearance(
                        0L, TextUnits.sp(25), TextWeight.STRONG, FontStyleValue(0), null, TextUnits.sp(0), null, 0, 0L,
                        16777073
                    ),
                    0L, 0, 0, false, 1, null, null, composer, 100663680, 0, 1776
                )
            }
            composer.endReplaceGroup()
            val titleBuilder = StyledTextBuilder()
            // The two stops run across the title from startColor to endColor.
            val gradientColors = arrayOf(ColorValue2(startColor), ColorValue2(endColor))
            val gradientBrush = GradientBrushes.horizontal(ListHelpers.toList(gradientColors))
            val unspecifiedSize = TextSizes.UNSPECIFIED
            val unspecifiedColor = ColorValue2.UNSPECIFIED
            val titleStyleIndex = titleBuilder.pushStyle(
                TextSpanStyle(
                    gradientBrush, Float.NaN, unspecifiedSize, null, null, null, null, null, unspecifiedSize, null,
                    null, null, unspecifiedColor, null, null, null, null
                )
            )
            try {
                // The assem's titleValue must be a ValueHolder whose value is a String, otherwise
                // the casts throw.
                titleBuilder.append((assem.titleValue as ValueHolder<*>).value as String)
            } finally {
                titleBuilder.pop(titleStyleIndex)
            }
            val title = titleBuilder.toStyledText()
            val labelStyle = AppTheme.typography(composer).labelStyle
            // Font style 1 when the italic state is set, otherwise 0.
            val fontStyle = if (!(italicState.value as Boolean)) 0 else 1
            // The title takes the theme's label style, with the font style chosen from the italic
            // state applied on top.
            TextLabel.Show(
                title, null, unspecifiedColor,
                TextAppearance.copyWith(0, 0, 16777207, 0L, 0L, 0L, null, labelStyle, FontStyleValue(fontStyle), null),
                0L, 0, 0, false, 1, null, null, composer, 100663680, 0, 1778
            )
            // Closes the node opened by startReusableNode, so the icon, glyph and title above
            // become its children.
            composer.endNode()
        }
        return Unit
    }
}
