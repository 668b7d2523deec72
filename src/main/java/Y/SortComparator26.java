/*
 * Gathers many ordering rules behind one Comparator whose constructor argument picks the rule;
 * compare(a, b) switches on that kind and calls one static method, which casts both arguments and
 * compares one key. Most methods hand the comparison to CompareUtils.compareValues and reverse
 * direction by passing b's key first. A few subtract int fields directly or call
 * Comparable.compareTo instead. Some methods turn null elements or null sub-objects into null
 * keys, one ranks null elements itself, and the rest dereference their arguments directly. Several
 * kinds run the same logic on the same type under different numbers.
 */
package Y;

import X.BaseRenderConfig;
import X.TeldaRex;
import X.BottomTabModule;
import X.CompareUtils;
import X.CriticalStrikeInfo;
import X.DraftItem2;
import X.FollowCandidateInfo;
import X.GiftPanelItem2;
import X.GiftTrayHolder;
import X.IndexedItem2;
import X.PanelStateData;

import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;
import com.bytedance.android.live.dynamicstrategy.strategy.NormalRuleStrategy;
import com.bytedance.android.livesdk.broadcast.dynamic.DynamicStrategy;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.UserFanTicket;
import com.bytedance.android.livesdk.model.message.UserPlayInfo;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.Comparator;
import java.util.Map;

import webcast.data.multi_guest_play.CountdownForAllUser;
import webcast.data.multi_guest_play.GuestShowdownUser;
import webcast.data.multi_guest_play.ShowListUser;
import webcast.data.multi_guest_play.WallpaperContext;

/**
 * Several comparators merged into one class; the kind passed to the constructor selects the comparison.
 */
public class SortComparator26 implements Comparator {

    /**
     * Fixed at construction; kinds 0 through 28 select a comparison in compare, and any other
     * value makes every pair compare as equal.
     */
    public final int mergedKind;

    /**
     * No range check; an out-of-range kind is accepted here and only shows up as compare returning
     * 0.
     */
    public SortComparator26(int mergedKind) {
        this.mergedKind = mergedKind;
    }

    /**
     * Ranks null elements itself before subtracting. A null b is tested first and returns -1, so
     * non-null items go ahead of nulls, and a pair of nulls also yields -1. A null a with a
     * non-null b returns 1. Otherwise b.priority - a.priority puts higher priority first: a=5 and
     * b=2 give -3, so a comes first.
     */
    public static final int compareByPanelPriorityDescending(SortComparator26 sortComparator26, Object a, Object b) {
        PanelStateData panelStateData = (PanelStateData) a;
        PanelStateData panelStateData2 = (PanelStateData) b;
        if (panelStateData2 == null) {
            return -1;
        } else if (panelStateData == null) {
            return 1;
        } else {
            return panelStateData2.priority - panelStateData.priority;
        }
    }

    /**
     * Orders WallpaperContexts by wallpaperStartTime, with a's value passed first.
     */
    public static final int compareWallpaperStartTime(SortComparator26 sortComparator26, Object a, Object b) {
        WallpaperContext wallpaperContext = (WallpaperContext) a;
        WallpaperContext wallpaperContext2 = (WallpaperContext) b;
        return CompareUtils.compareValues(wallpaperContext.wallpaperStartTime, wallpaperContext2.wallpaperStartTime);
    }

    /**
     * Orders emotes by their index field, with a's index passed first.
     */
    public static final int compareEmoteIndex(SortComparator26 sortComparator26, Object a, Object b) {
        EmoteWithIndex emoteWithIndex = (EmoteWithIndex) a;
        EmoteWithIndex emoteWithIndex2 = (EmoteWithIndex) b;
        return CompareUtils.compareValues(emoteWithIndex.index, emoteWithIndex2.index);
    }

    /**
     * Passes b's diamondCount before a's, reversing the a-first order of gifts.
     */
    public static final int compareGiftDiamondCountDescending(SortComparator26 sortComparator26, Object a, Object b) {
        Gift gift = (Gift) a;
        Gift gift2 = (Gift) b;
        return CompareUtils.compareValues(gift2.diamondCount, gift.diamondCount);
    }

    /**
     * Orders BottomTabModules by priority with a's value first, handing the comparison to
     * CompareUtils.compareValues rather than subtracting.
     */
    public static final int compareBottomTabPriority(SortComparator26 sortComparator26, Object a, Object b) {
        BottomTabModule bottomTabModule = (BottomTabModule) a;
        BottomTabModule bottomTabModule2 = (BottomTabModule) b;
        return CompareUtils.compareValues(bottomTabModule.priority, bottomTabModule2.priority);
    }

    /**
     * Subtracts a's width from b's, so wider configs come first: a at 1280 and b at 1920 give 640,
     * which places b ahead of a.
     */
    public static final int compareBitrateConfigWidthDescending(SortComparator26 sortComparator26, Object a, Object b) {
        BitrateConfig bitrateConfig = (BitrateConfig) a;
        BitrateConfig bitrateConfig2 = (BitrateConfig) b;
        return bitrateConfig2.width - bitrateConfig.width;
    }

    /**
     * Same subtraction as compareBitrateConfigWidthDescending; compare sends kind 6 here and kind
     * 5 there.
     */
    public static final int compareBitrateConfigWidthDescendingAlt(SortComparator26 sortComparator26, Object a, Object b) {
        BitrateConfig bitrateConfig = (BitrateConfig) a;
        BitrateConfig bitrateConfig2 = (BitrateConfig) b;
        return bitrateConfig2.width - bitrateConfig.width;
    }

    /**
     * Returns b.level - a.level, so a TeldaRex with the higher level sorts first: levels 4 (a) and
     * 1 (b) give -3.
     */
    public static final int compareTeldaRexDescending(SortComparator26 sortComparator26, Object a, Object b) {
        TeldaRex teldaRex = (TeldaRex) a;
        TeldaRex teldaRex2 = (TeldaRex) b;
        return teldaRex2.level - teldaRex.level;
    }

    /**
     * Orders DynamicStrategy objects by mPriority, with a's value passed first.
     */
    public static final int compareDynamicStrategyPriority(SortComparator26 sortComparator26, Object a, Object b) {
        DynamicStrategy dynamicStrategy = (DynamicStrategy) a;
        DynamicStrategy dynamicStrategy2 = (DynamicStrategy) b;
        return CompareUtils.compareValues(dynamicStrategy.mPriority, dynamicStrategy2.mPriority);
    }

    /**
     * Orders IndexedItem2 values by index, with a's index passed first.
     */
    public static final int compareIndexedItem(SortComparator26 sortComparator26, Object a, Object b) {
        IndexedItem2 indexedItem2 = (IndexedItem2) a;
        IndexedItem2 indexedItem22 = (IndexedItem2) b;
        return CompareUtils.compareValues(indexedItem2.index, indexedItem22.index);
    }

    /**
     * A null GiftPanelItem2 becomes a null rank key here instead of throwing, and
     * CompareUtils.compareValues decides where that null key falls. A non-null item supplies
     * getRank() boxed into an Integer.
     */
    public static final int compareGiftPanelRankNullable(SortComparator26 sortComparator26, Object a, Object b) {
        GiftPanelItem2 giftPanelItem2 = (GiftPanelItem2) a;
        Integer num = null;
        Integer intValue = giftPanelItem2 != null ? Integer.valueOf(giftPanelItem2.getRank()) : null;
        GiftPanelItem2 giftPanelItem22 = (GiftPanelItem2) b;
        if (giftPanelItem22 != null) {
            num = Integer.valueOf(giftPanelItem22.getRank());
        }
        return CompareUtils.compareValues(intValue, num);
    }

    /**
     * Mirrors compareGiftPanelRankNullable with the roles swapped: b's rank, or null, is taken
     * first, so the pair is compared in the opposite direction.
     */
    public static final int compareGiftPanelRankNullableDescending(SortComparator26 sortComparator26, Object a, Object b) {
        GiftPanelItem2 giftPanelItem2 = (GiftPanelItem2) b;
        Integer num = null;
        Integer intValue = giftPanelItem2 != null ? Integer.valueOf(giftPanelItem2.getRank()) : null;
        GiftPanelItem2 giftPanelItem22 = (GiftPanelItem2) a;
        if (giftPanelItem22 != null) {
            num = Integer.valueOf(giftPanelItem22.getRank());
        }
        return CompareUtils.compareValues(intValue, num);
    }

    /**
     * Compares GuestShowdownUser rank with a's value first; kinds 13, 22 and 24 reach methods with
     * this same body.
     */
    public static final int compareShowdownRank(SortComparator26 sortComparator26, Object a, Object b) {
        GuestShowdownUser guestShowdownUser = (GuestShowdownUser) a;
        GuestShowdownUser guestShowdownUser2 = (GuestShowdownUser) b;
        return CompareUtils.compareValues(guestShowdownUser.rank, guestShowdownUser2.rank);
    }

    /**
     * Identical to compareShowdownRank; reached through kind 13.
     */
    public static final int compareShowdownRankAlt(SortComparator26 sortComparator26, Object a, Object b) {
        GuestShowdownUser guestShowdownUser = (GuestShowdownUser) a;
        GuestShowdownUser guestShowdownUser2 = (GuestShowdownUser) b;
        return CompareUtils.compareValues(guestShowdownUser.rank, guestShowdownUser2.rank);
    }

    /**
     * Turns a null CommonRule into a null order key rather than dereferencing it, then compares
     * a's key against b's through CompareUtils.compareValues.
     */
    public static final int compareCommonRuleOrder(SortComparator26 sortComparator26, Object a, Object b) {
        NormalRuleStrategy.CommonRule commonRule = (NormalRuleStrategy.CommonRule) a;
        Integer num = null;
        Integer intValue = commonRule != null ? Integer.valueOf(commonRule.order) : null;
        NormalRuleStrategy.CommonRule commonRule2 = (NormalRuleStrategy.CommonRule) b;
        if (commonRule2 != null) {
            num = Integer.valueOf(commonRule2.order);
        }
        return CompareUtils.compareValues(intValue, num);
    }

    /**
     * Orders GiftTrayHolders by their adapter field, with b's value passed first to reverse the
     * a-first order.
     */
    public static final int compareGiftTrayAdapterDescending(SortComparator26 sortComparator26, Object a, Object b) {
        GiftTrayHolder giftTrayHolder = (GiftTrayHolder) a;
        GiftTrayHolder giftTrayHolder2 = (GiftTrayHolder) b;
        return CompareUtils.compareValues(giftTrayHolder2.adapter, giftTrayHolder.adapter);
    }

    /**
     * Orders CountdownForAllUser entries by rank, with a's value passed first.
     */
    public static final int compareCountdownRank(SortComparator26 sortComparator26, Object a, Object b) {
        CountdownForAllUser countdownForAllUser = (CountdownForAllUser) a;
        CountdownForAllUser countdownForAllUser2 = (CountdownForAllUser) b;
        return CompareUtils.compareValues(countdownForAllUser.rank, countdownForAllUser2.rank);
    }

    /**
     * Orders FollowCandidateInfo by linkedTimeNano with a's value first; kinds 18 and 19 reach
     * copies of this body.
     */
    public static final int compareFollowCandidateLinkedTime(SortComparator26 sortComparator26, Object a, Object b) {
        FollowCandidateInfo followCandidateInfo = (FollowCandidateInfo) a;
        FollowCandidateInfo followCandidateInfo2 = (FollowCandidateInfo) b;
        return CompareUtils.compareValues(followCandidateInfo.linkedTimeNano, followCandidateInfo2.linkedTimeNano);
    }

    /**
     * Same comparison as compareFollowCandidateLinkedTime, reached through kind 18.
     */
    public static final int compareFollowCandidateLinkedTimeAlt(SortComparator26 sortComparator26, Object a, Object b) {
        FollowCandidateInfo followCandidateInfo = (FollowCandidateInfo) a;
        FollowCandidateInfo followCandidateInfo2 = (FollowCandidateInfo) b;
        return CompareUtils.compareValues(followCandidateInfo.linkedTimeNano, followCandidateInfo2.linkedTimeNano);
    }

    /**
     * Same comparison as compareFollowCandidateLinkedTime, reached through kind 19.
     */
    public static final int compareFollowCandidateLinkedTimeAlt2(SortComparator26 sortComparator26, Object a, Object b) {
        FollowCandidateInfo followCandidateInfo = (FollowCandidateInfo) a;
        FollowCandidateInfo followCandidateInfo2 = (FollowCandidateInfo) b;
        return CompareUtils.compareValues(followCandidateInfo.linkedTimeNano, followCandidateInfo2.linkedTimeNano);
    }

    /**
     * Same comparison as compareWallpaperStartTime; compare routes kind 20 here and kind 1 there.
     */
    public static final int compareWallpaperStartTimeAlt(SortComparator26 sortComparator26, Object a, Object b) {
        WallpaperContext wallpaperContext = (WallpaperContext) a;
        WallpaperContext wallpaperContext2 = (WallpaperContext) b;
        return CompareUtils.compareValues(wallpaperContext.wallpaperStartTime, wallpaperContext2.wallpaperStartTime);
    }

    /**
     * Orders CriticalStrikeInfo by criticalStrikeFromCombo, with a's value passed first.
     */
    public static final int compareCriticalStrikeValue(SortComparator26 sortComparator26, Object a, Object b) {
        CriticalStrikeInfo criticalStrikeInfo = (CriticalStrikeInfo) a;
        CriticalStrikeInfo criticalStrikeInfo2 = (CriticalStrikeInfo) b;
        return CompareUtils.compareValues(criticalStrikeInfo.criticalStrikeFromCombo, criticalStrikeInfo2.criticalStrikeFromCombo);
    }

    /**
     * Identical to compareShowdownRank; reached through kind 22.
     */
    public static final int compareShowdownRankAlt2(SortComparator26 sortComparator26, Object a, Object b) {
        GuestShowdownUser guestShowdownUser = (GuestShowdownUser) a;
        GuestShowdownUser guestShowdownUser2 = (GuestShowdownUser) b;
        return CompareUtils.compareValues(guestShowdownUser.rank, guestShowdownUser2.rank);
    }

    /**
     * The UserFanTicket itself must be non-null because playInfo is read from it directly. A
     * missing playInfo turns into a null rank key that is passed on to CompareUtils.compareValues.
     */
    public static final int compareFanTicketPlayRank(SortComparator26 sortComparator26, Object a, Object b) {
        UserFanTicket userFanTicket = (UserFanTicket) a;
        UserPlayInfo userPlayInfo = userFanTicket.playInfo;
        Integer num = null;
        Integer intValue = userPlayInfo != null ? Integer.valueOf(userPlayInfo.rank) : null;
        UserFanTicket userFanTicket2 = (UserFanTicket) b;
        UserPlayInfo userPlayInfo2 = userFanTicket2.playInfo;
        if (userPlayInfo2 != null) {
            num = Integer.valueOf(userPlayInfo2.rank);
        }
        return CompareUtils.compareValues(intValue, num);
    }

    /**
     * Identical to compareShowdownRank; reached through kind 24.
     */
    public static final int compareShowdownRankAlt3(SortComparator26 sortComparator26, Object a, Object b) {
        GuestShowdownUser guestShowdownUser = (GuestShowdownUser) a;
        GuestShowdownUser guestShowdownUser2 = (GuestShowdownUser) b;
        return CompareUtils.compareValues(guestShowdownUser.rank, guestShowdownUser2.rank);
    }

    /**
     * Uses a's natural ordering through compareTo(b), so a must implement Comparable and accept
     * b's type. A null a throws NullPointerException.
     */
    public static final int compareComparable(SortComparator26 sortComparator26, Object a, Object b) {
        Comparable comparable = (Comparable) a;
        return comparable.compareTo(b);
    }

    /**
     * Sorts map entries by the order value inside each key's renderOptions, and entry values are
     * ignored. Every key must be a BaseRenderConfig with a non-null renderOptions.
     */
    public static final int compareDraftRenderOptionsOrder(SortComparator26 sortComparator26, Object a, Object b) {
        BaseRenderConfig baseRenderConfig = (BaseRenderConfig) ((Map.Entry) a).getKey();
        BaseRenderConfig baseRenderConfig2 = (BaseRenderConfig) ((Map.Entry) b).getKey();
        return CompareUtils.compareValues(baseRenderConfig.renderOptions.order, baseRenderConfig2.renderOptions.order);
    }

    /**
     * Passes b's sortOrder before a's, reversing the a-first order of drafts.
     */
    public static final int compareDraftItemSortKeyDescending(SortComparator26 sortComparator26, Object a, Object b) {
        DraftItem2 draftItem2 = (DraftItem2) a;
        DraftItem2 draftItem22 = (DraftItem2) b;
        return CompareUtils.compareValues(draftItem22.sortOrder, draftItem2.sortOrder);
    }

    /**
     * Orders ShowListUser entries by order, with a's value passed first.
     */
    public static final int compareShowListOrder(SortComparator26 sortComparator26, Object a, Object b) {
        ShowListUser showListUser = (ShowListUser) a;
        ShowListUser showListUser2 = (ShowListUser) b;
        return CompareUtils.compareValues(showListUser.order, showListUser2.order);
    }

    /**
     * Dispatches on mergedKind to one of the static methods above; the case numbers do not follow
     * declaration order. Kinds outside 0-28 return 0, so a stable sort keeps the input order.
     */
    @Override
    public final int compare(Object a, Object b) {
        switch (mergedKind) {
            case 0: return compareByPanelPriorityDescending(this, a, b);
            case 1: return compareWallpaperStartTime(this, a, b);
            case 2: return compareEmoteIndex(this, a, b);
            case 3: return compareGiftDiamondCountDescending(this, a, b);
            case 4: return compareBottomTabPriority(this, a, b);
            case 5: return compareBitrateConfigWidthDescending(this, a, b);
            case 6: return compareBitrateConfigWidthDescendingAlt(this, a, b);
            case 7: return compareTeldaRexDescending(this, a, b);
            case 8: return compareDynamicStrategyPriority(this, a, b);
            case 9: return compareIndexedItem(this, a, b);
            case 10: return compareGiftPanelRankNullable(this, a, b);
            case 11: return compareGiftPanelRankNullableDescending(this, a, b);
            case 12: return compareShowdownRank(this, a, b);
            case 13: return compareShowdownRankAlt(this, a, b);
            case 14: return compareCommonRuleOrder(this, a, b);
            case 15: return compareGiftTrayAdapterDescending(this, a, b);
            case 16: return compareCountdownRank(this, a, b);
            case 17: return compareFollowCandidateLinkedTime(this, a, b);
            case 18: return compareFollowCandidateLinkedTimeAlt(this, a, b);
            case 19: return compareFollowCandidateLinkedTimeAlt2(this, a, b);
            case 20: return compareWallpaperStartTimeAlt(this, a, b);
            case 21: return compareCriticalStrikeValue(this, a, b);
            case 22: return compareShowdownRankAlt2(this, a, b);
            case 23: return compareFanTicketPlayRank(this, a, b);
            case 24: return compareShowdownRankAlt3(this, a, b);
            case 25: return compareComparable(this, a, b);
            case 26: return compareDraftRenderOptionsOrder(this, a, b);
            case 27: return compareDraftItemSortKeyDescending(this, a, b);
            case 28: return compareShowListOrder(this, a, b);
            default: return 0;
        }
    }
}
