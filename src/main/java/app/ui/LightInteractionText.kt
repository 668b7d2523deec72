/*
 * Wraps literal text as the content of a light-interaction quote.
 */
package app.ui

data class LightInteractionText(
    override val data: LiteralText
) : BaseContentHolder<LiteralText>(data)
