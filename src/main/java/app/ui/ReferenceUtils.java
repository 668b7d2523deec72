/*
 * Helpers for message references. One rule decides whether a chat message can be referenced at
 * all. The others turn an AttachmentComponent into an integer reference scene type and into a
 * BaseContent.ReferenceVideo describing the referenced video.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessageKt;

public final class ReferenceUtils {
    // Message types in the range [4000, 5000) are not supported.
    public static final boolean isSupportedMessage(ChatMessage4 msg) {
        // A message passes only when every exclusion check is false. System, plain-text, hidden,
        // fake-inline and fake messages are rejected before the type range is checked. Example:
        // type 4999 is rejected, while 3999 and 5000 pass if none of the other checks apply.
        return !FakeMsgUtilsKt.isSystemMessage(msg) && !MessageHelper2.isPlainText(msg) && !MessageHelper2.isHiddenMessage(msg) && !FakeMsgUtilsKt.isFakeInlineMsg(msg) && !FakeMessageKt.isFakeMessage(msg) && (4000 > msg.getMsgType() || msg.getMsgType() >= 5000);
    }

    public static final int toReferenceSceneType(AttachmentComponent attachment) {
        // Most branches return the ordinal of a ReferenceSceneType constant, so the number depends
        // on that enum's declaration order, and reordering it changes the output. DEFAULT, STORY
        // and SHARE_COMMENT_MENTION all return NONE's ordinal, so a caller cannot tell them apart.
        switch (attachment.type) {
            case ATTACHMENT_TYPE_DEFAULT:
                return BaseContent.ReferenceSceneType.NONE.ordinal();
            case ATTACHMENT_TYPE_STORY:
                return BaseContent.ReferenceSceneType.NONE.ordinal();
            case ATTACHMENT_TYPE_NUDGE_LIKE:
                return BaseContent.ReferenceSceneType.NUDGE_LIKE.ordinal();
            case ATTACHMENT_TYPE_NUDGE_FAVOURITE:
                return BaseContent.ReferenceSceneType.NUDGE_FAVOURITE.ordinal();
            case ATTACHMENT_TYPE_NUDGE_REPOST:
                return BaseContent.ReferenceSceneType.NUDGE_REPOST.ordinal();
            case ATTACHMENT_TYPE_SHARE_COMMENT_MENTION:
                return BaseContent.ReferenceSceneType.NONE.ordinal();
            case ATTACHMENT_TYPE_REPLY_REPOST:
                return BaseContent.ReferenceSceneType.REPLY_TO_REPOST.ordinal();
            case ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_POST:
                return BaseContent.ReferenceSceneType.RECENT_ACTIVITY_POST.ordinal();
            case ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_REPOST:
                return BaseContent.ReferenceSceneType.RECENT_ACTIVITY_REPOST.ordinal();
            case ATTACHMENT_TYPE_SHARED_REPOST:
                return BaseContent.ReferenceSceneType.SHARED_REPOST.ordinal();
            case ATTACHMENT_TYPE_STORY_REPLY:
                return BaseContent.ReferenceSceneType.STORY_REPLY.ordinal();
            case ATTACHMENT_TYPE_GAME_CHALLENGE_GAMEPLAY:
                // These three cases return fixed integers instead of ordinals, so reordering
                // ReferenceSceneType does not move them.
                return 10;
            case ATTACHMENT_TYPE_SHARED_FEED:
                return 11;
            case ATTACHMENT_TYPE_SHARED_FEED_LIKE_HISTORY:
                return 12;
            default:
                // Reached only for an AttachmentTypeComponent constant with no case above, and it
                // throws instead of returning a value.
                throw new NoWhenBranchException();
        }
    }

    /**
     * Copies the attachment's id, uid, cover, aweme type, status, expiry and origin author into a
     * new ReferenceVideo. The uid is turned into text with String.valueOf, and the author sec uid
     * is set to an empty string rather than read from the attachment. attachment.cover must be
     * non-null because its url_list is read.
     */
    public static final BaseContent.ReferenceVideo toReferenceVideo(AttachmentComponent attachment) {
        boolean isStory;
        BaseContent.ReferenceVideo referenceVideo = new BaseContent.ReferenceVideo();
        referenceVideo.setRefVideoId(attachment.id);
        referenceVideo.setRefVideoAuthorUid(String.valueOf(attachment.uid));
        referenceVideo.setRefVideoAuthorSecUid("");
        referenceVideo.setRefVideoCoverUrl(UrlModelFactory3.fromUrlList(attachment.cover.url_list));
        referenceVideo.setRefVideoAwemeType(attachment.awemeType);
        // Only STORY and STORY_REPLY mark the reference as a story. Every other type, DEFAULT
        // included, sets false.
        if (attachment.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY || attachment.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY_REPLY) {
            isStory = true;
        } else {
            isStory = false;
        }
        referenceVideo.setRefVideoIsStory(isStory);
        referenceVideo.setFallbackStatusComponent(attachment.status);
        referenceVideo.setExpireAt(attachment.expireAt);
        referenceVideo.setOriginAuthorId(attachment.originAuthorUid);
        return referenceVideo;
    }
}
