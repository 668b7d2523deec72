/*
 * Runs a one-time cold-start reload of a live card into the feed, and tracks the live room ids
 * seen in the feed for history reporting. Most reload state lives in static fields of
 * TopGifterStrategyManager, which this singleton reads and writes. tryLaunch checks the config,
 * strategy data, launch context and frequency limits, then sets the state to REQUESTING and posts
 * the request to an executor. Room ids gathered by onFeedAwemesUpdated are joined into a comma
 * string; saveRoomIds persists it to the live_history_repo Keva store, and reportHistory consumes
 * it. fetchLiveCardList and fetchUnread return network observables passed through
 * IoMainSchedulerTransformer.
 */
package app.ui;

import lambdas.LaunchRequestRunnable;

import android.os.Message;
import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveDedupOptExp;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInjectLiveFeatureSetting;
import com.bytedance.keva.Keva;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.ab.TopGifterColdStartConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.feedpage.LiveStateApi;
import com.ss.android.ugc.aweme.profile.model.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import webcast.api.room.FrequencyGroup;
import webcast.api.room.StrategyData;

public final class ColdStartLiveReloadManager implements FeedView3 {
   public static final ColdStartLiveReloadManager INSTANCE = new ColdStartLiveReloadManager();
   /**
    * The feed update time, in seconds, of the last live room recorded. It stays 0 until one is
    * seen, and fetchUnread then falls back to the current time.
    */
   public long lastRecordTime;
   /**
    * A LinkedHashSet of room id strings, created on first use and kept in first-seen order, so the
    * joined string lists the ids in that order.
    */
   public final DeferredValue2 roomIdSet$delegate = LazyFactory2.create(new LinkedHashSetFactory3());
   /**
    * Two LiveStateApi clients, each built on first use. fetchLiveCardList picks one by the
    * inject-feature setting, while fetchUnread always uses this Retrofit one.
    */
   public final DeferredValue2 retrofitLiveStateApi$delegate = LazyFactory2.create(new RetrofitLiveStateApiFactory());
   public final DeferredValue2 serviceLiveStateApi$delegate = LazyFactory2.create(new ServiceLiveStateApiFactory());

   @Override
   public final void bindReplacer(FeedCacheReplacer replacer) {
      // The replacer is held weakly, so this singleton does not keep it reachable once nothing
      // else refers to it.
      TopGifterStrategyManager.callbackRef = new WeakReference<>(replacer);
   }

   @Override
   public final boolean isPendingReload() {
      // A reload counts as pending only once the state has left IDLE, and only while neither
      // pendingNotify nor callbackInvoked is set.
      return TopGifterStrategyManager.reloadState != ReloadState.IDLE
         && !TopGifterStrategyManager.pendingNotify
         && !TopGifterStrategyManager.callbackInvoked;
   }

   @Override
   public final void markPendingNotify() {
      TopGifterStrategyManager.pendingNotify = true;
   }

   @Override
   public final void remove(String roomId) {
      this.getRoomIds().remove(roomId);
   }

   @Override
   public final void reportHistory(boolean onQuit) {
      // shouldRecord is read once up front, so the method-id buffer is flushed on both exit paths,
      // including the early return when unread is disabled.
      boolean shouldRecord = MethodIDManager.shouldRecord(196681);
      if (LiveDedupOptExp.INSTANCE.disableUnread()) {
         if (shouldRecord) {
            MethodIDManager.flush();
         }
         return;
      }
      Map<String, String> reportParams = new LinkedHashMap<>();
      String history;
      if (onQuit) {
         // On quit, the list persisted by an earlier saveRoomIds call is read, giving an empty
         // string if the key is absent. Both keys are then erased, so the same list is not read
         // again.
         Keva repo = Keva.getRepo("live_history_repo");
         history = repo.getString("live_history_list", "");
         repo.getLong("live_history_time", System.currentTimeMillis() / 1000L);
         reportParams.put("trigger_method", "quit");
         repo.erase("live_history_list");
         repo.erase("live_history_time");
      } else {
         // On refresh, the in-memory ids are joined, giving null when there are none, and the set
         // is cleared so the next report starts from new ids.
         history = this.joinRoomIds();
         this.getRoomIds().clear();
         reportParams.put("trigger_method", "refresh");
      }

      StringBuilder message = new StringBuilder();
      message.append("report");
      message.append(onQuit);
      message.append("      ");
      message.append(history);
      // Example: with onQuit false and ids 1 and 2, the log text is "reportfalse" followed by six
      // spaces and "1,2"; a null history prints as "null".
      Logger26.d("LivePreviewService", message.toString());
      if (history != null) {
         history.length();
      }

      if (shouldRecord) {
         MethodIDManager.flush();
      }
   }

   @Override
   public final void saveCache(Message message) {
      StringBuilder text = new StringBuilder();
      text.append("saveCacheData ");
      text.append(message == null);
      text.toString();
      // The update type and the pending message are both set before notifyData(false) runs; a null
      // message is stored as is.
      TopGifterStrategyManager.updateType = FeedUpdateType.DIRECT_UPDATE;
      TopGifterStrategyManager.pendingMessage = message;
      TopGifterStrategyManager.notifyData(false);
   }

   @Override
   public final void saveRoomIds(boolean clear) {
      // With clear true, the in-memory ids are dropped without persisting. Otherwise a non-empty
      // set is stored as a comma string together with lastRecordTime, while an empty set writes
      // nothing and leaves any earlier stored entry in place.
      if (clear) {
         this.getRoomIds().clear();
      } else {
         String joined = this.joinRoomIds();
         if (joined != null) {
            Keva.getRepo("live_history_repo").storeString("live_history_list", joined);
            Keva.getRepo("live_history_repo").storeLong("live_history_time", this.lastRecordTime);
         }
      }
   }

   @Override
   public final void setUpdateType(FeedUpdateType updateType) {
      TopGifterStrategyManager.updateType = updateType;
   }

   @Override
   public final void onFeedItemsDeleted(int reason, List<? extends Aweme> awemes) {
      // The list is cast to ArrayList, so any other List implementation throws ClassCastException;
      // an empty list reports nothing.
      ArrayList awemeList = (ArrayList) awemes;
      if (!awemeList.isEmpty()) {
         for (Aweme aweme : (ArrayList<Aweme>) awemeList) {
            if (aweme != null) {
               // One livesdk_strategy_top_gifter_live_card_deleted event is sent per non-null
               // item. It carries the frequency params, user id, delete reason, room id and anchor
               // id; the room id is null when there is no live room, and the anchor id is null
               // when there is no room or owner.
               ParamsBuilder params = new ParamsBuilder();
               params.putAllMap(TopGifterStrategyManager.buildFrequencyParams());
               params.putSanitized("user_id", ServiceManager.get().getService(IUserService.class).getCurrentUserID());
               params.putSanitized("delete_reason", String.valueOf(reason));
               LiveRoomStruct room = AwemeLiveHelper.getLiveRoom(aweme);
               String anchorId = null;
               params.putObject(room != null ? Long.valueOf(room.id) : null, "room_id");
               LiveRoomStruct ownerRoom = AwemeLiveHelper.getLiveRoom(aweme);
               if (ownerRoom != null) {
                  User owner = ownerRoom.owner;
                  if (owner != null) {
                     anchorId = owner.getUid();
                  }
               }

               params.putSanitized("anchor_id", anchorId);
               EventTracker43.trackEventAll("livesdk_strategy_top_gifter_live_card_deleted", params.params);
            }
         }
      }
   }

   @Override
   public final void tryLaunch(boolean fromDeepLink, boolean hasOtherPopup, boolean isEligible) {
      // firstRun is read and cleared before any other check, so at most one call can go through
      // the launch checks. Later calls that pass the config and strategy checks reach
      // reportLaunchFailed(1).
      boolean firstRun = TopGifterStrategyManager.firstRun;
      TopGifterStrategyManager.firstRun = false;
      DeferredValue2 configLazy = NotificationColdStartConfig.topGifterConfig;
      // Nothing is reported when the feature is off, or when the strategy data or its global
      // frequency group is missing.
      if (((TopGifterColdStartConfig) configLazy.getValue()).mainEnable) {
         DeferredValue2 strategyLazy = TopGifterStrategyManager.strategyDataLazy;
         StrategyData strategyData = (StrategyData) strategyLazy.getValue();
         if (strategyData != null && strategyData.globalFrequency != null) {
            if (firstRun) {
               int failReason;
               // Failure codes: 2 whenever another popup is showing; 3 when the launch is not
               // eligible; 4 for an eligible deep-link launch with no popup. Only a non-deep-link,
               // popup-free, eligible launch reaches the frequency check.
               if (!fromDeepLink) {
                  if (hasOtherPopup) {
                     failReason = 2;
                  } else {
                     if (isEligible) {
                        StrategyData latestData = (StrategyData) strategyLazy.getValue();
                        // Frequency control: daily cap and minimum gap between two launches.
                        frequencyCheck: {
                           Integer blockReason;
                           if (latestData != null) {
                              FrequencyGroup globalFrequency = latestData.globalFrequency;
                              if (globalFrequency != null) {
                                 long dailyCount = globalFrequency.dailyCount;
                                 long triggerGap = globalFrequency.triggerGap;
                                 // The stored timestamp and day count default to 0 when absent;
                                 // triggerGap is in seconds and is compared against the elapsed
                                 // milliseconds.
                                 long lastTimestamp = TopGifterStrategyManager.getKeva().getLong("live_last_timestamp", 0L);
                                 long now = System.currentTimeMillis();
                                 boolean sameDay = DateUtil.isSameDay(lastTimestamp, now);
                                 long dayCount = TopGifterStrategyManager.getKeva().getLong("live_day_count", 0L);
                                 // Example: with dailyCount 3 and a stored count of 3 on the same
                                 // day, the launch is blocked with 5. Otherwise, with triggerGap
                                 // 600, a launch within 600000 ms of the last one is blocked with
                                 // 6, and anything later breaks out to start the request.
                                 if (sameDay && dayCount >= dailyCount) {
                                    blockReason = 5;
                                 } else {
                                    if (now - lastTimestamp > triggerGap * 1000L) {
                                       break frequencyCheck;
                                    }
                                    blockReason = 6;
                                 }
                              } else {
                                 // The strategy data is read again here, and if its frequency
                                 // group is now missing, the launch fails with reason 0.
                                 blockReason = 0;
                              }
                           } else {
                              blockReason = 0;
                           }
                           if (blockReason != null) {
                              TopGifterStrategyManager.reportLaunchFailed(blockReason);
                              return;
                           }
                        }

                        // The state moves to REQUESTING and pendingNotify is reset before the
                        // request is posted, so isPendingReload can report true while it runs.
                        TopGifterStrategyManager.reloadState = ReloadState.REQUESTING;
                        TopGifterStrategyManager.pendingNotify = false;
                        // timeout and startTime are mutable holders handed to
                        // LaunchRequestRunnable. duration is the uptime elapsed since
                        // AppStartTime.launchUptime; for example, a launch uptime of 3000 and a
                        // current uptime of 4200 give 1200.
                        ElapsedTime timeout = new ElapsedTime();
                        timeout.element = ((TopGifterColdStartConfig) configLazy.getValue()).timeout;
                        ElapsedTime startTime = new ElapsedTime();
                        long duration = (startTime.element = SystemClock.uptimeMillis()) - AppStartTime.launchUptime;
                        ParamsBuilder params = new ParamsBuilder();
                        params.putAllMap(TopGifterStrategyManager.buildFrequencyParams());
                        params.putSanitized("user_id", ServiceManager.get().getService(IUserService.class).getCurrentUserID());
                        params.putLong(duration, "duration");
                        EventTracker43.trackEventAll("livesdk_strategy_top_gifter_launch_succeed", params.params);
                        // The request runs on the executor from ExecutorHolder11, so tryLaunch
                        // returns without waiting for it.
                        ExecutorHolder11.getExecutor().execute(new LaunchRequestRunnable(startTime, timeout, 11));
                        return;
                     }
                     failReason = 3;
                  }
               } else if (hasOtherPopup) {
                  failReason = 2;
               } else if (isEligible) {
                  failReason = 4;
               } else {
                  failReason = 3;
               }
               TopGifterStrategyManager.reportLaunchFailed(failReason);
               return;
            }
            TopGifterStrategyManager.reportLaunchFailed(1);
         }
      }
   }

   @Override
   public final Aweme getPreviewAweme() {
      // The preview item is exposed only after a successful reload; in every other state,
      // including REQUESTING, the result is null.
      if (TopGifterStrategyManager.reloadState == ReloadState.SUCCESS) {
         return TopGifterStrategyManager.currentAweme;
      }
      return null;
   }

   @Override
   public final void onFeedAwemesUpdated(long timeMillis, List awemes) {
      // Only live items with room data add their id, and the set ignores duplicates.
      // lastRecordTime is set to the given time in seconds for each added id; for example, 5999 ms
      // becomes 5.
      if (awemes != null) {
         for (Aweme aweme : (List<Aweme>) awemes) {
            if (AwemeSaaSExtKt.isLive(aweme)) {
               LiveRoomStruct room = AwemeExtKt.getNewLiveRoomDataExt(aweme);
               if (room != null) {
                  this.getRoomIds().add(String.valueOf(room.id));
                  this.lastRecordTime = timeMillis / 1000L;
               }
            }
         }
      }
   }

   @Override
   public final Observable4 fetchLiveCardList(int count, String cursor, String extra, Map queryParams) {
      // The Retrofit client is used unless live-feature injection is enabled. Both branches send
      // the same request arguments and differ only in the client.
      if (!LiveInjectLiveFeatureSetting.INSTANCE.injectEnable()) {
         return ((LiveStateApi) this.retrofitLiveStateApi$delegate.getValue())
            .getLiveCardList(cursor, "alrelin_feed_fyp_replenish", extra, count, queryParams)
            .compose(new IoMainSchedulerTransformer<>());
      }
      return ((LiveStateApi) this.serviceLiveStateApi$delegate.getValue())
         .getLiveCardList(cursor, "alrelin_feed_fyp_replenish", extra, count, queryParams)
         .compose(new IoMainSchedulerTransformer<>());
   }

   @Override
   public final Observable4<Object> fetchUnread(String extraParam) {
      try {
         // Returns null rather than an observable when unread is disabled, so callers must handle
         // null.
         if (LiveDedupOptExp.INSTANCE.disableUnread()) {
            return null;
         }
         long recordTime = this.lastRecordTime;
         // gen_time is in seconds: the last recorded feed time, or the current time if nothing has
         // been recorded yet.
         long genTime = recordTime == 0L ? System.currentTimeMillis() / 1000L : recordTime;
         JSONObject request = new JSONObject();
         request.put("channel_id", -1);
         request.put("req_from", "fyp_preview_live_unread");
         request.put("gen_time", genTime);
         request.put("is_backup", 0);
         String requestJson = JsonObjectHelper.toJsonString(request);
         return ((LiveStateApi) this.retrofitLiveStateApi$delegate.getValue())
            .collectUnreadRequest(requestJson, extraParam)
            .map(BaseResponseDataMapper.INSTANCE)
            .compose(new IoMainSchedulerTransformer<>());
      } catch (Throwable thrown) {
         // A JSONException from put leaves this method unchanged through sneakyThrow, which never
         // returns normally; the throw keyword only lets the method end without a return value.
         throw sneakyThrow(thrown);
      }
   }

   public final Set<String> getRoomIds() {
      // Reading the delegate creates the set on first access and returns that same set afterward.
      return (Set) this.roomIdSet$delegate.getValue();
   }

   public final String joinRoomIds() {
      // Returns null for an empty set, and saveRoomIds then skips persisting; otherwise ids 12 and
      // 34 give "12,34".
      if (getRoomIds().isEmpty()) {
         return null;
      }
      return CollectionJoiner.joinToString(getRoomIds(), ",", null, null, null, 62);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
