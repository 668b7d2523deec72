/*
 * Restores the consume records that SaveCacheTask wrote to the Keva repo and merges them into the
 * in-memory consumeInfoMap. The cache is used only if its saved timestamp is at most 86400000 ms
 * old. It is parsed through ConsumeInfoListType, and entries already in memory take priority.
 * After a restore, listeners are notified and both cache keys are erased, so each snapshot is
 * applied at most once.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.live.consumefeature.LiveConsumeFeatureManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ColdStartRefreshTask<V> implements Callable {
   public static final ColdStartRefreshTask INSTANCE = new ColdStartRefreshTask<>();

   @Override
   public final Object call() {
      TraceLogger.begin("LiveConsumeFeatureManager@a4f9.refreshWhenColdStart$1");
      Long timestamp = NumberParsingJvm.parseLongOrNull(LiveConsumeFeatureManager.getRepo().getString("live_consume_info_cache_time_stamp", ""));
      long savedAt;
      // A missing or unparseable timestamp becomes 0. The computed age is then the whole current
      // epoch time, far beyond one day, so the restore is skipped.
      if (timestamp == null) {
         savedAt = 0L;
      } else {
         savedAt = timestamp;
      }

      // the cache is only restored while it is at most one day old
      if (System.currentTimeMillis() - savedAt <= 86400000L) {
         String json = LiveConsumeFeatureManager.getRepo().getString("live_consume_info_cache", "");
         // The empty-string default covers an absent cache key, which leads straight to the return
         // without touching the map.
         if (json != null && json.length() != 0) {
            ArrayList cached = (ArrayList)GsonProtectorUtils.fromJson(GsonHolder3.getGson(), json, new ConsumeInfoListType().getType());
            ArrayList serialized = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(cached, 10));
            for (Object item : cached) {
               serialized.add(GsonProtectorUtils.toJson(GsonHolder3.getGson(), item));
            }

            // entries already in memory are put back last so they win over the cached ones
            ArrayList current = new ArrayList<>();
            RecordMap<String, LiveConsumeFeatureManager.ConsumeInfo> records = LiveConsumeFeatureManager.consumeInfoMap;
            current.addAll(records.values());
            records.clear();
            for (LiveConsumeFeatureManager.ConsumeInfo info : (ArrayList<LiveConsumeFeatureManager.ConsumeInfo>)cached) {
               // Keys join the room id and the preview flag with an underscore. For example, room
               // 42 outside preview gives "42_false", so a preview entry and a normal entry for
               // one room can coexist.
               LiveConsumeFeatureManager.consumeInfoMap.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(info.getRoomId()).append('_')
                       .append(info.isPreview())), info);
            }
            for (LiveConsumeFeatureManager.ConsumeInfo info : (ArrayList<LiveConsumeFeatureManager.ConsumeInfo>)current) {
               LiveConsumeFeatureManager.consumeInfoMap.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(info.getRoomId()).append('_')
                       .append(info.isPreview())), info);
            }
            LiveConsumeFeatureManager.notifyConsumeInfoChanged();
            // Erasing happens only on this path. A cache older than one day stays stored until
            // SaveCacheTask erases and rewrites it.
            LiveConsumeFeatureManager.getRepo().erase("live_consume_info_cache");
            LiveConsumeFeatureManager.getRepo().erase("live_consume_info_cache_time_stamp");
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LiveConsumeFeatureManager@a4f9.refreshWhenColdStart$1");
      return unit;
   }
}
