/*
 * Base rules for showing, folding and ranking public screen messages. shouldFold first lets a
 * filter registered on the anchor side keep a message unfolded. It then sends the current user's
 * own messages to isAnchorFolded and all others to isFoldedByType, which reads the server fold
 * flag chosen by viewer role. Priority falls back to role-based defaults read from settings.
 * Subclasses override the hooks that return fixed values here.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel;
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenMessageDefaultPrioritySetting;
import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class PublicScreenMessageFilter<T extends BaseMessage2>
implements UserResolver<T> {
    /**
     * Both defaults are read once at class load; later changes to the setting do not reach them.
     */
    public static final long DEFAULT_ANCHOR_PRIORITY = LivePublicScreenMessageDefaultPrioritySetting.getDefaultPriorityForAnchor();
    public static final long DEFAULT_AUDIENCE_PRIORITY = LivePublicScreenMessageDefaultPrioritySetting.getDefaultPriorityForAudience();

    public final boolean isCurrentUserMessage(T t, User user) {
        User resolvedUser = this.resolveUser(user, t);
        // An unresolved user becomes id 0, which matches only when the current user id is also 0.
        long userId = resolvedUser != null ? resolvedUser.getId() : 0L;
        return userId == UserService.getInstance().user().getCurrentUserId();
    }

    public final boolean shouldFold(MessageContext3 messageContext3, BaseMessage2 baseMessage2) {
        // On the anchor side, a registered filter that matches the message keeps it unfolded and
        // overrides every later rule.
        if (messageContext3.anchor) {
            MessageFilter3 messageFilter3 = messageContext3.filterRegistry.findFilter(baseMessage2);
            if (messageFilter3 != null && messageFilter3.matches(baseMessage2)) {
                return false;
            }
        }
        if (this.isCurrentUserMessage((T)baseMessage2, messageContext3.currentUser)) {
            return this.isAnchorFolded((T)baseMessage2);
        }
        return this.isFoldedByType(messageContext3, (T)baseMessage2);
    }

    /**
     * Returns null here, so admins fall back to the common data's foldType unless a subclass
     * supplies this.
     */
    public PublicAreaMessageCommon getCommonMessage(T t) {
        return null;
    }

    public boolean isAnchorFolded(T t) {
        return false;
    }

    public boolean isExcluded(MessageContext3 messageContext3, BaseMessage2 baseMessage2) {
        return false;
    }

    public boolean isFoldedByDefault(BaseMessage2 baseMessage2, boolean isAnchor) {
        return false;
    }

    public boolean isFoldedByType(MessageContext3 messageContext3, T t) {
        CommonMessageData commonMessageData = t.baseMessage;
        long foldType;
        // Example: on the anchor side, an anchorFoldType of 1 gives true and 2 gives false; 0, a
        // null anchorFoldType or null common data goes to isFoldedByDefault.
        if (messageContext3.anchor) {
            if (commonMessageData == null) {
                return this.isFoldedByDefault(t, messageContext3.anchor);
            }
            Long anchorFoldType = commonMessageData.anchorFoldType;
            if (anchorFoldType == null) {
                return this.isFoldedByDefault(t, messageContext3.anchor);
            }
            foldType = anchorFoldType;
        } else {
            DataChannel dataChannel = messageContext3.channel;
            User user;
            UserAttr userAttr;
            // Admins use adminFoldType from the subclass's common message; without one, they read
            // foldType like other viewers.
            if (dataChannel != null && (user = (User)dataChannel.get(RoomUserChannel.class)) != null
                    && (userAttr = user.getUserAttr()) != null && userAttr.isAdmin) {
                PublicAreaMessageCommon publicAreaMessageCommon = this.getCommonMessage(t);
                if (publicAreaMessageCommon != null) {
                    foldType = publicAreaMessageCommon.adminFoldType;
                } else {
                    if (commonMessageData == null) {
                        return this.isFoldedByDefault(t, messageContext3.anchor);
                    }
                    foldType = commonMessageData.foldType;
                }
            } else {
                if (commonMessageData == null) {
                    return this.isFoldedByDefault(t, messageContext3.anchor);
                }
                foldType = commonMessageData.foldType;
            }
        }
        // a fold type of 0 leaves the decision to the default rule
        if (foldType != 0L) return foldType == 1L;
        return this.isFoldedByDefault(t, messageContext3.anchor);
    }

    public boolean isRecent(MessageContext3 messageContext3, T t) {
        return !t.isHistoryMessage;
    }

    public boolean isSticky(BaseMessage2 baseMessage2) {
        return false;
    }

    public boolean shouldShow(MessageContext3 messageContext3, BaseMessage2 baseMessage2) {
        // History messages are hidden first; of the rest, only the current user's own messages
        // show by default.
        if (baseMessage2.isHistoryMessage) return false;
        if (this.isCurrentUserMessage((T)baseMessage2, messageContext3.currentUser)) {
            return true;
        }
        return false;
    }

    /**
     * Example: on the anchor side, an anchorPriorityScore of 0 or null common data gives
     * DEFAULT_ANCHOR_PRIORITY, while a viewer with priorityScore 50 gets 50. A score of 0 always
     * means the role's default.
     */
    public long resolvePriority(BaseMessage2 baseMessage2, boolean isAnchor, CommonMessageData commonMessageData) {
        long priority;
        if (isAnchor) {
            if (commonMessageData == null) {
                return DEFAULT_ANCHOR_PRIORITY;
            }
            priority = commonMessageData.anchorPriorityScore;
        } else {
            if (commonMessageData == null) {
                return DEFAULT_AUDIENCE_PRIORITY;
            }
            priority = commonMessageData.priorityScore;
        }
        if (priority != 0L) {
            return priority;
        }
        if (isAnchor) {
            return DEFAULT_ANCHOR_PRIORITY;
        }
        return DEFAULT_AUDIENCE_PRIORITY;
    }
}
