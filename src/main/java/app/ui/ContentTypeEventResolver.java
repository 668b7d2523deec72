/*
 * Turns the content type of a chat hint into the string used as an event value by testing it
 * against a fixed chain of content classes. Some branches return constant strings, others read the
 * value from the content object, and a few return null. A content type that matches none of the
 * known classes, including a null one, ends in NoWhenBranchException.
 */
package app.ui;

public final class ContentTypeEventResolver {
    public static String getContentTypeEventValue(ChatHintVO chatHint) {
        ChatHintContentType contentType = chatHint.getContentType();
        if (contentType instanceof ActivityStatusContentType) {
            ActiveStatusType activityStatusLevel = ((ActivityStatusContentType) contentType).getActivityStatusLevel();
            // A null activity level falls through to the final return, giving null.
            if (activityStatusLevel != null) {
                return activityStatusLevel.getEventValue();
            }
        } else {
            if (contentType instanceof VODraftMessageContentType) {
                return "draft";
            }
            if (contentType instanceof VOLastMessageContentType) {
                return ((VOLastMessageContentType) contentType).getMsgType();
            }
            if (contentType instanceof LightInteractionContentType) {
                return ((LightInteractionContentType) contentType).getLightInteractionName();
            }
            // ReadTextContentType skips this block and is handled after it through its status.
            if (!(contentType instanceof ReadTextContentType)) {
                if (contentType instanceof ActivityPreviewContent) {
                    RecentActivityType recentActivityType = ((ActivityPreviewContent) contentType).getRecentActivityType();
                    switch (recentActivityType) {
                        case RECENT_ACTIVITY_POST:
                            return "post";
                        case RECENT_ACTIVITY_REPOST:
                            return "repost";
                        default:
                            throw new NoWhenBranchException();
                    }
                }
                if (contentType instanceof VOSayHiContentType) {
                    return "say_hi";
                }
                if (contentType instanceof VOTypingStatusContentType) {
                    return "typing";
                }
                // Null content also reaches this point, since every instanceof test on null is
                // false, so it throws here.
                if (!(contentType instanceof VOStoryFriendAnniversaryContentType)) {
                    throw new NoWhenBranchException();
                }
                return "story_anniversary";
            }
            BatchActionStatus status = ((ReadTextContentType) contentType).getStatus();
            if (status != null) {
                // The switch map turns the enum ordinal into case numbers 1 to 5; an ordinal
                // mapped to -1 breaks out and the method returns null, as it does for a null
                // status.
                switch (MessageStatusSwitchMap.$SwitchMap$app$ui$BatchActionStatus[status.ordinal()]) {
                    case -1:
                        break;
                    case 1:
                        return "sending";
                    case 2:
                        return "failed";
                    case 3:
                        return "success";
                    case 4:
                        return "part_seen";
                    case 5:
                        return "all_seen";
                    default:
                        throw new NoWhenBranchException();
                }
            }
        }
        return null;
    }
}
