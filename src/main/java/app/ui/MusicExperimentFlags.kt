package app.ui

import kotlin.jvm.internal.AFwS191S0000000_15

/**
 * Music selection experiment flags.
 */
class MusicExperimentFlags {

    companion object {
        @JvmField
        val singleSongFlag = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(485))

        @JvmField
        val propFlag = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(486))

        @JvmField
        val mainFlag = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(484))
    }
}
