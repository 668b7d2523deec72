/*
 * Exposes LiveData.DATA_CHANNEL_PUBLIC through a lazily initialised companion property.
 */
package app.ui

class CoHostChannelHolder {

    companion object {
        val channel by lazy {
            LiveData.DATA_CHANNEL_PUBLIC
        }
    }
}
