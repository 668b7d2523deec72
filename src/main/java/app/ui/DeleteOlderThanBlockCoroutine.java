/*
 * Runs as a launched coroutine block that clears out recordings created before a cutoff time. It
 * reads the matching rows through the shared adapter, calls the adapter's deleteById with the
 * cutoff, and then asks the owning database object to delete the files at the collected paths.
 * create makes a fresh copy with the same database and cutoff for each start, and invoke runs that
 * copy once with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabaseAdapter;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl$deleteOlderThan$2$2",
   f = "LiveRecordingsDatabaseImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteOlderThanBlockCoroutine extends _0mlP implements Function2 {
   public final long cutoffTime;
   public final LiveRecordingsDatabaseImpl database;

   public DeleteOlderThanBlockCoroutine(LiveRecordingsDatabaseImpl database, long cutoffTime, _03KS<? super DeleteOlderThanBlockCoroutine> completion) {
      super(2, (_03KS) completion);
      this.database = database;
      this.cutoffTime = cutoffTime;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> completion) {
      return (_03KS<Unit>) (_03KS) new DeleteOlderThanBlockCoroutine(this.database, this.cutoffTime, (_03KS) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((a) (Object) this.create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveRecordingsDatabaseImpl@52f0.deleteOlderThan$2$2");
      _07td.LJFF();
      ResultUtils.throwOnFailure(result);
      LiveRecordingsRoomDatabaseAdapter adapter = LiveRecordingsDatabaseImpl.getAdapter();
      long cutoffTime = this.cutoffTime;
      List recordings;
      // Look up the expired recordings; a failed query counts as no result
      synchronized (adapter) {
         // The query holds the adapter's monitor, so it cannot interleave with other code
         // synchronized on the same adapter instance; when the static roomDatabase is null the
         // result stays null and no files are removed.
         recordings = null;
         Object outcome;
         try {
            if (LiveRecordingsRoomDatabaseAdapter.roomDatabase != null) {
               outcome = adapter.getDao().getOlderThan(cutoffTime);
            } else {
               outcome = null;
            }
            _01ih.constructor_impl(outcome);
         } catch (Throwable e) {
            outcome = new ResultFailure(e);
            _01ih.constructor_impl(outcome);
         }
         // A failure wrapper maps to null, as does a null success; only a non-null list is kept,
         // so an empty list still reaches the file deletion with no paths in it.
         List found = (List) (_01ih.isFailure_impl(outcome) ? null : outcome);
         if (found != null) {
            recordings = found;
         }
      }

      // The rows are read before this call, so their paths are already in hand; it runs even when
      // the query produced nothing.
      LiveRecordingsDatabaseImpl.getAdapter().deleteById(this.cutoffTime);
      if (recordings != null) {
         // Example: two expired rows with paths p1 and p2 give the list [p1, p2] in the order the
         // DAO returned them; a null path is added as it is.
         ArrayList<String> paths = new ArrayList<>(CollectionUtils2.sizeOrDefault(recordings, 10));
         for (LiveRecordingsContent item : (List<LiveRecordingsContent>) recordings) {
            paths.add(item.path);
         }

         this.database.deleteFiles(paths);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LiveRecordingsDatabaseImpl@52f0.deleteOlderThan$2$2");
      return unit;
   }
}
