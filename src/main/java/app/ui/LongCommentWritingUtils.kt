package app.ui

import com.ss.android.ugc.aweme.comment.experiment.LongCommentWritingConfig
import kotlin.jvm.internal.AFwS202S0000000_24

object LongCommentWritingUtils {

    @JvmField
    val DEFAULT_CONFIG = LongCommentWritingConfig(
        0,
        0,
        10000L,
        0,
        0,
        5,
        1L,
        10L,
        0,
        0,
    )

    @JvmField
    val config = LazyFactory.create(AFwS202S0000000_24.`get$arr$`(394))

    fun getConfig(): LongCommentWritingConfig = config.value as LongCommentWritingConfig

    fun isCharLimitHintEnabled() = getConfig().hasCharLimitHint == 1
    fun isExpandButtonPosEnabled() = getConfig().expandButtonPosOpt == 1
    fun isEmptySpaceBetweenParagraphEnabled() = getConfig().needEmptySpaceBetweenParagraph == 1
    fun removeAvatar() = getConfig().removeAvatar == 1
}
