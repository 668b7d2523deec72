/*
 * Holds the resume state of the repository's suspending cleanConfigDatabase method: the step
 * counter and the value it was resumed with. When resumed, invokeSuspend records that value, marks
 * the counter and calls cleanConfigDatabase again with this object as its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl",
   f = "LiveRecordingsRepositoryImpl.kt",
   l = {116, 124},
   m = "cleanConfigDatabase"
)
public final class CleanConfigDatabaseContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final LiveRecordingsRepositoryImpl repository;

   public CleanConfigDatabaseContinuation(LiveRecordingsRepositoryImpl repository, _03KS<? super CleanConfigDatabaseContinuation> completion) {
      super((_03KS) completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveRecordingsRepositoryImpl@495a.cleanConfigDatabase$1");
      this.result = result;
      // Flag the continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      // Re-entry passes false as the first argument, and whatever the call returns is passed
      // straight back once the trace section ends.
      Object outcome = this.repository.cleanConfigDatabase(false, this);
      TraceLogger.end("LiveRecordingsRepositoryImpl@495a.cleanConfigDatabase$1");
      return outcome;
   }
}
