package app.ui

/**
 * 会话一致性检查信息类
 * @param index 索引
 * @param updateTime 更新时间
 * @param sortOrder 排序顺序
 * @param draftTime 草稿时间
 * @param conversationId 会话ID
 * @param lastShowMessageUid 最后显示消息UID
 * @param stickTop 是否置顶
 */
data class ConversationConsistencyInfo(
    val index: Int,
    val updateTime: Long,
    val sortOrder: Long,
    val draftTime: Long,
    val conversationId: String,
    val lastShowMessageUid: String,
    val stickTop: Boolean
) {
    // 输出与哈希以 conversationId 开头，index 结尾
    override fun hashCode(): Int =
        (((((conversationId.hashCode() * 31 + lastShowMessageUid.hashCode()) * 31 + updateTime.hashCode()) * 31 +
            sortOrder.hashCode()) * 31 + draftTime.hashCode()) * 31 + stickTop.hashCode()) * 31 + index

    /**
     * The output and hashCode both start with conversationId and end with index. equals stays
     * generated over all seven fields, so equal objects still get equal hashes.
     */
    override fun toString(): String =
        "ConversationConsistencyInfo(conversationId=$conversationId, lastShowMessageUid=$lastShowMessageUid, " +
            "updateTime=$updateTime, sortOrder=$sortOrder, draftTime=$draftTime, stickTop=$stickTop, index=$index)"
}
