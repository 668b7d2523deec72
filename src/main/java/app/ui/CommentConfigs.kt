package app.ui

import com.ss.android.ugc.aweme.comment.experiment.CommentButtonConfig
import kotlin.jvm.internal.AFwS186S0000000_11

object CommentConfigs {
    val commentButtonConfig = CommentButtonConfig(300L)     // 评论配置
    val commentButtonConfigLazy = LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(343))
}
