/*
 * Reports a comment share. onShare always passes the stored video, comment, entry point, sort type
 * and flags to EventTracker18.trackShare. When its boolean argument is true, it also builds a
 * "share_comment" event from video, author, comment, sort-channel and search parameters. It adds
 * translation state when a comment exists and SettingHolderR2 is enabled, lets EventTracker18 add
 * comment fields, and sends the event last.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class CommentShareEvent extends ShareCallbackNoOp {

    public final Aweme aweme;

    public final Comment comment;

    public final String enterFrom;

    public final CommentSortType sortType;

    public final int internalImageFlag;

    public final int pageType;

    /**
     * Every field is fixed at construction, so each share report uses the values captured when the
     * callback was created.
     */
    public CommentShareEvent(Aweme aweme, Comment comment, String enterFrom, CommentSortType sortType, int internalImageFlag, int pageType) {
        super();
        this.aweme = aweme;
        this.comment = comment;
        this.enterFrom = enterFrom;
        this.sortType = sortType;
        this.internalImageFlag = internalImageFlag;
        this.pageType = pageType;
    }

    @Override
    public final void onShare(
            PanelItem pan,
            boolean z,
            BaseSharePackage baseSharePackage,
            Context context) {
        // Runs for every share, independent of the boolean check below.
        EventTracker18.trackShare(this.aweme, this.comment, pan, z, baseSharePackage, this.enterFrom, "icon", this.sortType, this.internalImageFlag, this.pageType);
        if (z) {
            String storyType;
            Long comVisibleCont;
            String comId;
            // story_type is "story" only when StoryFeedHelper recognises the video as a story;
            // otherwise it is "post".
            if (StoryFeedHelper.isStoryAweme(this.aweme)) {
                storyType = "story";
            } else {
                storyType = "post";
            }

            String isAd;
            // A null video counts as not an ad, giving "0".
            if (this.aweme != null && this.aweme.isAd()) {
                isAd = "1";
            } else {
                isAd = "0";
            }

            comId = null;
            // Only comments of type 2 take a parent id, read from the root comment id. For other
            // types comId stays null and parent_comment_id is left out below.
            if (this.comment != null && this.comment.getCommentType() == 2) {
                comId = this.comment.getRootCommentId();
            }

            ParamsBuilder events = new ParamsBuilder();
            events.putSanitized("platform", pan.key());
            // Each video-derived field falls back to null when no video is attached.
            events.putSanitized("group_id", this.aweme != null ? this.aweme.getAid() : null);
            events.putSanitized("author_id", this.aweme != null ? AwemeExtKt.getAuthorUid(this.aweme) : null);
            User author = this.aweme != null ? this.aweme.getAuthor() : null;
            events.putValue(FollowStatusHelper2.getFollowStatus(author), "follow_status");
            events.putValue(EventTracker18.followStatusOf(this.comment != null ? this.comment.getUser() : null), "comment_follow_status_to_user");
            events.putSanitized("enter_from", this.enterFrom);
            events.putSanitized("enter_method", "icon");
            events.putSanitized("story_type", storyType);
            events.putSanitized("is_ad", isAd);
            events.putObject(this.aweme != null ? Integer.valueOf(this.aweme.getAwemeType()) : null, "aweme_type");
            String cid;
            // A missing comment or comment id is reported as an empty string rather than null.
            if (this.comment == null || (cid = this.comment.getCid()) == null) {
                cid = "";
            }
            events.putSanitized("comment_id", cid);
            // visible_comment_cnt stays null unless both the video and its statistics exist.
            comVisibleCont = null;
            if (this.aweme != null) {
                AwemeStatistics statistics = this.aweme.getStatistics();
                if (statistics != null) {
                    comVisibleCont = statistics.getCommentCount();
                }
            }

            events.putObject(comVisibleCont, "visible_comment_cnt");
            events.putSanitized("event_id", "");
            events.putValue(this.internalImageFlag, "is_internal_image_comment");
            // channel and comment_channel both carry the same key, mapped from the sort type.
            events.putSanitized("channel", SortKeyMapper.sortKeyOf(this.sortType));
            events.putSanitized("comment_channel", SortKeyMapper.sortKeyOf(this.sortType));
            events.putSanitized("message_type", CommentMessageType.messageTypeOf(this.comment));
            // Added only when comId is non-empty, so a type-2 comment with no root id sends no
            // parent field.
            if (StringParser.isNotEmpty(comId)) {
                events.putString("parent_comment_id", comId);
            }

            // Search parameters from SearchServiceDelegate are added after the fixed fields.
            events.putAllMap(SearchServiceDelegate.INSTANCE.getSearchParams());
            if (this.comment != null && SettingHolderR2.isEnabled()) {
                TranslationServiceProxy translation = TranslationServiceProxy.INSTANCE;
                int isTranslated;
                if (translation.isCommentTranslated(this.comment, OverwritePolicy.NOT_OVERWRITTEN)) {
                    isTranslated = 1;
                } else {
                    isTranslated = 0;
                }
                int isAutoTranslated = 0;
                // The auto-translated flag is 1 only when the stored auto-translate flag for the
                // video is set and the comment is also translated.
                if (TranslationKevaServiceHolder.getKevaService().isAutoTranslated(this.comment.getAwemeId()) && isTranslated != 0) {
                    isAutoTranslated = 1;
                }
                boolean isLanSupported = translation.isLanguageSupported(this.comment.getCommentLanguage());
                int isCommentTranslatable = translation.isCommentTranslatable(this.comment) ? 1 : 0;
                // The translation icon counts as shown only when the comment is translatable, its
                // language is not supported and TripleTrackGate's third setting is active.
                // Example: translatable, unsupported language and gate active give 1, while a
                // supported language gives 0.
                int isTranslate = isCommentTranslatable == 0 || isLanSupported || !TripleTrackGate.isSettingThreeActive() ? 0 : 1;
                int isEverStartTranslation = CaptionKevaServiceHolder.getCaptionKevaService().isEverStartTranslation(this.comment.getAwemeId(), this.comment.getCid()) ? 1 : 0;
                int isEverRealTranslated = CaptionKevaServiceHolder.getCaptionKevaService().isEverRealTranslated(this.comment.getAwemeId(), this.comment.getCid()) ? 1 : 0;
                events.putString("llm_variant", translation.getTranslationConfig().getVariant(this.comment));
                events.putString("comment_source_language", this.comment.getCommentLanguage());
                events.putString("target_language", translation.getSystemLanguage());
                events.putValue(isTranslate, "is_translation_icon_shown");
                events.putValue(isAutoTranslated, "is_auto_translated");
                events.putValue(isCommentTranslatable, "is_comment_translatable");
                events.putValue(isTranslated, "is_comment_translated");
                events.putValue(isEverRealTranslated, "is_ever_real_translated");
                events.putValue(isEverStartTranslation, "is_ever_start_translation");
            }

            // Comment fields are appended last, just before the event is sent under the name
            // "share_comment".
            EventTracker18.addCommentParams(events, this.comment);
            EventTracker18.sendEvent(events, "share_comment");
        }

    }
}
