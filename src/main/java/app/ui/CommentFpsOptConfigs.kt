/*
 * Pairs a fixed fallback CommentFpsOptLowPhoneV1Config with one obtained through
 * LazyFactory2.createLazy from the config class.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.CommentFpsOptLowPhoneV1Config

object CommentFpsOptConfigs {
    val defaultConfig = CommentFpsOptLowPhoneV1Config(1.0f, 1.0f)
    val configLazy = LazyFactory2.createLazy { CommentFpsOptLowPhoneV1Config::class.java }
}
