/*
 * Holds a string resource as content, exposed through its data property.
 */
package app.ui

data class MsgStatusQCText(
    override val data: StrRes
) : BaseContentHolder<StrRes>(data)
