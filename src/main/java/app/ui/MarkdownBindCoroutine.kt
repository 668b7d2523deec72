/*
 * Converts markdown answer text into styled text on the ApmThreadPool dispatcher, then shows it in
 * a typewriter text view. The bottom padding depends on whether the input is compact. If
 * conversion throws, the raw text is shown instead.
 */
package app.ui

import android.text.Spanned

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility

import kotlinx.coroutines.withContext

suspend fun TypewriterTextView.bindMarkdownText(
    bean: TakoMarkdownInput,
    card: TakoAnswerCard,
    answerCardAbility: TakoCardAbility?
) {
    var spannable: Spanned? = null
    try {
        spannable = withContext(ApmThreadPool.getDispatcher()) {
            markdownToSpanned(
                text = bean.text,
                titleStyleCfg = card.titleStyle,
                bodyStyleCfg = card.bodyStyle,
                placeholderMap = mapOf("rank" to bean.rank),
                isCard50OrKnown = answerCardAbility?.message?.isCard50OrKnown == true
            )
        }
    } catch (e: Exception) {
        // A conversion failure changes no padding and shows the unstyled source text.
        this.text = bean.text
        return
    }
    var sequence: CharSequence? = null
    try {
        // A null result, or a failure while padding or wrapping, leaves sequence null.
        spannable?.let {
            this.setPadding(
                0,
                0,
                0,
                when (bean.compact) {
                    // 紧凑型
                    true -> 5.toDp().toDimen()
                    // 普通型
                    else -> 4.toDp().toDimen()
                }
            )
            sequence = SpannableText(it)
        }
    } catch (e: Exception) {
    }
    // 没有富文本时兜底纯文本
    this.text = sequence ?: bean.text
}
