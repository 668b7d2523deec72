/*
 * Immutable view state for suggested lead info. Its companion factory builds it from four values
 * in field order.
 */
package app.ui

import okio.ByteString

data class BusinessLeadInfoState(
    val suggestedLeadInfoList: List<SuggestedLeadInfo>? = null,
    val lastUpdateTimeStamp: Long = 0,
    val messageSource: String = "",
    val persistentExtra: ByteString? = null
) : ViewState {

  companion object {
    @JvmStatic
    fun create(
        leadInfoSuggestList: List<SuggestedLeadInfo>?,
        enterConversationTimeStamp: Long,
        messageSource: String,
        persistentExtra: ByteString?
    ): BusinessLeadInfoState {
      return BusinessLeadInfoState(
          leadInfoSuggestList,
          enterConversationTimeStamp,
          messageSource,
          persistentExtra
      )
    }
  }
}
