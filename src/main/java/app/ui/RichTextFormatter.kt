/*
 * Turns lightweight markup in a string into a SpannableString, handling **bold** runs and
 * [text](url) links. The markers and link URLs stay in the text but get zero-size spans, so they
 * take no room. The visible content ranges are recorded and handed to the optional providers,
 * whose returned spans are set over those ranges. One RichTextState in the companion is reused by
 * every call, so each call clears the ranges left by the previous one before matching.
 */
package app.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.bytedance.mt.protector.impl.PatternProtector
import java.util.regex.Pattern

class RichTextFormatter {
    companion object {
        /**
         * The map is public and mutable. A key with no entry is skipped by the ?.let checks below,
         * so removing BOLD or LINK turns that pass off.
         */
        val patterns = mutableMapOf(
            // 粗体模式
            PatternKey.BOLD to PatternProtector.compile("\\*\\*(.*?)\\*\\*"),
            // 链接模式
            PatternKey.LINK to PatternProtector.compile("\\[(.*?)\\]\\((.*?)\\)")
        )

        // 状态复用缓存
        var cachedState: RichTextState? = null
        
        // 处理标记
        fun applyMarkup(text: CharSequence?, boldSpanProvider: ((BoldRange) -> List<Any>)? = null, linkSpanProvider: ((LinkSpanPart) -> List<Any>)? = null): SpannableString? {
            // 状态复用，避免重复创建
            val state = cachedState ?: RichTextState().also { cachedState = it }
            
            // 重置状态
            state.boldRanges.clear()
            // The state object survives between calls. Without clearing, ranges found in earlier
            // text would be styled again on the new text.
            state.linkRanges.clear()
            state.text = SpannableString("")
            
            // Each call builds a fresh SpannableString, so spans from this call never land on a
            // string returned by an earlier call.
            state.text = SpannableString(text)
            
            // 处理粗体
            try {
                // For "a **b** c" the match covers 2..7 and group 1 covers 4..5. Anything thrown
                // while matching ends this pass, but ranges already recorded are kept and still
                // styled.
                patterns[PatternKey.BOLD]?.let { pattern ->
                    state.text.let { spannableText ->
                        pattern.matcher(spannableText).let { matcher ->
                            while (matcher.find()) {
                                // 以零字号隐藏标记符号，越界时忽略
                                spannableText?.runCatching {
                                    // Covers 2..4, the opening pair. The pattern guarantees two
                                    // characters before group 1, so the start is never negative.
                                    setSpan(
                                        AbsoluteSizeSpan(0),
                                        matcher.start(1) - 2,
                                        matcher.start(1),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }?.onFailure { 
                                    // 安全忽略范围越界错误
                                }
                                
                                // Covers 5..7, the closing pair, which the pattern guarantees
                                // follows group 1.
                                spannableText?.runCatching {
                                    setSpan(
                                        AbsoluteSizeSpan(0),
                                        matcher.end(1),
                                        matcher.end(1) + 2,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }?.onFailure {
                                    // 安全忽略范围越界错误
                                }
                                
                                // Records only the inner content, 4..5 with text "b", so providers
                                // style the visible text and not the hidden markers.
                                state.boldRanges.add(
                                    BoldRange(
                                        start = matcher.start(1),
                                        end = matcher.end(1),
                                        content = matcher.group(1) ?: ""
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // 忽略错误，不影响流程
            }
            
            // 处理链接
            try {
                // Matches the same text after the bold pass, so a link written inside bold markers
                // gets both sets of spans. For "[x](u)", group 1 is 1..2 and group 2 is 4..5.
                patterns[PatternKey.LINK]?.let { pattern ->
                    state.text.let { spannableText ->
                        pattern.matcher(spannableText).let { matcher ->
                            while (matcher.find()) {
                                // 以零字号隐藏标记符号和链接地址，越界时忽略
                                spannableText?.runCatching {
                                    // Covers the opening bracket at 0..1.
                                    setSpan(
                                        AbsoluteSizeSpan(0),
                                        matcher.start(1) - 1,
                                        matcher.start(1),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }?.onFailure {
                                    // 安全忽略范围越界错误
                                }
                                
                                // Covers the closing bracket at 2..3.
                                spannableText?.runCatching {
                                    setSpan(
                                        AbsoluteSizeSpan(0),
                                        matcher.end(1),
                                        matcher.end(1) + 1,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }?.onFailure {
                                    // 安全忽略范围越界错误
                                }
                                
                                spannableText?.runCatching {
                                    // Widens group 2 by one on each side to 3..6, so "(u)" and
                                    // both parentheses vanish and only x stays visible.
                                    setSpan(
                                        AbsoluteSizeSpan(0),
                                        matcher.start(2) - 1,
                                        matcher.end(2) + 1,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }?.onFailure {
                                    // 安全忽略范围越界错误
                                }
                                
                                // The range covers only the link text 1..2. The url travels in the
                                // record for the provider and is never shown.
                                state.linkRanges.add(
                                    LinkSpanPart(
                                        start = matcher.start(1),
                                        end = matcher.end(1),
                                        text = matcher.group(1) ?: "",
                                        url = matcher.group(2) ?: ""
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // 忽略错误，不影响流程
            }
            
            // 应用粗体样式
            state.boldRanges.forEach { boldRange ->
                boldSpanProvider?.invoke(boldRange)?.forEach { span ->
                    state.text.runCatching {
                        // Every span the provider returns is set over the content range. A null
                        // provider or null list skips styling, and a failing setSpan drops only
                        // that one span.
                        setSpan(
                            span,
                            boldRange.start,
                            boldRange.end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.onFailure {
                        // 安全忽略范围越界错误
                    }
                }
            }
            
            // 应用链接样式
            state.linkRanges.forEach { linkRange ->
                linkSpanProvider?.invoke(linkRange)?.forEach { span ->
                    state.text.runCatching {
                        // Links are styled the same way over the text range. The provider receives
                        // url in the LinkSpanPart.
                        setSpan(
                            span,
                            linkRange.start,
                            linkRange.end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.onFailure {
                        // 安全忽略范围越界错误
                    }
                }
            }
            
            // This text stays referenced by cachedState until the next call replaces it.
            return state.text
        }
    }
}
