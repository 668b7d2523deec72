/*
 * Passes a CloudResult's click score to target.prefetchIfScoreAbove; a null result or a missing
 * score key skips the call.
 */
package app.ui

/**
 * 处理表示点击事件的 CloudResult。
 * byte_dt 类型取 "1" 作为点击分值；其他类型取 "click" 字段。
 */
class ClickEventHandler(val target: CommentSearchWordsView) : ResultCallback60 {
    override fun onEvent(result: CloudResult?) {
        when {
            result?.type == "byte_dt" -> result?.scores?.get("1")
            else -> result?.scores?.get("click")
        }?.let { target.prefetchIfScoreAbove(it) }
    }
}
