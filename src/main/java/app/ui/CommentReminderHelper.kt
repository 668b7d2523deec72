/*
 * Decides whether a filtered-comment reminder may be shown or has expired, and builds its styled,
 * clickable text. Both checks first need FeatureGate not to be gated, AwemeFilter to accept the
 * Aweme and the filter flag to be on. For comment types 1 and 3 they then read the last
 * interaction timestamp kept in the Keva repo and test it against the window from
 * TimeUtils.getTimeInfo. buildReminderText joins a label and a suffix chosen by commentType and
 * attaches a FilteredCommentSpan, which calls isReminderExpired again when it is clicked.
 */
package app.ui

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.tiktok.lite.R

object CommentReminderHelper {
    val storage: Keva = Keva.getRepo("comment_safety_storage")
    /**
     * 判断作品与作者的最后一次互动时间戳是否不在时间窗口内
     * 未记录互动时间戳时按 0 处理
     */
    fun isOutsideInteractionWindow(
        awemeId: String?,
        authorId: String?,
    ): Boolean {
        // The key joins both ids, so a null id is written into it as the text null rather than
        // being rejected.
        val currentTs = storage.getLong("interacted_timestamp_${awemeId}_$authorId", 0L)
        val timeInfo = TimeUtils.getTimeInfo()
        // The bounds are inclusive: a timestamp equal to startTime or endTime counts as inside the
        // window.
        val outsideWindow = currentTs < timeInfo.startTime || currentTs > timeInfo.endTime
        return outsideWindow
    }

    /**
     * 检查是否可以显示提醒
     */
    fun canShowReminder(
        aweme: Aweme?,
        commentType: Int,
        isFilterCommentEnable: Boolean,
    ): Boolean {
        if (FeatureGate.isGated()) return false
        // A missing aweme or id becomes an empty string, so the validity test short-circuits and
        // AwemeFilter is never reached.
        val awemeId = aweme?.aid.orEmpty()
        val authorId = aweme?.getAuthorUid().orEmpty()
        val validAweme = awemeId.isNotEmpty() && authorId.isNotEmpty()
        val eligible = validAweme && AwemeFilter.isEligible(aweme) && (isFilterCommentEnable)
        if (!eligible) return false

        // Types 0 and 2 are shown without any timestamp check. Types 1 and 3 are shown only while
        // the last interaction lies inside the window, and every other type returns false.
        if (commentType == 0 || commentType == 2) {
            return true
        }
        if (commentType == 3 || commentType == 1) {
            if (!isOutsideInteractionWindow(awemeId, authorId)) {
                return true
            }
        }
        return false
    }


    /**
     * 检查提醒是否已过期（互动时间戳不在时间窗口内）
     */
    fun isReminderExpired(
        aweme: Aweme?,
        commentType: Int,
        isFilterCommentEnable: Boolean,
    ): Boolean {
        // Unlike canShowReminder, a gated feature, a null aweme or a failed filter yields false
        // here, meaning not expired. Only types 1 and 3 can expire, using the same window test
        // that canShowReminder uses.
        if (FeatureGate.isGated()) return false
        if (aweme == null) return false
        val validAweme = AwemeFilter.isEligible(aweme) && (isFilterCommentEnable)
        if (!validAweme) return false

        val expired = if (commentType == 1 || commentType == 3) {
            val awemeId = aweme.aid
            val authorId = aweme.getAuthorUid()
            isOutsideInteractionWindow(awemeId, authorId)
        } else false
        return expired
    }
    /**
     * 构建提醒文本
     */
    fun buildReminderText(
        activity: Activity,
        aweme: Aweme?,
        commentType: Int,
        count: Int,
        commentCount: Long,
        onReviewClick: (() -> Unit)?,
    ): SpannableStringBuilder {
        // Types 0 and 1 share one label, and types 2 and 3 use a plural label keyed on count. All
        // four get the same plural suffix, and any other type uses fixed strings.
        val reviewLabel = when (commentType) {
            0, 1 -> activity.getString(R.string.f3u).format("")
            2, 3 -> activity.resources.getQuantityString(R.plurals.cs, count, count)
            else -> activity.getString(R.string.f60)
        }
        val suffix = when (commentType) {
            0, 1, 2, 3 -> activity.resources.getQuantityString(R.plurals.ct, count, count)
            else -> activity.getString(R.string.f61)
        }
        val text = "$reviewLabel $suffix"
        val builder = SpannableStringBuilder(text)
        // start skips the label and the joining space, so the suffix spans [start, end). A
        // 5-character label and a 7-character suffix give 6 to 13.
        val start = reviewLabel.length + 1
        val end = start + suffix.length

        val clickableSpan = FilteredCommentSpan(aweme, commentType, commentCount, activity, onReviewClick)

        // Each setSpan is wrapped in runCatching, so a range failure drops only that one styling
        // and keeps the text.
        runCatching {
            builder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // When VdFeatureFlags is enabled, one themed context is built and reused for both colours.
        // Otherwise a fresh themed context is created for each colour lookup.
        val themedContext =
            if (VdFeatureFlags.isEnabled) ThemeStyleHelper.createThemedContext(activity) else null
        val reviewColorSpan = ForegroundColorSpan(
            ThemeColorUtils.getAttrColor(R.attr.a0u, themedContext ?: ThemeStyleHelper.createThemedContext(activity)),
        )
        runCatching {
            // The label gets one colour attribute, while the clickable suffix gets another colour
            // and is also bolded.
            builder.setSpan(reviewColorSpan, 0, reviewLabel.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val suffixColorSpan = ForegroundColorSpan(
            ThemeColorUtils.getAttrColor(R.attr.a0r, themedContext ?: ThemeStyleHelper.createThemedContext(activity)),
        )
        runCatching {
            builder.setSpan(suffixColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val boldSpan = StyleSpan(Typeface.BOLD)
        runCatching {
            builder.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return builder
    }
}
