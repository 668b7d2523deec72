/*
 * Uses the same eligibility logic as AnniversaryCardStrategy, with true meaning the card was
 * refused, but creates AnniversaryCardContent instead. It reports a max count of 3 and min and
 * pending counts of 2. bindMessage only converts the related message to a string and drops the
 * result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService;

import java.util.Set;

public final class AnniversaryCardStrategyAlt implements FakeMessageTracker {
    @Override
    public final void bindMessage(ChatMessage2 chatMessage, ChatMessage4 relatedMessage) {
        // String.valueOf accepts null and the result is discarded, so the call has no lasting
        // effect.
        String.valueOf(relatedMessage);
    }

    @Override
    public final FakeMsgContent createContent(ChatMessage2 chatMessage) {
        return new AnniversaryCardContent();
    }

    @Override
    public final int getMaxCount() {
        return 3;
    }

    @Override
    public final int getMinCount() {
        return 2;
    }

    @Override
    public final int getPendingCount() {
        return 2;
    }

    @Override
    public final Set<Integer> getMessageTypes() {
        // Returns null rather than an empty set.
        return null;
    }

    @Override
    public final void reset() {
    }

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
                // Mode 2 ignores any earlier inline-message mark, so only the card_shown_ mark and
                // the remaining checks in shouldShowCard decide.
                if (CelebrationCardHelper.shouldShowCard(2, sessionInfo.getConversationId())) {
                    z = true;
                }
            }
        }
        // Returns the negation: true unless a single chat passes every check. Missing session info
        // returns false earlier.
        return !z;
    }
}
