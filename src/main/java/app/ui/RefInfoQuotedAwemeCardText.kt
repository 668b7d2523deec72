/*
 * Holds a TextSource as quoted-card content and passes it to BaseContentHolder.
 */
package app.ui

data class RefInfoQuotedAwemeCardText(
    override val data: TextSource,
) : BaseContentHolder(data)
