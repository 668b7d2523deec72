/*
 * Runs once the images are uploaded, invoked with the uri. It turns the description into request
 * text by replacing each selected mention with a placeholder key, recording that key in
 * MentionPlaceholderStore.powerTextCache. It then builds two request bodies that differ only in
 * show. The show = false body is stored in the helper and persisted through updateRequest before
 * any request starts. Both bodies are then sent through RequestHolder, each with its own
 * callbacks.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.ss.android.ugc.aweme.lexical.platform.span.MentionSpan
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import java.util.LinkedHashMap

class DescParamRequestTask(
    val startTime: Long,
    val helper: AiRewriteRequestHelper,
    val text: CharSequence?,
    val title: String?,
    val promptType: Int,
    val imagePaths: List<String>,
    val onFirstSuccess: (RecommendDescResponse) -> Unit,
    val onFirstFailure: (AiTipResult) -> Unit,
    val onSuccess: (RecommendDescResponse) -> Unit,
    val onSecondFailure: (AiTipResult) -> Unit
) : Function1<String, Unit> {
    /**
     * Always true, so the show = true request is sent on every call alongside the show = false
     * one.
     */
    val hasFallback: Boolean = true

    override fun invoke(uri: String) {
        val txT = "DescRequestHelperV2"
        var desc: String = ""
        // Time elapsed since startTime before the uri arrived. It is also subtracted from the
        // request timeout below.
        val requestTime = System.currentTimeMillis() - startTime
        val descParam: CharSequence? = text
        val isEmpty = descParam.isNullOrEmpty()

        desc = if (!isEmpty) {
            if (descParam !is Spanned) {
                AIRewriteLogger.log(txT, "getDescParam: plain text, no spans")
                descParam.toString()
            } else {
                // The cache is emptied on each call, so it holds only this description's
                // placeholders.
                val map = MentionPlaceholderStore.powerTextCache
                (map as LinkedHashMap<*, *>).clear()
                val spannable = SpannableStringBuilder(descParam)
                val spanned = descParam
                var index = 0
                var shift = 0
                val allSpans = spanned.getSpans(0, spanned.length, MentionSpan::class.java)
                val filteredSpans = allSpans?.let {
                    val spanList = arrayListOf<MentionSpan>()
                    for (span: MentionSpan in it) {
                        // Only mentions with mType 0 or 5 are replaced. Other spans stay as plain
                        // text.
                        if (span.mType == 0 || span.mType == 5) {
                            spanList.add(span)
                        }
                    }
                    // Sorting by start keeps the running shift correct, since shift only applies
                    // to later positions.
                    spanList.sortedWith(compareBy<MentionSpan> { span -> spanned.getSpanStart(span) })
                } ?: emptyList()

                for (span: MentionSpan in filteredSpans) {
                    val target: MentionSpan = span

                    val end = spanned.getSpanEnd(target)
                    // Span positions come from the unchanged original, so shift adds the length
                    // change of earlier replacements. For example, in "hi @Bob and @Al" the
                    // 8-character "@KK~m-0^" replaces 3..7 and shift becomes 4. @Al at 12..15 is
                    // then replaced at 16..19, making shift 9.
                    if (end >= 0 && end + shift <= spannable.length) {
                        val start = spanned.getSpanStart(target)
                        // Spans with a negative or empty range are skipped.
                        if (start >= 0 && start < end) {
                            val mentionName = spannable.subSequence(start + shift, end + shift).toString()
                            val suffixKey = "@KK~m-$index^"

                            spannable.replace(start + shift, end + shift, suffixKey)
                            shift += suffixKey.length - (end - start)
                            val mentionData = MentionKeyData(
                                target.mType,
                                target.subType,
                                TextExtraStruct().apply {
                                    type = target.mType
                                    userId = target.mId
                                    secUid = target.mStruct?.secUid
                                    atUserType = target.mStruct?.atUserType
                                    awemeId = target.awemeId
                                },
                                mentionName
                            )
                            MentionPlaceholderStore.powerTextCache[suffixKey] = mentionData
                            AIRewriteLogger.log(txT, "getDescParam: insert suffix at end=$end, key=$suffixKey data:$mentionData")
                        }
                    }
                    // index advances for every filtered span, skipped ones included, so keys can
                    // have gaps.
                    index++
                }

                AIRewriteLogger.log(txT, "getDescParam: result=$spannable")
                spannable.toString()
            }
        } else {
            ""
        }

        val titleParam = title ?: ""
        // images holds the helper's text capped at 400 characters and is sent as texts.
        val images = helper.collectTexts()
        // For example, promptType 2 gives {"prompt_type":2}.
        val experimentParam = "{\"prompt_type\":${promptType}}"

        val firstRequest = RecommendDescRequestBody(
            uri = uri,
            description = desc,
            texts = images,
            experimentParams = experimentParam,
            title = titleParam,
            show = true,
        )
        val request = RecommendDescRequestBody(
            uri = firstRequest.uri,
            description = firstRequest.description,
            texts = firstRequest.texts,
            experimentParams = firstRequest.experimentParams,
            title = firstRequest.title,
            show = false
        )

        helper.imagePaths = imagePaths
        helper.text = text
        helper.requestBody = request
        helper.updateRequest()
        // The 30-second budget includes the wait for the uri: 12000 ms spent there leaves 18000 ms
        // for each request.
        var timeout = 30000L - requestTime
        if (hasFallback) {
            val firstDisposable = RequestHolder().generatePowerText(
                helper.model,
                firstRequest,
                timeout,
                requestTime,
                promptType,
                onFirstSuccess,
                onFirstFailure
            )
            helper.disposables.add(firstDisposable)
        }

        val disposable = RequestHolder().generatePowerText(
            helper.model,
            request,
            timeout,
            requestTime,
            promptType,
            onSuccess,
            onSecondFailure
        )
        helper.disposables.add(disposable)
    }
}
