/*
 * Provides the search-word anchor. It reads the post's first "comment_top" suggestion and shows
 * its hint, first word and optional promotion. A tap opens search pre-filled with that word and
 * always reports the click.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.search.WordStruct
import com.ss.android.ugc.aweme.fullpagev3.assem.FullPageParam
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import java.util.ArrayList
import java.util.Locale

class CommentSearchAnchorMaker(val context: Context) : AnchorBaseDelegate() {
    // 词类型是否属于热门类
    var isHotWord: Boolean = false

    /**
     * Example: hint "Search", word "cats" and promotion "Ad" give "Search cats (Ad)". A promotion
     * alone gives "(Ad)" once trimmed. Returns "" when there is no aweme or no matching
     * suggestion.
     */
    override fun getDisplayText(): String {
        val awm = getAweme() ?: return ""

        val suggestWordList = awm.commentSuggestWordList
        val suggestWords = suggestWordList?.suggestWords

        // Null entries in the suggestion list are skipped by the safe call.
        val targetSuggest = suggestWords?.firstOrNull { it?.scene == "comment_top" }

        val targetWord = targetSuggest?.words?.let { words ->
            if (targetSuggest != null) ListUtils17.first(words) else null
        }

        val hintText = targetSuggest?.hintText ?: ""
        val wordText = targetWord?.word ?: ""

        var promotionText: String? = null
        try {
            // The promotion is read by reflection. Any failure leaves promotionText null, and the
            // suffix is then left out.
            val promoteInfo = targetWord?.let {
                WordStruct::class.java.getMethod("getPromoteInfo").invoke(it)
            }

            promotionText = promoteInfo?.let {
                it.javaClass.getMethod("getPromotionText").invoke(it) as? String
            }
        } catch (ignored: Throwable) {}

        val wordType = try {
            targetWord?.wordsType
        } catch (ignored: Throwable) {
            null
        }

        // Recomputed on every call, case-insensitive. For example, "Trending_Now" sets it true,
        // and a missing type sets it false.
        isHotWord = wordType?.lowercase(Locale.ROOT)?.let { type ->
            type.contains("popular") || type.contains("rise") || type.contains("trending") || type.contains("hot")
        } ?: false

        val builder = StringBuilder()

        if (hintText.isNotEmpty()) {
            builder.append(hintText)
            if (wordText.isNotEmpty()) {
                builder.append(" ")
            }
        }

        if (wordText.isNotEmpty()) {
            builder.append(wordText)
        }

        if (!promotionText.isNullOrEmpty()) {
            builder.append(" (").append(promotionText).append(")")
        }

        return builder.toString().trim()
    }

    override fun onClick(view: View?, params: ParamsBuilder) {
        try {
            val currentAweme = getAweme()

            // The word is looked up again rather than cached, so it reflects the aweme at click
            // time. It is null when absent or unreadable.
            val topScenePromptText = currentAweme
                ?.commentSuggestWordList
                ?.suggestWords
                ?.firstOrNull { it?.scene == "comment_top" }
                ?.words
                ?.let { words ->
                    ListUtils17.first(words)?.let { word ->
                        try {
                            word.word
                        } catch (ignored: Throwable) {
                            null
                        }
                    }
                }

            val fullPageParam = FullPageParam(
                currentAweme,
                null as PostModeDetailParams?,
                ArrayList<Comment>(),
                false
            )

            // Navigation errors are swallowed. Any failure from this point on skips only the
            // navigation.
            PostModeNavigator.openSearch(
                context,
                fullPageParam,
                topScenePromptText
            )
        } catch (ignored: Throwable) {}

        // Outside the try, so the click is reported even when opening search failed.
        reportClick(params, true, true)
    }

    override fun cloneItem(): AnchorItem {
        // Only the context is passed on; the clone starts with isHotWord false.
        return CommentSearchAnchorMaker(context)
    }
}
