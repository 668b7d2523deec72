/*
 * A ConstraintLayout row that binds promotion data to three child views: an icon, a message text
 * and an optional button. The constructor inflates the layout and wires the button to the
 * onButtonClick callback. bindPromotion then picks the icon URL by theme, turns **marked** runs in
 * the text into colored spans, and shows or hides the button. It also stores redirectUri,
 * messageBarId and industryCodeGetter for callers to read later.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ErrorReporter19
import app.ImageRequest
import app.ScreenUtils10
import app.TextBinder2
import app.ThemeAttrResolver2
import app.ThemeUtils
import app.ViewUtils2
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PromotionFormat
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.Regex

/**
 * 可复用的推广格式组件：
 * - 左侧：支持亮/暗 icon 切换的 SmartImageView
 * - 中间：支持 **高亮** 语法的文本（使用 SpannableString 渲染）
 * - 右侧：可选按钮
 */
class PromotionFormatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val iconView: SmartImageView
    val textView: TuxTextView
    val buttonView: TuxTextView

    /**
     * Every bindPromotion call sets this from the promotion, even when the button is hidden. It is
     * null when the promotion is null.
     */
    var redirectUri: String? = null
    var onButtonClick: (() -> Unit)? = null

    var onIconClick: (() -> Unit)? = null

    /** 保存 message_bar_id。 */
    var messageBarId: String? = null
    /** 调用方提供的 industryCode getter。 */
    var industryCodeGetter: (() -> String?)? = null

    init {
        // Inflation must come before the findViewById calls below, because the child views exist
        // only once the layout is attached to this view.
        ViewUtils2.inflate(ViewUtils2.layoutInflaterOf(context), R.layout.ao_, this, true)
        iconView = findViewById(R.id.rm3)
        textView = findViewById(R.id.rlq)
        buttonView = findViewById(R.id.rl1)

        // Button 点击回调
        ViewUtils2.setClickListener({
            // The callback is read at click time, so assigning onButtonClick after construction
            // still takes effect.
            onButtonClick?.invoke()
        }, buttonView)
    }

    /**
     * 绑定推广数据：
     * - 暗色主题下优先使用 dark icon，为空时回退到 icon_uri；
     * - 渲染文本，并根据按钮文案显示或隐藏按钮。
     */
    fun bindPromotion(
        promotion: PromotionFormat?,
        text: String,
        messageBarId: String?,
        industryCodeGetter: (() -> String?)?,
    ) {
        // 根据当前样式是否暗色主题，优先选择 icon_uri_dark
        val isDark = ThemeUtils.isDarkMode(context)
        // run gives a local scope, so the null-promotion case can return@run and still go on to
        // bind the text and the button.
        run {
            if (promotion == null) {
                TextBinder2.hide(iconView)
                return@run
            }

            // Example: in dark mode with iconUriDark empty and iconUri set, iconUri is used. When
            // the chosen URL is null or empty, the icon is hidden below.
            val url: String? = if (isDark) {
                // 暗色主题下优先尝试 dark icon，若为空则回退到浅色 icon_uri
                promotion.iconUriDark.takeIf { !it.isNullOrEmpty() } ?: promotion.iconUri
            } else {
                // 浅色主题使用 icon_uri
                promotion.iconUri
            }

            if (!url.isNullOrEmpty()) {
                ScreenUtils10.setVisibility(0, iconView)
                val request = ImageRequest.load(url)
                request.target = iconView
                ViewUtils2.display(request)
            } else {
                TextBinder2.hide(iconView)
            }
        }

        // 文本：去掉 **...** 标记并为其中内容着色，转换为 SpannableString 渲染
        if (text.isNotEmpty()) {
            ScreenUtils10.setVisibility(0, textView)
            try {
                // Matches a ** pair around at least one non-asterisk character. For example, "Save
                // **20%** now" matches indices 5..11 with group "20%".
                val boldRegex = Regex("\\*\\*([^*]+)\\*\\*")
                val boldMatches = boldRegex.findAll(text)
                val matches = boldMatches.toList()
                if (matches.isNotEmpty()) {
                    val cleanedText = StringBuilder(text)
                    val spans = mutableListOf<Triple<Int, Int, ForegroundColorSpan>>()
                    // 使用主题色属性 a10 作为高亮文字颜色
                    val boldColor: Int? = ThemeAttrResolver2.resolveColor(R.attr.a10, context)
                    if (boldColor != null) {
                        var removedLength = 0
                        for (match in matches) {
                            // Each earlier replacement shortened the builder by 4 marker
                            // characters, so the original match offsets shift left by
                            // removedLength. For example, in "a **b** c **d**" the second match at
                            // 10..14 becomes 6..11 once the first match has been replaced.
                            val start = match.range.first - removedLength
                            val end = (match.range.last + 1) - removedLength
                            val boldContent = match.groupValues[1]

                            cleanedText.replace(start, end, boldContent)

                            val contentStart = start
                            // The span covers only the inner content in the cleaned text. For
                            // "Save **20%** now" it runs from 5 to 8 over "Save 20% now".
                            val contentEnd = start + boldContent.length
                            spans.add(Triple(contentStart, contentEnd, ForegroundColorSpan(boldColor)))

                            removedLength += 4
                        }

                        // Spans are applied only after all replacements, so their offsets refer to
                        // the final string.
                        val spannableString = SpannableString(cleanedText.toString())
                        for (span in spans) {
                            try {
                                spannableString.setSpan(
                                    span.third,
                                    span.first,
                                    span.second,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            } catch (_: Throwable) {
                                // 单个 span 设置失败不影响整体文本
                            }
                        }
                        textView.text = spannableString
                        // 允许文本内嵌点击区域
                        textView.movementMethod = LinkMovementMethod.getInstance()
                    }
                } else {
                    // With no marked run, the text is set as plain text.
                    textView.text = text
                }
            } catch (e: Exception) {
                // Any exception in the highlighting path is reported, and the raw text is shown
                // instead with its ** markers kept.
                ErrorReporter19.report(e)
                textView.text = text
            }
        } else {
            TextBinder2.hide(textView)
        }

        // 按钮：有文案则显示为按钮，并记录 message_bar_id / industryCode getter
        val buttonLabel = promotion?.buttonText?.takeIf { it.isNotEmpty() }
        if (buttonLabel != null) {
            ScreenUtils10.setVisibility(0, buttonView)
            buttonView.text = buttonLabel
            redirectUri = promotion?.redirectUri
        } else {
            TextBinder2.hide(buttonView)
            redirectUri = promotion?.redirectUri
        }
        // Both values are overwritten on every bind, including with null.
        this.messageBarId = messageBarId
        this.industryCodeGetter = industryCodeGetter
    }
}
