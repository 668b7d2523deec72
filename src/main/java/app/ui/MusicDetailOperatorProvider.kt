/*
 * Supplies the detail operator and owns the cache it reads from.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicDetail

class MusicDetailOperatorProvider : OperatorHolder4 {
    companion object {
        /**
         * Built with size 100, this is the cache that Dsp2ttMusicDetailOperator attaches to its
         * cacheable request.
         */
        val detailFlow: DeferredValue2<TimedLruCache<MusicDetail>> = LazyFactory2.createLazy { TimedLruCache<MusicDetail>(100) }
    }

    /**
     * Every call returns a new operator, and release does nothing.
     */
    override fun getOperator(): Operator2 = Dsp2ttMusicDetailOperator()

    override fun release() {}
}
