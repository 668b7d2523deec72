/*
 * Renders a label by giving ActionRunner a draw callback that calls drawMediaLabel with the
 * derived state, style, counter and content color. The callback is rebuilt whenever any of those
 * four inputs changes. The whole body is skipped when the composer reports no change and skipping
 * is allowed. The modifier is built from base with contentAlignment, and the value 24 is passed to
 * ActionRunner.
 */
package app.ui

import androidx.compose.foundation.layout.c

class MediaLabelContent(
    private val derivedState: DerivedStateRecord,
    private val style: Long,
    private val counter: SelectionCounter,
    private val contentColor: Long
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val iconModifier = c.LJIIIZ(c.LJIJI(base, Alignments.contentAlignment, 2), 24)
            composer.startReplaceGroup(-1224400529)
            val inputsChanged = composer.changedInstance(derivedState) or composer.changed(style) or
                composer.changedInstance(counter) or composer.changed(contentColor)
            var onDraw: Any? = composer.rememberedValue()
            if (inputsChanged || onDraw === Composer.Empty) {
                onDraw = { drawScope: DrawScope -> drawMediaLabel(drawScope, derivedState, style, counter, contentColor) }
                composer.updateRememberedValue(onDraw)
            }
            val drawAction = onDraw as (DrawScope) -> Unit
            composer.endReplaceGroup()
            ActionRunner(iconModifier, drawAction, composer, 6)
        }
    }
}
