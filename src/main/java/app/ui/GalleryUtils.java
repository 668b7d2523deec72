/*
 * Answers gallery sponsorship questions for gifts. Lookups go through
 * GiftManager.inst().getGalleryInfoMap(userId), keyed by an explicit user id or, if none is given,
 * by the current recipient from GiftRecipientHolder, with 0 when there is no recipient. Per-gift
 * sponsor info comes from that data's galleryGifts map, and a missing map or entry counts as not
 * sponsored. buildGalleryExtra packs these answers into a GiftGalleryExtra, and
 * canSendSponsoredGift combines them with the current user and the recipient count.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.GiftGalleryExtra;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import kotlin.Pair;

public final class GalleryUtils {
    public static final Map<Long, String> cache = new LinkedHashMap();

    /**
     * If bit 4 of i is set, the given userId is dropped and the current recipient is used. A null
     * gift returns null. With no sponsor info, all counts are 0 and the flags false.
     * leftCountToSponsor fills both the second and the fifth constructor arguments.
     */
    public static GiftGalleryExtra buildGalleryExtra(Gift gift, Long userId, int i) {
        long j2;
        long j3;
        long j4;
        if ((i & 4) != 0) {
            userId = null;
        }
        if (gift == null) {
            return null;
        }
        Gift.GiftSponsorInfo sponsorInfo = getSponsorInfo(Long.valueOf(gift.id), userId);
        if (sponsorInfo != null) {
            j2 = sponsorInfo.leftCountToSponsor;
        } else {
            j2 = 0;
        }
        boolean isSponsored = isSponsored(Long.valueOf(gift.id), userId);
        boolean canSponsor = sponsorInfo != null && sponsorInfo.canSponsor;
        if (sponsorInfo != null) {
            j4 = sponsorInfo.sponsorCount;
            j3 = sponsorInfo.currentCount;
        } else {
            j3 = 0;
            j4 = 0;
        }
        return new GiftGalleryExtra(isSponsored, j2, false, canSponsor, j2, j4, j3, false);
    }

    public static Map getSponsorMap() {
        GiftPanelManager manager = GiftManager.inst();
        User recipientUser = GiftRecipientHolder.getRecipientUser();
        GiftGalleryData galleryInfoMap = manager.getGalleryInfoMap(recipientUser != null ? recipientUser.getId() : 0L);
        if (galleryInfoMap != null) {
            return galleryInfoMap.galleryGifts;
        }
        return null;
    }

    public static Gift.GiftSponsorInfo getSponsorInfo(Long l, Long l2) {
        long j;
        GiftPanelManager manager = GiftManager.inst();
        if (l2 != null) {
            j = l2.longValue();
        } else {
            User recipientUser = GiftRecipientHolder.getRecipientUser();
            j = recipientUser != null ? recipientUser.getId() : 0L;
        }
        GiftGalleryData galleryInfoMap = manager.getGalleryInfoMap(j);
        if (galleryInfoMap != null) {
            Map<Long, Gift.GiftSponsorInfo> map = galleryInfoMap.galleryGifts;
            if (map != null) {
                return map.get(l);
            }
        }
        return null;
    }

    /**
     * Returns a pair of empty strings when there is no gallery data or no names, so callers never
     * get null.
     */
    public static Pair getGalleryNames(long j) {
        Pair pair;
        GiftGalleryData galleryInfoMap = GiftManager.inst().getGalleryInfoMap(j);
        return (galleryInfoMap == null || (pair = galleryInfoMap.galleryNames) == null) ? new Pair("", "") : pair;
    }

    public static boolean isSponsored(Long l, Long l2) {
        if (getSponsorInfo(l, l2) != null) {
            return true;
        }
        return false;
    }

    public static boolean isCurrentUserAllSponsored() {
        GiftPanelManager manager = GiftManager.inst();
        User recipientUser = GiftRecipientHolder.getRecipientUser();
        GiftGalleryData galleryInfoMap = manager.getGalleryInfoMap(recipientUser != null ? recipientUser.getId() : 0);
        if (galleryInfoMap != null && galleryInfoMap.allSponsored) {
            return true;
        }
        return false;
    }

    /**
     * Returns 1 only when the gift has sponsor info for the current recipient and its sponsorId
     * equals the logged-in user's id, and 0 otherwise.
     */
    public static int getSponsorStatus(Gift gift) {
        Long l = null;
        if (gift != null) {
            l = Long.valueOf(gift.id);
        }
        Gift.GiftSponsorInfo sponsorInfo = getSponsorInfo(l, null);
        boolean z = false;
        if (sponsorInfo != null) {
            long j = sponsorInfo.sponsorId;
            UserService inst = UserService.getInstance();
            if (j == inst.user().getCurrentUserId()) {
                z = true;
            }
        }
        return z ? 1 : 0;
    }

    /**
     * Every condition must hold. The gift has sponsor info; it is sponsorable, or sponsored by the
     * current user, or isEoy() is true; exactly one recipient is selected; and that recipient is
     * not the current user. Two recipients, for example, give false whatever the sponsorship.
     */
    public static boolean canSendSponsoredGift(Long l) {
        Gift.GiftSponsorInfo sponsorInfo = getSponsorInfo(l, null);
        UserService inst = UserService.getInstance();
        long currentUserId = inst.user().getCurrentUserId();
        boolean canSponsor = sponsorInfo != null && sponsorInfo.canSponsor;
        boolean isSponsor = sponsorInfo != null && currentUserId == sponsorInfo.sponsorId;
        boolean singleRecipient = ((LinkedList) GiftRecipientHolder.getRecipients()).size() == 1;
        User recipientUser = GiftRecipientHolder.getRecipientUser();
        boolean notSelf = !(recipientUser != null && currentUserId == recipientUser.getId());
        return isSponsored(l, null) && (canSponsor || isSponsor || GiftManager.inst().isEoy()) && singleRecipient && notSelf;
    }
}
