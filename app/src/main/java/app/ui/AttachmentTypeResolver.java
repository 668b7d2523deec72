/*
 * Turns an integer attachment-type value into the matching AttachmentTypeComponent constant and
 * falls back to ATTACHMENT_TYPE_DEFAULT when nothing matches. It compares the value with each
 * constant's getValue() in a fixed order. The match therefore depends on the values the constants
 * store, not on their ordinals, so changing a constant's value changes which input maps to it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;

public final class AttachmentTypeResolver {
    /**
     * Each level assigns the next candidate and goes deeper only while the value still differs, so
     * the first match ends the chain and is returned. Thirteen constants are tried in this order:
     * story, nudge like, nudge favourite, nudge repost, share comment mention, reply repost, the
     * two recent-activity replies, story reply, game challenge gameplay, shared feed, shared feed
     * like history and shared repost. Example: a value equal to NUDGE_REPOST's value fails three
     * checks, matches on the fourth and returns NUDGE_REPOST. If two constants shared a value, the
     * earlier one would win.
     */
    public static final AttachmentTypeComponent fromValue(int value) {
        AttachmentTypeComponent attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_STORY;
        if (value != attachmentTypeComponent.getValue()) {
            attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_LIKE;
            if (value != attachmentTypeComponent.getValue()) {
                attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_FAVOURITE;
                if (value != attachmentTypeComponent.getValue()) {
                    attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_REPOST;
                    if (value != attachmentTypeComponent.getValue()) {
                        attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_SHARE_COMMENT_MENTION;
                        if (value != attachmentTypeComponent.getValue()) {
                            attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_REPLY_REPOST;
                            if (value != attachmentTypeComponent.getValue()) {
                                attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_POST;
                                if (value != attachmentTypeComponent.getValue()) {
                                    attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_REPOST;
                                    if (value != attachmentTypeComponent.getValue()) {
                                        attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_STORY_REPLY;
                                        if (value != attachmentTypeComponent.getValue()) {
                                            attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_GAME_CHALLENGE_GAMEPLAY;
                                            if (value != attachmentTypeComponent.getValue()) {
                                                attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_SHARED_FEED;
                                                if (value != attachmentTypeComponent.getValue()) {
                                                    attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_SHARED_FEED_LIKE_HISTORY;
                                                    if (value != attachmentTypeComponent.getValue()) {
                                                        attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_SHARED_REPOST;
                                                        if (value != attachmentTypeComponent.getValue()) {
                                                            // DEFAULT is assigned without a comparison. Any
                                                            // value that matched none of the thirteen checks,
                                                            // negative or out of range included, returns
                                                            // DEFAULT, so unknown input never throws.
                                                            attachmentTypeComponent = AttachmentTypeComponent.ATTACHMENT_TYPE_DEFAULT;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return attachmentTypeComponent;
    }
}
