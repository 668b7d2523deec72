/*
 * Turns the name s into mention text built from the matching contact's nickname, with trace
 * markers around the work; the local lookup is always tried before any remote fetch.
 */
package app.ui

suspend fun aimojiUiDataNicknameLambda(s: String): String? {
    TraceLogger.begin("CommentStickerClickHelper@ddf8.getAimojiUIData\$uiData\$1")
    val contact = ContactServiceHolder.instance().getUserService()
    val contactFromLocal = contact.findContactByName(s, null, "im_local_db")
    val commentRelationNicknameText = if (contactFromLocal != null) {
        val setOwnerDisplayHintText = StickerTextFactory.ownerDisplayHint
        val v = contactFromLocal.nickName
        StickerTextFactory.buildMentionText(v)
    } else {
        // Reached only when the local lookup returns null; if the fetch also finds no contact,
        // nickName stays null and buildMentionText still receives it.
        val contact1 = ContactServiceHolder.instance().getUserService()
        val baseContact = contact1.fetchContact(s, "im_social_avatar_sticker", true)
        val nickName = baseContact?.nickName
        StickerTextFactory.buildMentionText(nickName)
    }

    TraceLogger.end("CommentStickerClickHelper@ddf8.getAimojiUIData\$uiData\$1")
    return commentRelationNicknameText
}
