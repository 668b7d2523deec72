/*
 * Exposes one lazily created ExposedCommentConfig, always the fixed default instance.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.experiment.ExposedCommentConfig

object ExposedCommentConfigHolder {
    private val DEFAULT_CONFIG = ExposedCommentConfig(10, 7, 3, 10, 0)
    
    private val configLazy = lazy { DEFAULT_CONFIG }
    val config: ExposedCommentConfig by configLazy
}
