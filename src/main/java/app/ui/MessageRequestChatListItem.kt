/*
 * Single-chat row in the message request list. Its diff payload flags which view object fields or
 * selection state differ from the other item.
 */
package app.ui

data class MessageRequestChatListItem(
  val vo: MessageRequestChatListSingleVO,
  val isSelected: Boolean?,
) :
  MessageRequestChatListBaseItem<MessageRequestChatListSingleVO>() {
  override fun getVoItem(): MessageRequestChatListSingleVO = vo

  override fun selectedValue(): Boolean? = isSelected

  override fun withSelected(selected: Boolean?): MessageRequestChatListBaseItem<MessageRequestChatListSingleVO> =
    MessageRequestChatListItem(vo, selected)

  /**
   * Rows match by the view object's key, even when their selection differs.
   */
  override fun areItemTheSame(seu: DiffItem2): Boolean {
    return when (seu) {
      is MessageRequestChatListItem -> vo.key == seu.vo.key
      else -> false
    }
  }

  /**
   * Each flag compares this item with seu one field at a time. unreadStatusChanged is also set by
   * a chatStatus change alone: with the same unread state but a new chat status, both
   * chatStatusChanged and unreadStatusChanged are true. Other row types give no payload.
   */
  override fun getChangePayload(seu: DiffItem2): Any? {
    return when (seu) {
      is MessageRequestChatListItem -> {
        MessageRequestChatListItemDiff(
          selectedChanged = this.isSelected != seu.isSelected,
          avatarChanged = vo.avatar != seu.vo.avatar,
          nameStartAreaContentChanged = vo.nameStartAreaContent != seu.vo.nameStartAreaContent,
          nameChanged = vo.name != seu.vo.name,
          chatStatusChanged = vo.chatStatus != seu.vo.chatStatus,
          previewChanged = vo.previewContent != seu.vo.previewContent,
          timestampChanged = vo.timestamp != seu.vo.timestamp,
          labelsChanged = vo.chatLabels != seu.vo.chatLabels,
          unreadStatusChanged = vo.unreadState != seu.vo.unreadState ||
            vo.chatStatus != seu.vo.chatStatus,
          relationLabelChanged = vo.relationLabel != seu.vo.relationLabel,
          activityStatusViewDataChanged =
            vo.activityStatusViewData != seu.vo.activityStatusViewData,
        )
      }

      else -> null
    }
  }
}
