/*
 * Process-wide holder of the last gift send's details. lastSendInfo and isSending are static
 * state: matchesPendingId reads them, and clearCurrent reports the held info to GiftSendMonitor
 * before it resets both fields. isSameSendInfo compares two sends by their outfit gift id lists. A
 * BPEAHandler bound to the main looper and the default combo monitor strategy are created once, in
 * the static initializer.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.List;

public final class GiftSendManager {
    /**
     * Null when no send is being tracked; clearCurrent reports it and then resets it to null.
     */
    public static GiftSendInfo lastSendInfo;
    public static boolean isSending;

    public static final GiftSendManager INSTANCE;
    public static final BPEAHandler bpeaHandler;
    public static final GiftComboMonitorTask defaultStrategy;

    static {
        INSTANCE = new GiftSendManager();
        bpeaHandler = new BPEAHandler(Looper.getMainLooper());
        defaultStrategy = GiftComboMonitorTask.INSTANCE;
    }

    /**
     * True only if a send is being tracked and its giftId equals pendingId; with no tracked send
     * it returns false.
     */
    public static boolean matchesPendingId(long pendingId) {
        GiftSendInfo info = lastSendInfo;
        return info != null && pendingId == info.giftId;
    }

    /**
     * A null latest counts as the same send, and so do two sends whose outfit id lists are both
     * null or empty. Otherwise the lists must be the same size and the matches counted below must
     * equal the current list's size; for example [3,7] against [7,3] gives two matches out of two
     * and returns true, while [3,7] against [3] fails the size check. current must be non-null
     * whenever latest is.
     */
    public static boolean isSameSendInfo(GiftSendInfo latest, GiftSendInfo current) {
        if (latest != null) {
            if (!LiveUtilsKt.isNotEmptyCollection(latest.outfitGiftIds)
                    && !LiveUtilsKt.isNotEmptyCollection(current.outfitGiftIds)) {
                return true;
            }

            List<Long> currentIds = current.outfitGiftIds;
            int currentSize = (currentIds != null) ? currentIds.size() : 0;

            List<Long> latestIds = latest.outfitGiftIds;
            int latestSize = (latestIds != null) ? latestIds.size() : 0;

            if (currentSize != latestSize) {
                return false;
            }

            // Counts how many ids of the current list also appear in the latest list
            List<Long> currentIds2 = current.outfitGiftIds;
            int matchCount = 0;
            if (currentIds2 != null) {
                for (Number num : currentIds2) {
                    long id = num.longValue();
                    List<Long> latestIds2 = latest.outfitGiftIds;
                    if (latestIds2 != null) {
                        for (Number latestNum : latestIds2) {
                            if (latestNum.longValue() == id) {
                                matchCount++;
                            }
                        }
                    }
                }
            }

            List<Long> currentIds3 = current.outfitGiftIds;
            if (currentIds3 == null || matchCount != currentIds3.size()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports the tracked send, labelled convenient_gift or normal_gift and with the current
     * isSending flag, before resetting both fields, so the report sees the values from before the
     * reset. When nothing is tracked, the call only resets the fields.
     */
    public static void clearCurrent() {
        GiftSendInfo info = lastSendInfo;
        if (info != null) {
            GiftSendMonitor.INSTANCE.reportSendInfo(isSending, info.enterFrom,
                    info.isConvenientGift ? "convenient_gift" : "normal_gift", info.roomId, info.anchorId,
                    info.giftId, info.giftCount, info.comboCount, info.toUserId, info.requestPage, info.sendType,
                    info.sendTime, info.giftPosition, info.panelTab, info.isBackpackGift, info.isFirstRecharge,
                    info.diamondCount, info.groupCount, info.repeatCount, info.sceneType, info.liveType,
                    info.actionType, info.orientation, info.outfitGiftIds, info.giftSource, info.tabName,
                    info.isGroupSend, info.receiverCount, info.costTime, info.requestDuration,
                    info.responseDuration, info.errorCode, info.errorMessage, info.logId, info.comboId,
                    info.comboSequence, info.giftPrice, info.giftName, info.userId, info.userBalance,
                    info.secUserId, info.linkMicId, info.battleId, info.matchType, info.isSubscriber,
                    info.fansClubLevel, info.giftLevel, info.levelUpCount, info.bannerId, info.promotionId,
                    info.couponId, info.discountPrice, info.exchangeCoins, info.isQuickSend, info.isLongPress,
                    info.panelOpenTime, info.clickTime, info.sendStartTime, info.sendEndTime, info.retryCount,
                    info.queueSize, info.queueWaitTime, info.networkType, info.extraInfo);
        }
        lastSendInfo = null;
        isSending = false;
    }
}
