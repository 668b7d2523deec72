/*
 * Mutable holder for every setting of a new live room, filled by callers and read by
 * RoomCreator.createRoomInternal, which sends each field as a string request parameter. Some
 * fields use sentinels that keep their key out of the request.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.android.livesdk.message.proto.StarCommentConfig;
import com.bytedance.android.livesdk.model.RoomDecoration;
import com.bytedance.android.livesdkapi.depend.model.live.CommercialContentToggle;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class RoomCreateParams {
    public String title;
    public String coverUri;
    /**
     * -1 means no tag, and the tags value is then sent as an empty string.
     */
    public int tags;
    public int extraMode;
    public int giftAuth;
    public int chatAuth;
    public long chatSubOnlyAuth;
    public int transactionHistory;
    public int shoppingRanking;
    public boolean genReplay;
    public RoomDecoration roomDecoration;
    /**
     * Sent inverted as hold_living_room: true sends 0, false sends 1.
     */
    public boolean holdLivingRoom;
    public long orientation;
    public Long hashtagId;
    public long eventId;
    public String sdkKey;
    public long gameTagId;
    public boolean mobileBinded;
    public boolean mobileValidated;
    public int screenshotCoverStatus;
    public LiveExtraInfo liveExtra;
    public int probeRecommendResolution;
    public int isUserSelect;
    public int ageRestricted;
    public boolean optOutGiftGallery;
    public int liveSubOnly;
    /**
     * A negative subOnlyTier or subOnlyMonth leaves its key out; the default 0 is sent.
     */
    public long subOnlyTier;
    public long subOnlyMonth;
    public int disablePreviewSubOnly;
    public String createSourceDetail;
    public boolean extraFlag;
    public boolean allowPreviewDuration;
    /**
     * Read without a null check when the request is built, so it must be set first.
     */
    public StarCommentConfig starCommentConfig;
    public int liveSubOnlyUseMusic;
    public long groupChatId;
    public String encryptedLatitude;
    public String encryptedLongitude;
    public boolean gpsEnabled;
    public int ecomBcToggle = 3;
    public CommercialContentToggle commercialContentToggle = new CommercialContentToggle();
    public int caption = 0;
    public int createSource = 0;
    /**
     * -1 keeps visible_scope_type out of the request.
     */
    public int visibleScopeType = -1;
    public int multiGuestAutoApprove = 0;
    /**
     * Only read in VIDEO mode; null sends no overwrite_push_base keys.
     */
    public VideoQualityResult pushParams = null;
    public Handler handler;
    public final LiveMode liveMode;

    public RoomCreateParams(Handler handler, LiveMode liveMode) {
        this.handler = handler;
        this.liveMode = liveMode;
    }
}
