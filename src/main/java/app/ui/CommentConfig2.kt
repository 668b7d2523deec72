package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object CommentConfig2 {
    @JvmField
    val commentConfigValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1210))

    @JvmStatic
    fun isCommentEnabled(): Boolean {
        return (commentConfigValue.value as Number).toInt() == 1
    }
}
