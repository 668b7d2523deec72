/*
 * Fans privacy results out by key. listeners holds (key, callback) pairs, and each onSuccess or
 * onError is forwarded to every callback registered under the event's key; a key with no match
 * does nothing.
 */
package app.ui

object PrivacyEventBus : DataCallback {
    @JvmField
    val listeners = mutableListOf<Pair<String, DataCallback>>()

    @JvmStatic
    fun dispatch(key: String, action: DataCallback.() -> Unit) {
        listeners.forEach {
            if (key == it.first) {
                it.second.action()
            }
        }
    }

    override fun onSuccess(privacy: PrivacyEvent) {
        dispatch(privacy.key) {
            this.onSuccess(privacy)
        }
    }

    override fun onError(privacy: PrivacyEvent) {
        dispatch(privacy.key) {
            this.onError(privacy)
        }
    }
}
