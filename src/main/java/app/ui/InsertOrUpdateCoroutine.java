/*
 * Adds or replaces one recording in the in-memory caches and then hands storage to a separate
 * InsertOrUpdateJob. The recording goes into the database object's cache under its fragment id and
 * into MediaQueryHelper's path lookup under that id as text, so lookups already see it when the
 * job is launched. The scope passed to create is kept and used for that launch on the main
 * dispatcher with a fresh job.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$insertOrUpdate$2",
   f = "LiveRecordingsDatabaseImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InsertOrUpdateCoroutine extends _0mlP implements Function2 {
   public Object scope;
   public final LiveRecordingsDatabaseImpl database;
   public final LiveRecordingsContent recording;

   public InsertOrUpdateCoroutine(LiveRecordingsDatabaseImpl database, LiveRecordingsContent recording, _03KS<? super InsertOrUpdateCoroutine> completion) {
      super(2, (_03KS) completion);
      this.database = database;
      this.recording = recording;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> completion) {
      InsertOrUpdateCoroutine coroutine = new InsertOrUpdateCoroutine(this.database, this.recording, (_03KS) completion);
      coroutine.scope = value;
      return (_03KS<Unit>) (_03KS) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((a) (Object) this.create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.insertOrUpdate$2");
      _07td.LJFF();
      ResultUtils.throwOnFailure(result);
      CoroutineContextHolder scope = (CoroutineContextHolder) this.scope;
      // An existing entry with the same fragment id is overwritten, so a second call for id 42
      // replaces the first recording in both maps.
      this.database.cache.put(BoxingUtils.boxLong(this.recording.fragmentId), this.recording);
      // The key is the decimal text of the id, so 42 becomes "42"; a null path would make
      // ConcurrentHashMap.put throw before the job is launched.
      MediaQueryHelper.pathCache.put(String.valueOf(this.recording.fragmentId), this.recording.path);
      // Persist the recording in the background
      CoroutineLauncher6.launch(scope, CoroutineDispatchers.main.plus(JobFactory.createJob()), null, new InsertOrUpdateJob(this.database, this.recording, null), 2);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.insertOrUpdate$2");
      return unit;
   }
}
