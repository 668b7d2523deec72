/*
 * Holds the resume state of the repository's suspending resolveToMediaModel method. Besides the
 * step counter and the resume value, it carries typed slots for a highlight item, a recording,
 * video meta info and further values. Resuming records the value, marks the counter and calls
 * resolveToMediaModel again with this object as its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsListHighlightItem;
import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.VideoMetaInfo;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl",
   f = "LiveRecordingsRepositoryImpl.kt",
   l = {273},
   m = "resolveToMediaModel"
)
public final class ResolveToMediaModelContinuation extends SuspendContinuationImpl {
   public long J$0;
   public long J$1;
   public long J$2;
   public LiveRecordingsListHighlightItem L$0;
   public LiveRecordingsContent L$1;
   public VideoMetaInfo L$2;
   public Object L$3;
   public Object L$4;
   public _01Dh L$5;
   public int label;
   public Object result;
   public final LiveRecordingsRepositoryImpl repository;

   public ResolveToMediaModelContinuation(LiveRecordingsRepositoryImpl repository, _03KS<? super ResolveToMediaModelContinuation> completion) {
      super((_03KS) completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveRecordingsRepositoryImpl@495a.resolveToMediaModel$1");
      this.result = result;
      // Flag the continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      // Both leading arguments are passed as null on re-entry; only this object carries state into
      // the call.
      Object outcome = this.repository.resolveToMediaModel(null, null, this);
      TraceLogger.end("LiveRecordingsRepositoryImpl@495a.resolveToMediaModel$1");
      return outcome;
   }
}
