/*
 * Manages the fans club customized level gift: it checks whether the feature applies to the
 * current user, resolves the configured gift and shows a promotional bubble for it. The gift found
 * by getFansGift is cached in a field that getVersionId and showBubble read, so those two return
 * empty results or do nothing until a lookup succeeds. Shown bubbles are recorded in a preference
 * list under an owner@item key, which hasShownBubble checks. prepare schedules a delayed
 * main-thread message only when the feature is enabled.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.level.FansClubCustomizedLevelGiftSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextFormat;
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class FansClubGiftManager implements GuidanceChecker {
    public final DataChannel channel;
    public final BPEAHandler handler;
    /**
     * Cached result of getFansGift; onRelease sets it back to null.
     */
    public Gift gift;

    public FansClubGiftManager(DataChannel channel) {
        this.channel = channel;
        BPEAHandler handler = new BPEAHandler(Looper.getMainLooper(), new MessageHandler3(this, 6));
        this.handler = handler;
    }

    /**
     * Always reports not ready.
     */
    @Override
    public final boolean isReady() {
        return false;
    }

    /**
     * Does nothing when the setting is off or the user is the anchor. Otherwise it sends message
     * code 7 after the configured detection time.
     */
    @Override
    public final void prepare() {
        if (!isEnabled()) {
            return;
        }
        BPEAHandler handler = this.handler;
        HandlerUtils.sendDelayed(7, FansClubCustomizedLevelGiftSetting.INSTANCE.obtainDetectionTime(), handler);
    }

    /**
     * Drops the cached gift, so showBubble does nothing until getFansGift finds the gift again,
     * and removes pending messages with code 4.
     */
    @Override
    public final void onRelease() {
        this.gift = null;
        this.handler.removeMessages(4);
    }

    /**
     * True only when the setting is enabled and the channel does not flag the user as anchor. A
     * missing channel or a missing flag counts as not anchor.
     */
    public final boolean isEnabled() {
        if (!FansClubCustomizedLevelGiftSetting.INSTANCE.getValue().enable) {
            return false;
        }
        DataChannel dataChannel = this.channel;
        Boolean isAnchor;
        return !(dataChannel != null && (isAnchor = (Boolean) dataChannel.get(UserIsAnchorChannel.class)) != null && isAnchor.booleanValue());
    }

    /**
     * The user's fans level comes from the channel and defaults to 0, so a minimum of 0 passes
     * even without state. For example, level 5 against a minimum of 5 passes.
     */
    public final boolean hasMinMemberLevel() {
        long minMemberLevel = FansClubCustomizedLevelGiftSetting.INSTANCE.obtainMinMemberLevel();
        DataChannel dataChannel = this.channel;
        FansClubState fansClubState = dataChannel != null ? (FansClubState) dataChannel.get(FansClubChannel.class) : null;
        return (fansClubState != null ? fansClubState.fansLevel : 0L) >= minMemberLevel;
    }

    /**
     * Replaces the cache only with a gift that exists and is displayed on the panel. Otherwise it
     * returns the previously cached gift, which may be null.
     */
    public final Gift getFansGift() {
        FansClubCustomizedLevelGiftSetting.LiveFansCustomizedLevelGiftConfig value;
        Gift found;
        FansClubCustomizedLevelGiftSetting fansClubCustomizedLevelGiftSetting = FansClubCustomizedLevelGiftSetting.INSTANCE;
        if (fansClubCustomizedLevelGiftSetting != null && (value = fansClubCustomizedLevelGiftSetting.getValue()) != null && (found = GiftService.INSTANCE.findGiftById(value.giftId)) != null && found.isDisplayedOnPanel) {
            this.gift = found;
        }
        return this.gift;
    }

    /**
     * Parses entry 1 of the cached gift's biz extra map as JSON and returns its version_id. It
     * returns an empty string when the gift, map, entry or field is missing or the JSON fails to
     * parse.
     */
    public final String getVersionId() {
        String extra;
        String versionId;
        Map<Long, String> bizExtra;
        Gift gift = this.gift;
        String result = "";
        if (gift == null || (bizExtra = gift.bizExtra) == null || (extra = bizExtra.get(1L)) == null) {
            extra = "";
        }
        try {
            versionId = new JSONObject(extra).optString("version_id");
        } catch (Exception ignored) {
            versionId = "";
        }
        if (versionId != null) {
            result = versionId;
        }
        return result;
    }

    /**
     * Builds the same owner@item key that showBubble records. A missing room gives owner id 0, and
     * any exception reads as not shown.
     */
    public final boolean hasShownBubble(String itemId) {
        try {
            DataChannel dataChannel = this.channel;
            Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
            long ownerUserId = room != null ? room.getOwnerUserId() : 0L;
            StringBuilder builder = JunkFileFilter4.obtainBuilder();
            builder.append(ownerUserId);
            builder.append('@');
            builder.append(itemId);
            String recordKey = JunkFileFilter4.buildString(builder);
            List shownKeys = (List) LivePreferences.FANS_GIFT_BUBBLE_KEYS.get();
            return shownKeys != null && shownKeys.contains(recordKey);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Posts nothing without a cached gift or when the configured bubble key has no text. The
     * bubble event is posted before the key is recorded, so a storage failure leaves the bubble
     * shown but unrecorded.
     */
    public final void showBubble(final String itemId) {
        Gift gift = this.gift;
        if (gift == null) {
            return;
        }
        FansClubCustomizedLevelGiftSetting fansClubCustomizedLevelGiftSetting = FansClubCustomizedLevelGiftSetting.INSTANCE;
        FansClubCustomizedLevelGiftSetting.LiveFansBubbleStarlingKey bubbleContent = fansClubCustomizedLevelGiftSetting.getValue().bubbleContent;
        Text text = new Text();
        String key = "";
        if (bubbleContent != null && bubbleContent.key != null) {
            key = bubbleContent.key;
        }
        text.key = key;
        String pattern = "";
        if (bubbleContent != null && bubbleContent.pattern != null) {
            pattern = bubbleContent.pattern;
        }
        text.defaultPattern = pattern;
        TextFormat textFormat = new TextFormat();
        textFormat.color = "#ffffff";
        textFormat.weight = 400;
        textFormat.italic = false;
        text.defaultFormat = textFormat;
        text.pieces = EmptyListSingleton.INSTANCE;
        String textKey = text.key;
        if (textKey != null && LiveUtilsKt.hasText(textKey)) {
            EventBus10.getInstance().post(new GiftBubbleContent(gift.id, gift.image, text, 3));
            try {
                DataChannel dataChannel = this.channel;
                Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
                long ownerUserId = room != null ? room.getOwnerUserId() : 0L;
                StringBuilder builder = JunkFileFilter4.obtainBuilder();
                builder.append(ownerUserId);
                builder.append('@');
                builder.append(itemId);
                final String recordKey = JunkFileFilter4.buildString(builder);
                // The new key is appended without a duplicate check.
                Preference preference = LivePreferences.FANS_GIFT_BUBBLE_KEYS;
                ArrayList savedKeys = (ArrayList) preference.get();
                ArrayList updatedKeys = new ArrayList();
                if (savedKeys != null) {
                    int cacheSize = fansClubCustomizedLevelGiftSetting.getValue().cacheSize;
                    // Once the stored list reaches cacheSize, only cacheSize / 2 entries chosen by
                    // CollectionUtils.limit are carried over before the new key is added. For
                    // example, a cache size of 10 with 10 stored keys keeps 5 and saves 6.
                    if (savedKeys.size() >= cacheSize) {
                        updatedKeys.addAll(CollectionUtils.limit(cacheSize / 2, savedKeys));
                    } else {
                        updatedKeys.addAll(savedKeys);
                    }
                }
                updatedKeys.add(recordKey);
                preference.set(updatedKeys);
            } catch (Exception ignored) {
            }
        }
    }
}
