/*
 * Immutable aggregation row in the message request list; withSelected returns a new item instead
 * of changing selection in place.
 */
package app.ui

data class MessageRequestChatListAggregationItem(
  val vo: MessageRequestChatListAggregationVO,
  val isSelected: Boolean?,
) :
  MessageRequestChatListBaseItem<MessageRequestChatListAggregationVO>() {
  override fun getVoItem(): MessageRequestChatListAggregationVO = vo

  override fun selectedValue(): Boolean? = isSelected

  override fun withSelected(selected: Boolean?): MessageRequestChatListBaseItem<MessageRequestChatListAggregationVO> =
    MessageRequestChatListAggregationItem(vo, selected)

  /**
   * Identity is the view object's key alone, so a row with changed selection still matches; other
   * row types never match.
   */
  override fun areItemTheSame(seu: DiffItem2): Boolean {
    return when (seu) {
      is MessageRequestChatListAggregationItem -> vo.key == seu.vo.key
      else -> false
    }
  }
}
