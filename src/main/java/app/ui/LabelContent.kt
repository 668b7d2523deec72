/*
 * Draws a text button with themed text colors for duration; clicking it calls getActionLabel on
 * messageToast, and its content renders text.
 */
package app.ui

class LabelContent(
    val duration: Long,
    height: Int,
    val messageToast: ProvidedValue,
    val text: String
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the caller reports no change and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colors = ButtonStyleDefaults.textColors(duration, composer, 5)
            // Defaults 382 (0x17e) has every bit from 2 to 0x100 set except 0x80, so the given
            // colors are used and all other values come from defaults.
            AnimatedTextBox(
                { messageToast.getActionLabel() },
                null,
                colors,
                ComposableLambdas.composableLambda(composer, -929149933) { _: ModifierFactory, innerComposer: Composer, innerChanged: Int ->
                    LabelText.render(text, innerComposer, innerChanged)
                },
                composer,
                805306368,
                382
            )
        }
    }
}
