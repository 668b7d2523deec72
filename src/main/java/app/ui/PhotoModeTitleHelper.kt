/*
 * Builds the caption of photo-mode posts and picks its title style. resolveTitleScale takes the
 * photo title, translated when asked, and marks and styles it with spans. It stores a
 * width-truncated copy, prepends the title to the description with a newline and shifts the post's
 * text extras by the added length. It then measures the result with countTitleLines and picks
 * CASE_C or CASE_DEFAULT. The result is cached in titleCache under the key from buildCacheKey, and
 * a cached key returns at once without splicing again.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.ss.android.ugc.aweme.base.ui.bottom.banner.FeedBottomBannerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.foldedHashTagDesc
import com.ss.android.ugc.aweme.feed.model.foldedTextExtra
import com.ss.android.ugc.aweme.feed.model.setFoldedHashTagDesc
import com.ss.android.ugc.aweme.feed.model.setFoldedTextExtra
import com.ss.android.ugc.aweme.feed.model.setPhotoModeTitleLine
import com.ss.android.ugc.aweme.model.PhotoModeConfig
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM
import com.ss.android.ugc.tiktok.lite.R

/**
 * 图集标题样式 UI 辅助类。
 */
object PhotoModeTitleHelper {

    /**
     * Entries are added only by resolveTitleScale and none are removed here, so a post keeps its
     * first result for a given key.
     */
    val titleCache = mutableMapOf<String, ImageScaleInfo>()
    val titleSizeLazy = lazy { (FeedBottomBannerView.LLJJ.first as Number).toInt() }

    init {
        (FeedBottomBannerView.LLJJ.first as Number).toInt()
    }

    /**
     * All four lazies here yield the same FeedBottomBannerView.LLJJ.second.
     */
    val titleStyleLazy = lazy { FeedBottomBannerView.LLJJ.second }
    val titleGravityLazy = lazy { FeedBottomBannerView.LLJJ.second }
    val titleMarginLazy = lazy { FeedBottomBannerView.LLJJ.second }
    val titleTextLazy = lazy { FeedBottomBannerView.LLJJ.second }

    /**
     * 计算标题行数
     */
    fun countTitleLines(context: Context, title: CharSequence): Int {
        // 仅读取，结果不使用
        ConstraintSizeVM.LL
        // The available width is the screen width minus the bottom spacing in px and 100dp. The
        // built layout's lineCount is the result.
        val bottomSpace = FeedSpacingHelper.getBottomSpacePx()
        val rightSpace = DpSizeHelper.toPx(DimenConverter.dp(100))
        val screenWidth = ViewVisibility4.getScreenWidth(context) - bottomSpace - rightSpace
        val result =  TextLayoutBuilder().apply {
            width = screenWidth
            text = title
            textColor =  JsonUtils7.resolveAttr(R.attr.a0r, context)
            maxLines = 41
        }.build()

        return result.lineCount
    }

    /**
     * 为图集作品拼接标题与描述，并按行数得出标题样式结果（按作品缓存）。
     */
    fun resolveTitleScale(context: Context?, aweme: Aweme?, title: DescriptionData2?, titleData: PhotoTitleData?): ImageScaleInfo {
        // These early returns are not cached. The cast throws if the setting value is not a
        // Boolean.
        if (context == null || aweme == null || !(PhotoTitleStyleSetting.enabled.value as Boolean)) {
            return ImageScaleInfo.CASE_DEFAULT
        }

        val cacheKey = buildCacheKey(aweme, title, titleData)
        if (titleCache.contains(cacheKey)) {
            return titleCache[cacheKey] ?: ImageScaleInfo.CASE_DEFAULT
        }

        // The do-while(false) with a labeled break lets any bail-out skip the splicing but still
        // reach the line count and caching below.
        process@ do {
            if (PhotoCheck.isPhotoMode(aweme)) {
                // 1. 检查翻译语言
                val useTitleTranslation = titleData?.useTitleTranslation == true
                val translatedTitle = if (useTitleTranslation) { titleData?.photoTitleTranslation } else { null}
                val originMode = aweme.photoModeImageInfo
                // The translated title is used only when useTitleTranslation is true and the
                // translation is non-null, otherwise the original photo title. A missing or empty
                // title skips the splicing.
                val titleText = translatedTitle ?: originMode?.title ?: break@process
                if (titleText.isEmpty()) break@process

                // With translation enabled, desc is the client text when the title has a
                // translation, else aweme.desc, and "" if still null. Without translation it is
                // the folded hashtag description.
                val desc: CharSequence? = if (PhotoModeTranslationHolder.isEnabled()) {
                    (if (title != null && title.hasTranslation) { title.clientText ?: aweme.desc } else { aweme.desc }) ?: ""
                } else {
                    aweme.foldedHashTagDesc
                }
                // 描述里已带标题标记时不再重复拼接
                if (desc is Spanned && desc.getSpanStart(PhotoTitleMarkerSpan) >= 0) break@process

                // 3. 构造带样式的标题
                val spannableTitle = SpannableString(titleText)

                // 3.1 Span: 标题标记
                try {
                    // Each setSpan is guarded on its own so one failing span does not stop the
                    // rest.
                    spannableTitle.setSpan(
                        PhotoTitleMarkerSpan,
                        0,
                        spannableTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                } catch (e: Throwable) {
                }

                // 3.2 Span: 字号、字体、颜色(bc)
                if (SettingHelper.enableTitleStyle()) {
                    val settings = try {
                        PhotoModeConfigSetting.config.value as PhotoModeConfig
                    } catch (e: Throwable) {
                        null
                    }

                    // The size falls back to 20 when the config is missing or not a
                    // PhotoModeConfig. The true flag makes the span size count in dp.
                    val titleSize = settings?.titleSize ?: 20
                    // This local shadows the parameter, so the color below is resolved against the
                    // app context.
                    val context = AppContextHolder20.appContext()
                    val titleSizeSpan = AbsoluteSizeSpan(titleSize, true)
                    try {
                        spannableTitle.setSpan(
                            titleSizeSpan,
                            0,
                            spannableTitle.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    } catch (e: Throwable) {
                    }

                    val fontSpan = FontAttrSpan(23, true)
                    try {
                        spannableTitle.setSpan(
                            fontSpan,
                            0,
                            spannableTitle.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    } catch (e: Throwable) {
                    }
                    val fontColorSpan = ForegroundColorSpan(ColorResolver2.resolveColor(context, R.color.bc))
                    try {
                        spannableTitle.setSpan(
                            fontColorSpan,
                            0,
                            spannableTitle.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    } catch (e: Throwable) {
                    }
                }
                // Truncation only happens when a description follows the title.
                val displayTitle = if (desc.isNullOrEmpty()) {
                    spannableTitle
                } else {
                    try {
                        val startPadding = DpSizeHelper.toPx(DimenConverter.dp(15))
                        val endPadding = DpSizeHelper.toPx(DimenConverter.dp(100))
                        val screenWidth = FeedSingleton
                            .getScreenWidth(context)
                        val contentWidth = screenWidth - startPadding - endPadding
                        val paint = TextLayoutBuilder().apply {
                            width = contentWidth
                            text = spannableTitle
                            textColor =  JsonUtils7.resolveAttr(R.attr.a0r, context)
                            maxLines = 23
                        }.build().paint
                        // This holds the character count, not a pixel width. breakText returns how
                        // many leading characters fit in contentWidth.
                        val textWidth = spannableTitle.length
                        val offset = paint.breakText(
                            spannableTitle,
                            0,
                            textWidth,
                            true,
                            contentWidth.toFloat(),
                            null,
                        )
                        // A title that fits whole is returned as a plain string, without its
                        // spans.
                        if (offset >= textWidth) {
                            spannableTitle.subSequence(0, spannableTitle.length).toString()
                        } else {
                            // 在截断点之后的第一个空格处断开，余下部分用省略号收尾
                            val sb = StringBuffer()
                            // Example: "hello world foo" with offset 7 searches from 8 and finds
                            // the space at 11. It keeps "hello world " and ellipsizes "foo" to the
                            // width. With no later space, the first offset characters are kept and
                            // the rest is ellipsized.
                            val idx = spannableTitle.indexOf(' ', offset + 1)
                            if (idx == -1) {
                                sb.append(spannableTitle.subSequence(0, offset).toString())
                            } else {
                                sb.append(spannableTitle.subSequence(0, idx + 1).toString())
                            }

                            val ellipsized = TextUtils.ellipsize(spannableTitle.subSequence(if (idx == -1) offset else idx + 1, spannableTitle.length).toString(),
                                paint, contentWidth.toFloat(), TextUtils.TruncateAt.END)
                            sb.append(ellipsized)
                            sb
                        }
                    } catch (e: Exception) {
                        e.message
                        // Any layout failure falls back to the full styled title.
                        spannableTitle
                    }
                }

                // The truncated title is stored as plain text, without spans.
                aweme.photoModeImageInfo?.truncatedTitle = displayTitle.toString()

                // 4. 拼接最终的 desc
                var titleAdditionalLength = spannableTitle.length

                // The styled title becomes the folded description, with desc appended after a
                // newline when desc is present.
                if (desc.isNullOrEmpty()) {
                    aweme.setFoldedHashTagDesc(spannableTitle)
                } else {
                    // desc 非空时在标题与描述之间插入换行
                    aweme.setFoldedHashTagDesc(TextUtils.concat(spannableTitle, "\n", desc))
                    titleAdditionalLength += 1 // 多加了一个换行符的长度
                }

                aweme.setPhotoModeTitleLine(spannableTitle)
                // Extras come from textExtra when translation is enabled, otherwise from the
                // folded extras.
                val extras = if (PhotoModeTranslationHolder.isEnabled()) aweme.textExtra else aweme.foldedTextExtra
                if (!extras.isNullOrEmpty()) {
                    // 与 aweme.textExtra 是同一列表时先克隆，避免改动原列表
                    val newExtraList = if (extras === aweme.textExtra) {
                        ArrayList(extras.map { it.clone() })
                    } else {
                        extras
                    }

                    // Every extra is shifted by the prefix length so it still covers the same
                    // characters. A 4-character title plus newline moves an extra at 0..5 to
                    // 5..10. A list other than textExtra is shifted in place.
                    for (extra in newExtraList) {
                        extra.start += titleAdditionalLength
                        extra.end += titleAdditionalLength
                    }
                    aweme.setFoldedTextExtra(newExtraList)
                }
            }
        } while (false)

        // This runs on every uncached call, including after a skipped splice, and uses the current
        // folded description.
        val lineCount = countTitleLines(context, aweme.foldedHashTagDesc.cleanText())
        // CASE_C needs both at least TitleMaxLine lines and a non-empty aweme.desc.
        val lines = lineCount >= TitleMaxLine && isNotEmpty(aweme.desc)
        val cachedValue = if (lines) ImageScaleInfo.CASE_C else ImageScaleInfo.CASE_DEFAULT
        titleCache[buildCacheKey(aweme, title, titleData)] = cachedValue
        return cachedValue
    }

    /**
     * When either translation flag is set, the key is the post id plus the value of
     * TranslationServiceProxy.showTitleTranslation(). Translated and original views are therefore
     * cached apart.
     */
    fun buildCacheKey(aweme: Aweme, title: DescriptionData2?, titleData: PhotoTitleData?):String {
        if (title?.hasTranslation == true || titleData?.useTitleTranslation == true) {
            return aweme.aid + TranslationServiceProxy.showTitleTranslation()
        } else {
            return aweme.aid
        }
    }
}
