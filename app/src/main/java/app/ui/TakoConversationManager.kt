package app.ui

/**
 * A bot conversation's model: it loads the conversation's info, its first-entry suggestions, the
 * entity words of a reply, an interactive novel and the cards that a page carries in, from the bot
 * server. No bot server answers in this build, so each load comes back with nothing (null); a
 * conversation load keeps how the conversation was entered.
 */
open class TakoConversationManager {
    var enterType: Int = 0
    var isFirstLoadWithGuide: Boolean = false
    var isPreload: Boolean = false

    suspend fun loadConversationInfoWithDefaults(isPreload: Boolean, isFirstLoadWithGuide: Boolean, enterType: Int) {
        this.isPreload = isPreload
        this.isFirstLoadWithGuide = isFirstLoadWithGuide
        this.enterType = enterType
    }

    suspend fun carryInCard(card: Any?): Any? = null

    suspend fun carryInCardAndAsk(card: Any?, question: String?, extra: Any?, silent: Boolean, source: String?): Any? = null

    suspend fun fetchInteractiveNovel(novelId: String?, chapterId: String?, extra: Any?): Any? = null

    suspend fun fetchEnterSug(
        conversationId: String?,
        isFirstEnter: Boolean,
        isRefresh: Boolean,
        enterFrom: String?,
        withGuide: Boolean,
        extra: Any?,
    ): Any? = null

    suspend fun fetchEntityWordInfo(
        messageId: Long,
        word: String?,
        conversationId: String?,
        entityId: String?,
        source: String?,
        extra: Any?,
    ): Any? = null

    suspend fun getUserSettingSwitchStatus(): Any? = null
}
