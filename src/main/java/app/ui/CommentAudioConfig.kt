package app.ui

import com.ss.android.ugc.aweme.comment.experiment.CommentAudioRecorderConfig
import kotlin.jvm.internal.AFwS202S0000000_24

object CommentAudioConfig {

    @JvmStatic
    fun getConfig(): CommentAudioRecorderConfig {
        return configLazy.value as CommentAudioRecorderConfig
    }

    @JvmField
    val defaultConfig = CommentAudioRecorderConfig(44100, 64000, 2, 33f, 0.2f)

    @JvmField
    val configLazy = LazyFactory.createLazy(
        AFwS202S0000000_24.`get$arr$`(388)
    )
}
