/*
 * Diff contract for message request rows: contents compare by equality, identity does too unless
 * overridden, and there is no payload by default.
 */
package app.ui

abstract class MessageRequestChatListBaseItem<VO : ChatListItem5> : DiffItem2 {

  abstract fun getVoItem(): VO

  abstract fun selectedValue(): Boolean?

  abstract fun withSelected(selected: Boolean?): MessageRequestChatListBaseItem<VO>

  final override fun areContentsTheSame(seu: DiffItem2): Boolean = seu == this

  override fun areItemTheSame(seu: DiffItem2): Boolean = seu == this

  override fun getChangePayload(seu: DiffItem2): Any? = null

}
