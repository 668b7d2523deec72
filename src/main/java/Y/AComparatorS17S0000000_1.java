/*
 * Sorts objects of many unrelated element types with one Comparator, where an integer given at
 * construction picks the ordering that every later compare call uses. Each call switches on that
 * integer and casts both arguments to the type the chosen branch expects. It then takes one key
 * from each, such as a time, count, index or priority, and hands the two keys to
 * CompareUtils.compareValues. Some branches pass the second object's key first and others pass the
 * first object's key first, so the same key can be ordered either way. The instance holds no other
 * state, so one object can be reused across many sorts.
 */
package Y;

import app.ui.AdExtraInfo;
import app.ui.ArchiveConversionPreview;
import app.ui.BaseTimedItem;
import app.ui.ChatMessage4;
import app.ui.CompareUtils;
import app.ui.CreatorData;
import app.ui.WaterFile;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse;
import com.bytedance.android.livesdk.game.model.PlayTogetherMember;
import com.bytedance.android.livesdk.gift.model.GiftHintInfo;
import com.bytedance.android.livesdk.model.message.PollOptionInfo;
import com.bytedance.android.livesdkapi.depend.model.live.HighlightToolbarComInfo;
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakCmdMessageUploadInfo;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview;

import java.util.Comparator;

import kotlin.Pair;

import webcast.data.LinkedUserInfo;

public class AComparatorS17S0000000_1 implements Comparator {
    /**
     * Set once and never changed, so the same branch runs for every pair in a sort and the order
     * stays consistent. Values 0 to 26 have branches, and any other value falls to the default.
     */
    public final int type;

    /**
     * Accepts any int without checking it. An unknown value causes no error and shows up only as
     * every pair comparing equal.
     */
    public AComparatorS17S0000000_1(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0:
                Pair pair = (Pair) first;
                Pair pair2 = (Pair) second;
                // Orders pairs of numbers by their span, second component minus first. For
                // example, (3, 10) has span 7 and (5, 8) has span 3, so comparing them in that
                // order gives 7 - 3 = 4. That result is positive, so (3, 10) sorts after (5, 8)
                // and shorter spans come first.
                return (((Number) pair.getSecond()).intValue() - ((Number) pair.getFirst()).intValue()) - (((Number) pair2.getSecond()).intValue() - ((Number) pair2.getFirst()).intValue());
            case 1:
                // Passes the second object's createTime before the first's, the reverse argument
                // order of a branch such as case 4. Case 2 runs the same code, so types 1 and 2
                // give the same order.
                EmoteModel emoteModel = (EmoteModel) second;
                EmoteModel emoteModel2 = (EmoteModel) first;
                return CompareUtils.compareValues(emoteModel.createTime, emoteModel2.createTime);
            case 2:
                EmoteModel emoteModel3 = (EmoteModel) second;
                EmoteModel emoteModel4 = (EmoteModel) first;
                return CompareUtils.compareValues(emoteModel3.createTime, emoteModel4.createTime);
            case 3:
                ArchiveConversionPreview archiveConversionPreview = (ArchiveConversionPreview) second;
                ArchiveConversionPreview archiveConversionPreview2 = (ArchiveConversionPreview) first;
                return CompareUtils.compareValues(archiveConversionPreview.sortKey, archiveConversionPreview2.sortKey);
            case 4:
                // Cases 4 and 5 run identical code and pass the first object's linkmicId first.
                LinkedUserInfo linkedUserInfo = (LinkedUserInfo) first;
                LinkedUserInfo linkedUserInfo2 = (LinkedUserInfo) second;
                return CompareUtils.compareValues(linkedUserInfo.linkmicId, linkedUserInfo2.linkmicId);
            case 5:
                LinkedUserInfo linkedUserInfo3 = (LinkedUserInfo) first;
                LinkedUserInfo linkedUserInfo4 = (LinkedUserInfo) second;
                return CompareUtils.compareValues(linkedUserInfo3.linkmicId, linkedUserInfo4.linkmicId);
            case 6:
                // Guest apply items are keyed by permitTime, while case 7 keys invited items by
                // inviteTime. Both pass the first object's value first.
                GuestApplyStillInLineResponse.GuestApplyItem guestApplyItem = (GuestApplyStillInLineResponse.GuestApplyItem) first;
                GuestApplyStillInLineResponse.GuestApplyItem guestApplyItem2 = (GuestApplyStillInLineResponse.GuestApplyItem) second;
                return CompareUtils.compareValues(guestApplyItem.permitTime, guestApplyItem2.permitTime);
            case 7:
                GuestApplyStillInLineResponse.GuestInvitedItem guestInvitedItem = (GuestApplyStillInLineResponse.GuestInvitedItem) first;
                GuestApplyStillInLineResponse.GuestInvitedItem guestInvitedItem2 = (GuestApplyStillInLineResponse.GuestInvitedItem) second;
                return CompareUtils.compareValues(guestInvitedItem.inviteTime, guestInvitedItem2.inviteTime);
            case 8:
                PollOptionInfo pollOptionInfo = (PollOptionInfo) second;
                PollOptionInfo pollOptionInfo2 = (PollOptionInfo) first;
                return CompareUtils.compareValues(pollOptionInfo.votes, pollOptionInfo2.votes);
            case 9:
                MusicModel musicModel = (MusicModel) second;
                MusicModel musicModel2 = (MusicModel) first;
                return CompareUtils.compareValues(musicModel.getDateLastModified(), musicModel2.getDateLastModified());
            case 10:
                // Here each element is a Pair whose second component is a
                // StreakCmdMessageUploadInfo, and the first component is never read. Only
                // receiveTime decides the result, and case 11 runs the same code.
                StreakCmdMessageUploadInfo streakCmdMessageUploadInfo = (StreakCmdMessageUploadInfo) ((Pair) first).getSecond();
                StreakCmdMessageUploadInfo streakCmdMessageUploadInfo2 = (StreakCmdMessageUploadInfo) ((Pair) second).getSecond();
                return CompareUtils.compareValues(streakCmdMessageUploadInfo.receiveTime, streakCmdMessageUploadInfo2.receiveTime);
            case 11:
                StreakCmdMessageUploadInfo streakCmdMessageUploadInfo3 = (StreakCmdMessageUploadInfo) ((Pair) first).getSecond();
                StreakCmdMessageUploadInfo streakCmdMessageUploadInfo4 = (StreakCmdMessageUploadInfo) ((Pair) second).getSecond();
                return CompareUtils.compareValues(streakCmdMessageUploadInfo3.receiveTime, streakCmdMessageUploadInfo4.receiveTime);
            case 12:
                // Unlike cases 10 and 11, the elements here are the info objects themselves rather
                // than Pairs, and the second object's receiveTime is passed first.
                StreakCmdMessageUploadInfo streakCmdMessageUploadInfo5 = (StreakCmdMessageUploadInfo) second;
                StreakCmdMessageUploadInfo streakCmdMessageUploadInfo6 = (StreakCmdMessageUploadInfo) first;
                return CompareUtils.compareValues(streakCmdMessageUploadInfo5.receiveTime, streakCmdMessageUploadInfo6.receiveTime);
            case 13:
                CreatorData creatorData = (CreatorData) second;
                CreatorData creatorData2 = (CreatorData) first;
                return CompareUtils.compareValues(creatorData.followerCount, creatorData2.followerCount);
            case 14:
                // Cases 14, 15 and 16 share this code and compare getCreateTime values, passing
                // the first object's value first.
                StoryHighlightAwemePreview storyHighlightAwemePreview = (StoryHighlightAwemePreview) first;
                StoryHighlightAwemePreview storyHighlightAwemePreview2 = (StoryHighlightAwemePreview) second;
                return CompareUtils.compareValues(storyHighlightAwemePreview.getCreateTime(), storyHighlightAwemePreview2.getCreateTime());
            case 15:
                StoryHighlightAwemePreview storyHighlightAwemePreview3 = (StoryHighlightAwemePreview) first;
                StoryHighlightAwemePreview storyHighlightAwemePreview4 = (StoryHighlightAwemePreview) second;
                return CompareUtils.compareValues(storyHighlightAwemePreview3.getCreateTime(), storyHighlightAwemePreview4.getCreateTime());
            case 16:
                StoryHighlightAwemePreview storyHighlightAwemePreview5 = (StoryHighlightAwemePreview) first;
                StoryHighlightAwemePreview storyHighlightAwemePreview6 = (StoryHighlightAwemePreview) second;
                return CompareUtils.compareValues(storyHighlightAwemePreview5.getCreateTime(), storyHighlightAwemePreview6.getCreateTime());
            case 17:
                WaterFile waterFile = (WaterFile) first;
                WaterFile waterFile2 = (WaterFile) second;
                return CompareUtils.compareValues(waterFile.index, waterFile2.index);
            case 18:
                // Both sides use the same fixed value, so every pair compares equal
                Integer fixedValue = 200;
                return CompareUtils.compareValues(fixedValue, fixedValue);
            case 19:
                GiftHintInfo giftHintInfo = (GiftHintInfo) first;
                GiftHintInfo giftHintInfo2 = (GiftHintInfo) second;
                return CompareUtils.compareValues(giftHintInfo.hintShowDelayMs, giftHintInfo2.hintShowDelayMs);
            case 20:
                // Orders strings only by length, passing the second string's length first. The
                // content is never read, so "ab" and "xy" hand compareValues the same two lengths,
                // 2 and 2.
                String str = (String) second;
                String str2 = (String) first;
                return CompareUtils.compareValues(str.length(), str2.length());
            case 21:
                // Uses getOrderIndex and passes the second message's value first. Cases 25 and 26
                // use getIndex instead and pass the first message's value first.
                ChatMessage4 chatMessage4 = (ChatMessage4) second;
                ChatMessage4 chatMessage42 = (ChatMessage4) first;
                return CompareUtils.compareValues(chatMessage4.getOrderIndex(), chatMessage42.getOrderIndex());
            case 22:
                PlayTogetherMember playTogetherMember = (PlayTogetherMember) second;
                PlayTogetherMember playTogetherMember2 = (PlayTogetherMember) first;
                return CompareUtils.compareValues(playTogetherMember.acceptTime, playTogetherMember2.acceptTime);
            case 23:
                HighlightToolbarComInfo highlightToolbarComInfo = (HighlightToolbarComInfo) first;
                HighlightToolbarComInfo highlightToolbarComInfo2 = (HighlightToolbarComInfo) second;
                return CompareUtils.compareValues(highlightToolbarComInfo.priority, highlightToolbarComInfo2.priority);
            case 24:
                // For example, if the second argument is an AdExtraInfo with sortValue 5 and the
                // first is another kind of BaseTimedItem, j becomes 5 and j2 stays 0.
                // compareValues then receives 5 followed by 0. A null argument also yields 0,
                // because instanceof is false for null.
                BaseTimedItem baseItem = (BaseTimedItem) second;
                BaseTimedItem baseItem2 = (BaseTimedItem) first;
                // Items that are not AdExtraInfo, or have no value, sort as 0
                long j = 0;
                if (baseItem instanceof AdExtraInfo) {
                    Long l = ((AdExtraInfo) baseItem).sortValue;
                    if (l != null) {
                        j = l.longValue();
                    }
                }
                long j2 = 0;
                if (baseItem2 instanceof AdExtraInfo) {
                    Long l2 = ((AdExtraInfo) baseItem2).sortValue;
                    if (l2 != null) {
                        j2 = l2.longValue();
                    }
                }
                return CompareUtils.compareValues(Long.valueOf(j), Long.valueOf(j2));
            case 25:
                ChatMessage4 chatMessage43 = (ChatMessage4) first;
                ChatMessage4 chatMessage44 = (ChatMessage4) second;
                return CompareUtils.compareValues(chatMessage43.getIndex(), chatMessage44.getIndex());
            case 26:
                ChatMessage4 chatMessage45 = (ChatMessage4) first;
                ChatMessage4 chatMessage46 = (ChatMessage4) second;
                return CompareUtils.compareValues(chatMessage45.getIndex(), chatMessage46.getIndex());
            default:
                // Any type outside 0 to 26 makes every pair compare equal, so a stable sort such
                // as List.sort keeps the input order unchanged.
                return 0;
        }
    }
}
