package app.ui

import com.ss.android.ugc.aweme.social.experiment.FollowingListFreqParams

/**
 * Configuration for the following list feature.
 */
object FollowingListConfig2 {
    // Frequency control params
    val freqParams = FollowingListFreqParams(2, 7, 30, null)

    // Each value is lazily initialized
    val titleText = LazyFactory2.create<String> { singleton.titleText() }
    /**
     * Each lambda calls singleton only when its value is first read, not when this object loads.
     */
    val subtitleText = LazyFactory2.create<String> { singleton.subtitleText() }
    val emptyHint = LazyFactory2.create<String> { singleton.emptyHint() }
    val footerText = LazyFactory2.create<String> { singleton.footerText() }
}
