/*
 * Holds a string resource as content, passed on to the base holder.
 */
package app.ui

data class QuoteContentFromShareAwemeText(
    override val data: StrRes
) : BaseContentHolder<StrRes>(data)
