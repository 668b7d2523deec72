/*
 * Decides whether a quick-reply box may be shown for a feed item. It walks the item's content
 * model down to its IM info, then checks the conversation, the story flag, the hosting panel and
 * the user's privacy settings. Any missing link or failed check returns false, and only a fully
 * passing path returns true.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ContentIMConversation;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.IMInfo;
import com.ss.android.ugc.aweme.feed.model.StandardBusinessModel;
import com.ss.android.ugc.aweme.profile.model.User;

public final class ImQuickReplyChecker {
    public static final ImQuickReplyChecker INSTANCE = new ImQuickReplyChecker();

    public static final boolean canShowQuickReply(Fragment fragment, Aweme aweme) {
        IMInfo imInfo;
        if (aweme == null) return false;
        ContentModel contentModel = aweme.getContentModel();
        if (contentModel == null) return false;
        StandardBusinessModel standardBusinessModel = contentModel.getStandardBusinessModel();
        // The box must be enabled, the rec type must be 1, and there must be a conversation or a
        // user; for example, rec type 2 returns false here.
        if (standardBusinessModel == null || (imInfo = standardBusinessModel.getImInfo()) == null || !imInfo.getDisplayQuickReplyBox() || imInfo.getRecType() != 1 || (imInfo.getContentIMConversation() == null && imInfo.getUser() == null)) return false;

        ContentIMConversation contentIMConversation = imInfo.getContentIMConversation();
        Integer conversationType = contentIMConversation != null ? contentIMConversation.getConversationType() : null;
        // A null type, as when only a user is present with no conversation, skips every branch and
        // falls through to the final false.
        if (conversationType != null) {
            // Type 1 needs a user whose follow status is 2.
            if (conversationType == 1) {
                User user = imInfo.getUser();
                if (user == null || user.getFollowStatus() != 2) return false;
            } else {
                // Type 2 needs a non-empty conversation id, group name and avatar URL, and the
                // conversation must already exist in the social IM scene's store; any other type
                // returns false.
                if (conversationType != 2) return false;
                ContentIMConversation contentIMConversation2 = imInfo.getContentIMConversation();
                if (contentIMConversation2 == null || contentIMConversation2.getConversationId() == null || contentIMConversation2.getConversationId().length() == 0) return false;
                ContentIMConversation contentIMConversation3 = imInfo.getContentIMConversation();
                if (contentIMConversation3 == null || contentIMConversation3.getGroupName() == null || contentIMConversation3.getGroupName().length() == 0) return false;
                ContentIMConversation contentIMConversation4 = imInfo.getContentIMConversation();
                if (contentIMConversation4 == null || contentIMConversation4.getGroupAvatarUrl() == null || contentIMConversation4.getGroupAvatarUrl().length() == 0) return false;
                ConversationStore2 tiktokSocialIMStore = ConversationStore2.Companion.forScene(ImScene.TIKTOK_SOCIAL_IM);
                ContentIMConversation contentIMConversation5 = imInfo.getContentIMConversation();
                if (tiktokSocialIMStore.getConversation(contentIMConversation5 != null ? contentIMConversation5.getConversationId() : null) == null) return false;
            }

            // The checks from here on apply to both accepted types: story items are excluded, and
            // a null fragment skips the panel check.
            if (StoryFeedHelper.isStoryAweme(aweme)) return false;
            if (fragment != null) {
                PanelContext panelContext = AbilityGuard.findPanelContext(fragment);
                // Only a panel context that is found and cannot be resolved blocks the box; when
                // no context is found, this check passes.
                if (panelContext != null && !EnterFromResolver.canResolve(panelContext)) return false;
            }
            // Privacy is checked last, so the IM service is queried only after every content check
            // has passed.
            if (IMServiceProvider.getDefault().isPrivacyBlocked()) return false;
            return !IMServiceProvider.getIMService(false).getImPrivacySettings().isPrivacyRestricted();
        }
        return false;
    }
}
