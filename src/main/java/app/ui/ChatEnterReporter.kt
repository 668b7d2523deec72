/*
 * Reports a chat entry. reportEnter hands a MobManagePageInteraction to a coroutine launcher on an
 * IO-dispatcher scope. buildEnterParams forwards the entry source and method to the analytics
 * provider and returns them.
 */
package app.ui

object ChatEnterReporter {

    @JvmStatic
    fun reportEnter(chatId: String, userId: String, enterFrom: String, enterMethod: String) {
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
            MobManagePageInteraction(chatId, userId, enterFrom, enterMethod)
        )
    }

    suspend fun buildEnterParams(chatId: String, enterFrom: String, enterMethod: String): Map<String, String> {
        // The LinkedHashMap keeps enter_from ahead of enter_method.
        val params = LinkedHashMap<String, String>()
        params["enter_from"] = enterFrom
        params["enter_method"] = enterMethod
        ChatAnalyticsProvider.provide()?.reportAsync(chatId, params)
        return params
    }
}
