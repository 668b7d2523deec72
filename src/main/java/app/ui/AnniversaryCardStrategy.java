/*
 * Fake-message tracker for an anniversary card. createContent always returns a new
 * AnniversaryCardContentAlt, and the max, min and pending counts are all 1. isFakeMessage decides
 * from the chat's session info, the current user's anniversary session and
 * CelebrationCardHelper.shouldShowCard in mode 2, and returns the inverse of that decision.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService;

import java.util.Set;

public final class AnniversaryCardStrategy implements FakeMessageTracker {
    @Override
    public final void bindMessage(ChatMessage2 chatMessage, ChatMessage4 relatedMessage) {
        // Builds a string of both messages joined by a space and discards it, so nothing is stored
        // or returned.
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(chatMessage).append(' ').append(relatedMessage));
    }

    @Override
    public final FakeMsgContent createContent(ChatMessage2 chatMessage) {
        return new AnniversaryCardContentAlt();
    }

    @Override
    public final int getMaxCount() {
        return 1;
    }

    @Override
    public final int getMinCount() {
        return 1;
    }

    @Override
    public final int getPendingCount() {
        return 1;
    }

    @Override
    public final Set<Integer> getMessageTypes() {
        // Returns null rather than an empty set.
        return null;
    }

    @Override
    public final void reset() {}

    @Override
    public final boolean isFakeMessage(ChatMessage2 chatMessage) {
        SessionInfo sessionInfo = SessionInfoHelper.getSessionInfo(chatMessage);
        if (sessionInfo == null) {
            return false;
        }
        boolean z = false;
        if (sessionInfo.isSingleChat()) {
            StoryFriendAnniversaryService.Companion.getClass();
            StoryFriendAnniversaryService storyFriendAnniversaryService = StoryAnniversaryHolder.getStoryFriendAnniversaryService();
            if (storyFriendAnniversaryService != null && storyFriendAnniversaryService.getSession(CurrentUserHelperKt.getCurrentUid()) != null) {
                new CelebrationCardHelper();
                // Mode 2 skips the inline-message check inside shouldShowCard, so only the
                // card_shown_ mark and the later checks apply.
                if (CelebrationCardHelper.shouldShowCard(2, sessionInfo.getConversationId())) {
                    z = true;
                }
            }
        }
        // The result is inverted: true for a group chat, a missing service or session, or a
        // refused card, and false only when a single chat passes shouldShowCard. Missing session
        // info also returns false, through the early return.
        return !z;
    }
}
