package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

object FakeMessageCache {
    @JvmField
    val messageCache: HashMap<String, List<FakeMessageBuilder>> =
        HashMap<String, List<FakeMessageBuilder>>()

    @JvmField
    val lazyHolder = LazyFactory.create(AFwS184S0000000_10.`get$arr$`(659))

    @JvmStatic
    fun pollCachedMessage(conversationId: String): FakeMessageBuilder? {
        val key = StringBuilderPool.release(
            StringBuilderPool.acquire().append(conversationId).append('_').append("common_fake_message")
        )
        synchronized(messageCache) {
            val builders = messageCache[key]
            if (builders == null || builders.isEmpty()) {
                return null
            }
            return ListPicker.pick(builders)
        }
    }
}
