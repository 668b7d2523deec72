package app.ui

import com.ss.android.ugc.aweme.comment.experiment.ReplyCommentUIOptConfig
import kotlin.jvm.internal.AFwS200S0000000_22

object ReplyCommentUiConfigHolder {
    val replyUiConfig: ReplyCommentUIOptConfig = ReplyCommentUIOptConfig(0, 0, 0, 0)
    val lazyUiConfig: ReplyCommentUIOptConfig by LazyFactory2.of(AFwS200S0000000_22.`get$arr$`(617))
}
