/*
 * Holds a lazily created music service obtained from MusicServiceImpl.
 */
package app.ui

object LazyHolder96 {
    val lazyValue = LazyFactory2.create { MusicServiceImpl.getIMusicService() }
}
