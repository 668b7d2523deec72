/*
 * Serves three unrelated asynchronous results, chosen by kind: 0 caches a pre-enter-room response,
 * 1 reports a feed fetch failure, and 2 restarts a search list refresh. heroId, target and scene
 * mean different things per kind. For kind 0 heroId is the room id, for kind 1 target is a
 * LiveResultCallback, and for kind 2 target is a SearchFeedController. The kind 0 path writes into
 * the static maps of RoomEntryCache, which are shared with every reader of cached entries and
 * keyed by room id, scene and a fixed suffix 1.
 */
package Y;

import X.RoomEnterResult;
import X.RoomEntryCache;
import X.Consumer2;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.LiveResultCallback;
import X.SearchFeedController;
import X.GameLiveBottombarFeedProvider;
import X.Logger26;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.EnterRoomExtra;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomBoostExp;
import com.bytedance.android.livesdkapi.depend.model.live.EpiphronDecision;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

public class RoomActionConsumer implements Consumer2 {
   public final int kind;
   public long heroId;
   public Object target;
   public String scene;

   public static final void handleRoomResponse(RoomActionConsumer consumer, Object result) {
      String traceTag = "RoomManager@6c79.preEnterRoom$1L";
      TraceLogger.begin(traceTag);
      long roomId = consumer.heroId;
      String scene = consumer.scene;
      BaseResponse response = (BaseResponse) result;
      // Caching happens only under boost type 1; any other value drops the response and leaves the
      // cache untouched.
      if (LiveEnterRoomBoostExp.INSTANCE.boostType() == 1) {
         // With room 42 and scene "feed" the key is "42-feed", and the cache key built below
         // becomes "42-feed-1".
         String roomKey = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(roomId).append("-").append(scene));
         // Assumes the response extra is an EnterRoomExtra; its version is stored in the entry and
         // checked against the stored version below.
         long cacheVersion = ((EnterRoomExtra) response.extra).cacheVersion;
         Room room = (Room) response.data;
         // Server-provided expiry; -1 when absent or not a number
         long expireTime = -1L;
         if (room != null) {
            EpiphronDecision decisions = room.decisions;
            if (decisions != null) {
               Map<String, String> serverFeatures = decisions.serverFeatures;
               if (serverFeatures != null) {
                  String expireValue = serverFeatures.get("fyp_live_cache_expire_time");
                  if (expireValue != null) {
                     try {
                        expireTime = CastLongProtector.parseLong(expireValue);
                     } catch (NumberFormatException e) {
                        expireTime = -1L;
                     }
                  }
               }
            }
         }

         // A missing value, a parse failure and a negative server value are all handled here, so
         // the entry lives 5000 ms by default.
         if (expireTime < 0L) {
            expireTime = 5000L;
         }

         String cacheKey = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(roomKey).append('-').append(1));
         ConcurrentHashMap<String, Long> cacheVersions = RoomEntryCache.cacheVersions;
         Long storedVersion = cacheVersions.get(cacheKey);
         // Only cache the response when it is not older than the stored version
         if ((storedVersion != null ? storedVersion.longValue() : 0L) <= cacheVersion) {
            // For example, a stored version 3 and an incoming version 5 pass the check, so the
            // stored version is dropped and the entry is written; a stored version 7 leaves the
            // old entry. A missing stored version counts as 0.
            cacheVersions.remove(cacheKey);
            // The expiry is absolute wall-clock time: a 5000 ms lifetime written at time T expires
            // at T + 5000.
            RoomEnterResult entry = new RoomEnterResult(response, System.currentTimeMillis() + expireTime, cacheVersion);
            RoomEntryCache.cachedEntries.put(cacheKey, entry);
         }
      }

      TraceLogger.end(traceTag);
   }

   public static final void handleFeedError(RoomActionConsumer consumer, Object result) {
      String traceTag = "GameLiveBottombarFeedProvider@5c8e.fetchFeedData$3";
      TraceLogger.begin(traceTag);
      Throwable error = (Throwable) result;
      // The shared static feed state is cleared before anything else, so a failed fetch no longer
      // shows as loading.
      GameLiveBottombarFeedProvider.feedState.isLoading = false;
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("Failed to fetch feed[heroId=").append(consumer.heroId);
      builder.append("] data erro: ").append(error);
      String logTag = "GameLiveBottombarFeedProvider";
      Logger26.error(logTag, StringBuilderUtils.toText(builder));
      String message = error.getMessage();
      // A null or whitespace-only message is replaced, so the callback always gets readable text.
      if (message == null || StringsKt.isBlank(message)) {
         message = "Unknown error";
      }

      LiveResultCallback callback = (LiveResultCallback) consumer.target;
      if (callback != null) {
         // The scene is passed along with the message; a null callback skips the report.
         callback.onError(message, consumer.scene);
      }

      TraceLogger.end(traceTag);
   }

   public static final void handleRefresh(RoomActionConsumer consumer, Object result) {
      String traceTag = "LiveSearchPresenter@67c.refreshSearchList$2";
      TraceLogger.begin(traceTag);
      // The result value is ignored; only the controller held in target is used.
      SearchFeedController controller = (SearchFeedController) consumer.target;
      // The refreshing flag is cleared and the source reset before the load, so loadFeedPage runs
      // on a controller that is not marked refreshing.
      controller.refreshing = false;
      controller.source.reset();
      SearchFeedController refreshController = (SearchFeedController) consumer.target;
      // Passes null as the first argument along with the controller's own forceRefresh flag.
      refreshController.loadFeedPage((Long) null, consumer.heroId, consumer.scene, refreshController.forceRefresh);
      TraceLogger.end(traceTag);
   }

   @Override
   public final void accept(Object result) {
      // Unknown kinds ignore the result.
      switch (this.kind) {
         case 0:
            handleRoomResponse(this, result);
            return;
         case 1:
            handleFeedError(this, result);
            return;
         case 2:
            handleRefresh(this, result);
            return;
         default:
            return;
      }
   }

   public RoomActionConsumer(long heroId, Object target, String scene, int kind) {
      this.kind = kind;
      this.heroId = heroId;
      this.target = target;
      this.scene = scene;
   }
}
