/*
 * Removes recordings created before a cutoff from the database object's in-memory cache, then
 * brings the shared path lookup in MediaQueryHelper back in line with what remains. The scope
 * handed to create is stored and used to launch DeleteOlderThanBlockCoroutine on the main
 * dispatcher with a fresh job, which handles the stored rows and files. The block itself returns
 * the list of cache entries it took out.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$deleteOlderThan$2",
   f = "LiveRecordingsDatabaseImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteOlderThanCoroutine extends _0mlP implements Function2 {
   public final long cutoffTime;
   public Object scope;
   public final LiveRecordingsDatabaseImpl database;

   public DeleteOlderThanCoroutine(LiveRecordingsDatabaseImpl database, long cutoffTime, _03KS<? super DeleteOlderThanCoroutine> completion) {
      super(2, (_03KS) completion);
      this.database = database;
      this.cutoffTime = cutoffTime;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> completion) {
      DeleteOlderThanCoroutine coroutine = new DeleteOlderThanCoroutine(this.database, this.cutoffTime, (_03KS) completion);
      // The value given to create is the coroutine scope; invokeSuspend casts it to
      // CoroutineContextHolder to launch the follow-up block.
      coroutine.scope = value;
      return (_03KS<Unit>) (_03KS) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((a) (Object) this.create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.deleteOlderThan$2");
      _07td.LJFF();
      ResultUtils.throwOnFailure(result);
      CoroutineContextHolder scope = (CoroutineContextHolder) this.scope;
      ConcurrentHashMap<Long, LiveRecordingsContent> cache = this.database.cache;
      long cutoffTime = this.cutoffTime;
      ArrayList removed = new ArrayList<>();
      Iterator<Map.Entry<Long, LiveRecordingsContent>> iterator = cache.entrySet().iterator();

      // Drop expired recordings from the cache and collect them
      while (iterator.hasNext()) {
         Map.Entry entry = iterator.next();
         // The test is strict: with a cutoff of 1000, a recording created at 999 is removed and
         // one created at 1000 stays. Removing through the iterator keeps the traversal valid
         // while the map shrinks.
         if (((LiveRecordingsContent) entry.getValue()).createTime < cutoffTime) {
            removed.add(entry.getValue());
            iterator.remove();
         }
      }

      // Rebuild the path cache from the remaining recordings
      ConcurrentHashMap<String, String> pathCache = MediaQueryHelper.pathCache;
      // Clearing and refilling, rather than removing single keys, leaves pathCache holding exactly
      // the remaining cache entries, each keyed by the cache key as decimal text, so key 42
      // becomes "42".
      pathCache.clear();
      ConcurrentHashMap<Long, LiveRecordingsContent> remaining = this.database.cache;
      ArrayList pairs = new ArrayList<>(remaining.size());

      for (Map.Entry<Long, LiveRecordingsContent> entry : remaining.entrySet()) {
         String id = String.valueOf(((Number) entry.getKey()).longValue());
         String path = entry.getValue().path;
         pairs.add(new Pair(id, path));
      }

      MapUtilsKt.putAllPairs(pairs, pathCache);
      // The stored cleanup is handed to a separate coroutine and is not awaited here.
      CoroutineLauncher6.launch(scope, CoroutineDispatchers.main.plus(JobFactory.createJob()), null, new DeleteOlderThanBlockCoroutine(this.database, this.cutoffTime, null), 2);
      TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.deleteOlderThan$2");
      // The removed recordings come back in the map's iteration order, which a ConcurrentHashMap
      // does not fix; an empty list means nothing was older than the cutoff.
      return removed;
   }
}
