/*
 * Chooses the hint text shown in the comment input. getCommentPlaceholder unwraps the aweme and
 * page flags from a CommentContextSource and passes them to buildPlaceholder, falling back to the
 * f5z string when there is no source or aweme. buildPlaceholder checks its rules in a fixed order:
 * the input type from CommentInputManager first, then a reply target, then the roman flags behind
 * experiments, and finally CommentHintProvider with f5z as the default.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.story.isStoryV2
import com.ss.android.ugc.tiktok.lite.R

object CommentPlaceholderResolver {

    fun getCommentPlaceholder(
        context: Context,
        contextSource: CommentContextSource?,
        replyTo: Comment?,
        useRegionGate: Boolean,
        isRoman: Boolean,
        isStickerRoman: Boolean,
        isGiphyRoman: Boolean,
        disabled: Boolean
    ): String {

        if (contextSource != null) {
            val aweme = contextSource.commonModel?.aweme
            if (aweme != null) {
                // Only the graphic_detail page sets isIntl, which makes input type 1 return the
                // f5z default.
                val isPhoto = fromPage(contextSource) == "graphic_detail"
                return buildPlaceholder(
                    context = context,
                    aweme = aweme,
                    replyTo = replyTo,
                    useRegion = useRegionGate,
                    isRoman = isRoman,
                    isStickerRoman = isStickerRoman,
                    isGiphyRoman = isGiphyRoman,
                    eventType = contextSource.commonModel.eventType ?: "",
                    isIntl = isPhoto,
                    isInPhotoDetail = contextSource.commonModel.isInPhotoCommentDetailPage,
                    disabled = disabled
                )
            }
        }
        return context.resources.getString(R.string.f5z)
    }

    fun buildPlaceholder(
        context: Context,
        aweme: Aweme,
        replyTo: Comment?,
        useRegion: Boolean,
        isRoman: Boolean,
        isStickerRoman: Boolean,
        isGiphyRoman: Boolean,
        eventType: String,
        isIntl: Boolean,
        isInPhotoDetail: Boolean,
        disabled: Boolean
    ): String {
        val resources = context.resources

        // Input types 0, 1, 2, 4 and 5 return here. Any other type goes on to the reply and roman
        // checks below.
        when (CommentInputManager.getInputType(aweme)) {
            0 -> {
                return resources.getString(R.string.rj0)
            }
            1 -> {
                if (isIntl) {
                    return resources.getString(R.string.f5z)
                }
                // Within type 1 the order matters: the viewer's own post wins over the story
                // check, and only a story whose story object is V2 gets g_z.
                if (UserUtils.isSelfUid(getAuthorUid(aweme))) {
                    return resources.getString(R.string.f7n)
                }
                if (AwemeTypeChecker.isStoryAweme(aweme)) {
                    val story = aweme.getStory()
                    if (story != null && isStoryV2(story)) {
                        return resources.getString(R.string.g_z)
                    }
                }
                return resources.getString(R.string.f8v)
            }
            2 -> {
                return resources.getString(R.string.f73)
            }
            4 -> {
                return resources.getString(R.string.f5z)
            }
            5 -> {
                val placeholder = resources.getString(R.string.f3t)
                // Type 5 also logs a show event with the aweme id and author uid every time this
                // placeholder is built.
                EventLogger.onEvent(
                    "viewer_filter_all_placeholder_show",
                    EventParams.of(arrayOf(Pair("group_id", aweme.aid), Pair("author_id", getAuthorUid(aweme))))
                )
                return placeholder
            }
        }
        if (replyTo != null) {
            // Reply info style 1 keeps the default hint unless both the photo detail page and disabled are set
            if (ReplyCommentUiOptExperiment.config.replyInfoStyle == 1 && (!isInPhotoDetail || !disabled)) {
                return resources.getString(R.string.f5z)
            }
            val user = replyTo.user
            // A reply target without a user passes null as the format argument.
            return resources.getString(
                R.string.jmc,
                user?.let { UserNameFormatter.getDisplayName(it, eventType, true, true) }
            )
        }
        if (isRoman) {
            // The region gate is checked before the sticker and giphy hints. If no flag matches,
            // the code falls through to the general hint.
            if (CommentInputOptionExperiment.isEnabled() && useRegion) {
                return resources.getString(R.string.df_)
            }
            if (CommentWithStickerExp.isEnabled() && isStickerRoman) {
                return resources.getString(R.string.dfa)
            }
            if (CommentWithStickerExp.isEnabled() && isGiphyRoman) {
                return resources.getString(R.string.df9)
            }
        }
        return CommentHintProvider.getHint(aweme, resources.getString(R.string.f5z))
    }
}
