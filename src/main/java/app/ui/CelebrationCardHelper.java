/*
 * Decides whether a celebration card may be shown in a conversation, and records that a card or an
 * inline message was shown. shouldShowCard checks a feature gate, the anniversary service, the
 * current user's target for the conversation, and the card_shown_ and inline_msg_prefix_ marks in
 * RelationshipCelebrationCache. It then checks the contact's follow status and the time window of
 * the first cached celebration of type 8. The mark methods write those same marks, so after they
 * run, the checks above refuse the card for that conversation and target.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.social.sticker.model.base.RelationshipCelebrationInfo;
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService;

import java.util.List;

public final class CelebrationCardHelper {
    /**
     * n selects the mode: with n equal to 1, an earlier inline message also blocks the card, and
     * any other value ignores it. Every failed step returns false.
     */
    public static final boolean shouldShowCard(int n, String conversationId) {
        if (!StoryFriendversaryGate.isEnabled()) {
            return false;
        }
        StoryFriendAnniversaryService.Companion.getClass();
        StoryFriendAnniversaryService storyFriendAnniversaryService = StoryAnniversaryHolder.getStoryFriendAnniversaryService();
        if (storyFriendAnniversaryService != null) {
            RelationshipCelebrationSession session = storyFriendAnniversaryService.getSession(CurrentUserHelperKt.getCurrentUid());
            if (session != null) {
                RelationshipCelebrationTarget target = session.getCelebrationTarget(conversationId);
                if (target != null) {
                    RelationshipCelebrationCache.INSTANCE.getClass();
                    // A card already marked shown for this conversation and target is refused in
                    // every mode.
                    if (RelationshipCelebrationCache.isCelebrated("card_shown_", conversationId, target)) {
                        return false;
                    }
                    if (n == 1 && RelationshipCelebrationCache.isCelebrated("inline_msg_prefix_", conversationId, target)) {
                        return false;
                    }
                    IMContactApi.Companion.getClass();
                    // Looks up the celebrating user in the local database. A null result is
                    // allowed and skips the relation check below.
                    IMUser iMUser = ContactServiceHolder.getService().getContactApi().queryUser(String.valueOf(target.getCelebratingUserId()), "", "im_local_db");
                    // A user we no longer have the expected relation with drops the target
                    if (iMUser != null && iMUser.getFollowStatus() != 2) {
                        // Any follow status other than 2 removes this conversation's target from
                        // the session before returning false, so later calls find no target and
                        // fail early.
                        StoryFriendAnniversaryService storyFriendAnniversaryService2 = StoryAnniversaryHolder.getStoryFriendAnniversaryService();
                        if (storyFriendAnniversaryService2 != null) {
                            RelationshipCelebrationSession relationshipCelebrationSession = storyFriendAnniversaryService2.getSession(CurrentUserHelperKt.getCurrentUid());
                            if (relationshipCelebrationSession != null) {
                                relationshipCelebrationSession.removeTarget(conversationId);
                            }
                        }
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(iMUser.getFollowStatus()).append(" show failed: relation check"));
                        return false;
                    }
                    // Reads a setting keyed by the conversation id and converts it to a string
                    // that is then discarded.
                    String.valueOf(ImSettings.getSettingLong(conversationId));
                    // Celebrations come from the cache entry of the current account user. A null
                    // user id or a missing list gives false.
                    String curUserId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();
                    if (curUserId != null) {
                        List<RelationshipCelebrationInfo> list = RelationshipCelebrationCache.celebrationsByUser.get(curUserId);
                        if (list != null) {
                            for (RelationshipCelebrationInfo relationshipCelebrationInfo : list) {
                                Integer celebrationType = relationshipCelebrationInfo.getCelebrationType();
                                // Skips entries without a type or with a type other than 8.
                                if (celebrationType == null || celebrationType != 8) {
                                    continue;
                                }
                                // Only the first anniversary celebration decides, by its time window in seconds
                                long now = System.currentTimeMillis() / 1000L;
                                // A missing start or end time fails the check instead of treating
                                // the window as open.
                                Long startTime = relationshipCelebrationInfo.getCelebrationStartTime();
                                if (startTime == null) {
                                    return false;
                                }
                                long start = startTime;
                                Long endTime = relationshipCelebrationInfo.getCelebrationEndTime();
                                if (endTime == null) {
                                    return false;
                                }
                                long end = endTime;
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(start).append(' ').append(now).append(' ').append(end));
                                // The window is inclusive and measured in seconds: with start 100
                                // and end 200, a now of 100 or 200 shows the card and 201 does
                                // not.
                                return start <= now && now <= end;
                            }
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * A null target records nothing. Otherwise the mark is stored under the card_shown_ prefix,
     * the conversation id and the target.
     */
    public static final void markCardShown(String conversationId, RelationshipCelebrationTarget relationshipCelebrationTarget) {
        if (relationshipCelebrationTarget == null) {
            return;
        }
        RelationshipCelebrationCache.INSTANCE.getClass();
        RelationshipCelebrationCache.markCelebrated("card_shown_", conversationId, relationshipCelebrationTarget);
    }

    /**
     * Unlike markCardShown, this passes the target on without a null check. The mark makes later
     * shouldShowCard calls with n equal to 1 return false.
     */
    public static final void markInlineMsgShown(String conversationId, RelationshipCelebrationTarget relationshipCelebrationTarget) {
        RelationshipCelebrationCache.INSTANCE.getClass();
        RelationshipCelebrationCache.markCelebrated("inline_msg_prefix_", conversationId, relationshipCelebrationTarget);
    }
}
