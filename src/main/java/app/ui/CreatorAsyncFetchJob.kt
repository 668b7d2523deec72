package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.CreatorMessageApi

/** Builds the creator conversation entry when the feature is on and the server asks to show it. */
suspend fun SellerMessageListViewModel.fetchCreatorConversation(): ConversationItemData? {
    var creatorItem: ConversationItemData? = null
    // When the setting is off, the result is null and no request is made.
    if (!CreatorSettings.enabled) {
        return creatorItem
    }
    val response = CreatorMessageApi.fetchLastNewMessage()
    // A null response or a null showEntrance both count as hidden and yield null.
    if (response != null && response.showEntrance == true) {
        // Arguments are positional, so their order must match ConversationItemData's constructor.
        creatorItem = ConversationItemData(
            response.needBold,
            response.lastMessageTime,
            response.title,
            response.avatarUrl,
            response.schema,
            response.lastMessage
        )
    }
    return creatorItem
}
