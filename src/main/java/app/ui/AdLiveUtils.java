/*
 * Reads ad and live-room facts from an Aweme feed item. Its checks tell whether an ad is a bound
 * anchor-live component or a redirect to a live room. getAnchorId and getRoomId try the same
 * sources in the same order: the item's own live-room data, then the redirect-live ad, then a live
 * author. Entering a room, building an enter config, clearing the cache and the active check are
 * handed to the AdLandingLauncher singleton.
 */
package app.ui;

import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.AdLive;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.RoomFeedCellStruct;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AdLiveUtils {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Whether the ad is an anchor-live component (type 6) whose live data was bound.
     */
    public static boolean isAnchorLiveBound(Aweme aweme) {
        if (aweme == null) {
            return false;
        }

        // A null raw ad yields false rather than a NullPointerException; all three conditions must
        // hold, so a type-6 ad whose bind flag is unset is still false.
        AwemeRawAd ad = aweme.getAwemeRawAd();
        int componentType = 6;
        return ad != null
                && ad.getComponentType() == componentType
                && AwemeBizExtKt.getAnchorLiveDataBindSuccess(aweme);
    }

    public static void enterLiveRoom(Aweme aweme, EnterRoomConfig enterRoomConfig, int adType) {
        // The launcher always receives the value held by EmptyStringHolder.EMPTY as its last
        // argument, and a null aweme launches nothing.
        String str = EmptyStringHolder.EMPTY.getValue();
        if (aweme != null) {
            AdLandingLauncher.INSTANCE.launch(aweme, enterRoomConfig, adType, str);
        }

    }

    public static boolean isRedirectLive(Aweme aweme) {
        // Only ad-traffic items can be redirect lives; any missing link in the raw ad, AdLive and
        // redirect author chain gives false.
        if (!AwemeExtKt.isAdTraffic(aweme)) {
            return false;
        }
        AwemeRawAd ad = aweme.getAwemeRawAd();
        User redirectLiveAuthor;
        if (ad == null) {
            redirectLiveAuthor = null;
        } else {
            AdLive adLiveModel = ad.getAdLive();
            if (adLiveModel == null) {
                redirectLiveAuthor = null;
            } else {
                redirectLiveAuthor = adLiveModel.getRedirectLiveAuthor();
            }
        }
        // The null check runs before the zero comparison so a null roomId is not unboxed; a roomId
        // of 0 also counts as no room, so the result is false.
        return redirectLiveAuthor != null && redirectLiveAuthor.roomId != null && redirectLiveAuthor.roomId != 0L;
    }

    public static final AdLiveEnterRoomConfig createEnterConfig(Aweme aweme, AwemeRawAd rawAd) {
        // Always passes the fixed arguments 12 and an empty string to the launcher, whatever the
        // item.
        return AdLandingLauncher.INSTANCE.buildEnterConfig(aweme, rawAd, 12, "");
    }

    public static final String getAnchorId(Aweme aweme) {
        if (aweme == null) {
            return null;
        }
        Long anchorId = null;
        String str;
        // For a live item, the extension's room data is tried first and the room feed cell's data
        // second; if both are missing the result is null, and the later branches are not tried.
        if (AwemeSaaSExtKt.isLive(aweme)) {
            LiveRoomStruct liveRoomStruct = AwemeExtKt.getNewLiveRoomDataExt(aweme);
            if (liveRoomStruct == null) {
                RoomFeedCellStruct roomFeedStruct = aweme.getRoomFeedCellStruct();
                liveRoomStruct = roomFeedStruct == null ? null : roomFeedStruct.getNewLiveRoomData();
                if (liveRoomStruct == null) {
                    return null;
                }
            }
            // The anchor id is turned into its decimal text, for example an anchor id of 98765
            // gives "98765".
            anchorId = Long.valueOf(liveRoomStruct.getAnchorId());
            return anchorId.toString();
        } else if (isRedirectLive(aweme)) {
            // In the redirect case this returns the uid of the item's own author, not that of the
            // redirect author read by isRedirectLive.
            User author = aweme.getAuthor();
            str = author == null ? null : author.getUid();

        } else if (aweme.getAuthor() != null && aweme.getAuthor().isLive()) {
            User author = aweme.getAuthor();
            str = author == null ? null : author.getUid();

        } else {
            str = null;

        }
        return str;


    }

    public static final String getRoomId(Aweme aweme) {
        if (aweme == null) {
            return null;
        }
        Long roomId = null;
        String str;
        // The branch order matches getAnchorId, so for one item both ids come from the same
        // source.
        if (AwemeSaaSExtKt.isLive(aweme)) {
            LiveRoomStruct liveRoomStruct = AwemeExtKt.getNewLiveRoomDataExt(aweme);
            if (liveRoomStruct == null) {
                RoomFeedCellStruct roomFeedStruct = aweme.getRoomFeedCellStruct();
                liveRoomStruct = roomFeedStruct == null ? null : roomFeedStruct.getNewLiveRoomData();
                if (liveRoomStruct == null) {
                    return null;
                }
            }
            roomId = Long.valueOf(liveRoomStruct.id);
            return roomId.toString();
        } else if (isRedirectLive(aweme)) {

            // isRedirectLive has already shown that this chain is complete and that roomId is
            // non-zero, so this branch returns text such as "4242".
            AwemeRawAd ad = aweme.getAwemeRawAd();
            User redirectLiveAuthor;
            if (ad == null) {
                redirectLiveAuthor = null;
            } else {
                AdLive adLiveModel = ad.getAdLive();
                if (adLiveModel == null) {
                    redirectLiveAuthor = null;
                } else {
                    redirectLiveAuthor = adLiveModel.getRedirectLiveAuthor();
                }
            }
            if (redirectLiveAuthor != null) {
                roomId = Long.valueOf(redirectLiveAuthor.roomId);
            }
            str = roomId == null ? null : roomId.toString();

        } else if (aweme.getAuthor() != null && aweme.getAuthor().isLive()) {
            User awemeAuthor = aweme.getAuthor();
            if (awemeAuthor != null) {
                roomId = Long.valueOf(awemeAuthor.roomId);
            }
            str = roomId == null ? null : roomId.toString();
        } else {
            str = null;
        }
        return str;


    }

    public static final void clearAdLiveCache() {
        // Both of these methods only delegate to the launcher singleton and keep no state in this
        // class.
        AdLandingLauncher.INSTANCE.clearCache();
    }

    public static final boolean isAdLiveActive(Aweme aweme) {
        return AdLandingLauncher.INSTANCE.isActive(aweme);
    }
}
