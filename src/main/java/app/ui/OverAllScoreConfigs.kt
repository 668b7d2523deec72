/*
 * Holds a score config built from 6.9 and 8.7 and exposes that same object lazily as the active
 * config.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.feature.expriment.OverAllScoreConfig

object OverAllScoreConfigs {
    val DEFAULT_OVER_ALL_SCORE_CONFIG = OverAllScoreConfig(6.9f, 8.7f)

    val OVER_ALL_SCORE_CONFIG: OverAllScoreConfig by lazy {
        DEFAULT_OVER_ALL_SCORE_CONFIG
    }

}
