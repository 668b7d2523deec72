/*
 * Draws one carousel item cell in this order: a tinted icon, a box sized to the parent with a
 * background painted in selectedColor, and then FishEyeCarousel.ItemOverlay with the given
 * background.
 */
package app.ui

import androidx.compose.foundation.layout.c
import kotlin.jvm.internal.AwS37S0000100_23
import widgets.SpacerBox

class CarouselItemContent(
    val icon: IconRes,
    val iconTint: Long,
    val modifier: Modifier2,
    val selectedColor: Long,
    val background: ColorValue2,
) : LambdaBase(3), ThreeArgCallback<ItemBoxScope, UiComposer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        boxScope: ItemBoxScope,
        composer: UiComposer,
        num: Int,
    ) {
        // Uses the same dirty-value rule as the carousel body: the scope change is checked only
        // when num has neither 4 nor 2 set.
        val dirty = if ((num and 6) == 0) num or (if (composer.changed(boxScope)) 4 else 2) else num
        // The scope is unchanged and the composer allows skipping this group.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val iconSource = icon
            val emptyModifier = Modifier2.EMPTY
            IconImages.iconImage(iconSource, null, c.LJIIL(emptyModifier, 38), iconTint, 0.0f, 0.0f, false, composer, 432, 112)
            // matchParentSize is applied first, and the caller's modifier is chained after it with
            // then.
            val boxModifier = boxScope.matchParentSize(emptyModifier).then(modifier)
            composer.startReplaceGroup(5004770)
            val colorChanged = composer.changed(selectedColor)
            val color = selectedColor
            var drawValue = composer.rememberedValue()
            // The draw block is cached per selectedColor: a new color replaces it, and the same
            // color reuses the stored lambda.
            if (colorChanged || drawValue === ComposerDefaults.EMPTY) {
                drawValue = AwS37S0000100_23(color, 13)
                composer.updateRememberedValue(drawValue)
            }
            val drawBlock = drawValue as Function1<Any?, Any?>
            composer.endReplaceGroup()
            SpacerBox.render(DrawModifiers.drawBehind(boxModifier, drawBlock), composer, 0)
            FishEyeCarousel.ItemOverlay(background, composer, 0)
        }
    }
}
