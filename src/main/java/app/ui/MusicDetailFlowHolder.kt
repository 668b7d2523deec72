/*
 * Holds a shared TimedLruCache of MusicDetail built with size 50 through LazyFactory2; the
 * operator path uses a separate cache.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicDetail

object MusicDetailFlowHolder {
    val cache: DeferredValue2<TimedLruCache<MusicDetail>> = LazyFactory2.createLazy { TimedLruCache<MusicDetail>(50) }
}
