/*
 * Holds a lazily created, deferred MusicPlaybackConf for shared access.
 */
package app.ui

object MusicPlaybackConfig {
    val deferredConfig = LazyFactory2.createDeferred {
        MusicPlaybackConf()
    }
}
