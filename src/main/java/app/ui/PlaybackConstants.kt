/*
 * Holds a player flag read once at initialisation and a lazily registered marker object.
 */
package app.ui

object PlaybackConstants {

    val playerConfig = FlagSettingProvider.get().useSingletonPlayer()

    val deferredValue by lazy {
        Any().also { ConstantHolder.playerManager[it] = it }
    }
}
