/*
 * Waits 500 ms, then saves the emoji list as read at that moment under the key.
 */
package app.ui

class RecentEmojiKevaUpdater(
    private val store: RecentEmojiStore,
    private val key: String
) {

    suspend fun run() {
        DelayHelper.delay(500L)
        store.keva.storeStringArray(key, store.emojiList.toTypedArray())
    }

}
