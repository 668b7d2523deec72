/*
 * Helpers for live-event countdown stickers. fillEventParams writes a fixed set of analytics keys
 * into an EventLogBuilder from the sticker and its optional context. The time helpers take the
 * sticker's expiry in epoch seconds and turn it into either a remaining count or an
 * "upcoming"/"past" status.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public final class LiveEventStickerUtils {
   public static final int DEFAULT_VALUE = 0;

   public static void fillEventParams(EventLogBuilder builder, InteractStickerStruct struct, StickerContext2 context, boolean isAuthor) {
      // putValue takes the value first and the key second.
      builder.putValue(struct.getCountDownStickerStruct().getEventId(), "live_event_id");
      Long expiredTime = struct.getCountDownStickerStruct().getExpiredTime();
      // A missing expiry is treated as 0, which always lies in the past, so countdown_time becomes
      // -1.
      builder.putValue(getRemainingSeconds(expiredTime != null ? expiredTime.longValue() : 0L), "countdown_time");
      String groupIdFallback = null;
      EnterInfo authorInfo;
      String authorId;
      // author_id and anchor_id both come from the context's enterInfo.ownerId; a null context or
      // enterInfo gives null for both.
      if (context != null && (authorInfo = context.enterInfo) != null) {
         authorId = authorInfo.ownerId;
      } else {
         authorId = null;
      }
      builder.putValue(authorId, "author_id");
      EnterInfo anchorInfo;
      String anchorId;
      if (context != null && (anchorInfo = context.enterInfo) != null) {
         anchorId = anchorInfo.ownerId;
      } else {
         anchorId = null;
      }
      builder.putValue(anchorId, "anchor_id");
      // The sticker type decides enter_from: "story" for the live-event-story type, "sticker" for
      // every other type.
      builder.putValue(isLiveEventStory(struct) ? "story" : "sticker", "enter_from");
      builder.putValue(context != null ? context.enterMethod : null, "enter_method");
      // groupIdFallback stays null, so without a context group_id is null.
      builder.putValue(context != null ? context.groupId : groupIdFallback, "group_id");
      // The author flag is logged as the integer 1 or 0, not as a boolean.
      builder.putValue(isAuthor ? 1 : 0, "is_author");
      builder.putValue("free_normal", "live_event_type");
      builder.putValue(struct.getCountDownStickerStruct().getBusinessType(), "business_type");
   }

   // Seconds left until the given epoch second, or -1 once it has passed
   public static long getRemainingSeconds(long expiredTime) {
      long nowSeconds = System.currentTimeMillis() / 1000L;
      // With now at 1000 and expiry at 1030 the result is 30; an expiry of 1000 gives 0, not -1,
      // because only an expiry strictly earlier than now counts as passed.
      return nowSeconds > expiredTime ? -1L : expiredTime - nowSeconds;
   }

   public static String getEventStatus(CountDownStickerStruct struct) {
      Long expiredTime = struct.getExpiredTime();
      // A remaining count of 0 also counts as past, so an event that expires in the current second
      // reports "past".
      return getRemainingSeconds(expiredTime != null ? expiredTime.longValue() : 0L) > 0L ? "upcoming" : "past";
   }

   public static boolean isLiveEventStory(InteractStickerStruct struct) {
      return struct.getType() == StickerType4.LIVE_EVENT_STORY.getType();
   }
}
