/*
 * Binds LiveSubUtils.isOnlyChat to key "sub-only-chat": "1" sets true and reads back "1"; any
 * other string sets false.
 */
package app.ui

class OnlyChatSetting : JsonStringStore {
    override val value: String
        get() = if (LiveSubUtils.isOnlyChat) "1" else "0"

    override fun contains(key: String): Boolean = "sub-only-chat" == key

    override fun setValue(key: String) {
        LiveSubUtils.isOnlyChat = "1" == key
    }
}
